/*
 * Returns the activity's default view-model creation extras each time it is invoked, reading them
 * fresh rather than caching them.
 */
package com.valledex.daltavia.ui.component.mix

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(private val activity: ComponentActivity) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
