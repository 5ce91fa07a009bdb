/*
 * Returns the activity's default view-model factory each time it is invoked, as a no-argument
 * function.
 */
package com.valledex.daltavia.ui.component.mix

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
