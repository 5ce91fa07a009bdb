/*
 * Returns the activity's view-model store on every call, as a no-argument function.
 */
package com.valledex.daltavia.ui.component.mix

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
