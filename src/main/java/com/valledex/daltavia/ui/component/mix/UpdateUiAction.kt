/*
 * Wraps the activity's updateUi so it can be passed as a no-argument callback.
 */
package com.valledex.daltavia.ui.component.mix

internal class UpdateUiAction(private val activity: MixActivity) : () -> Unit {
    override fun invoke() = activity.updateUi()
}
