package com.valledex.daltavia.ui.component.mix

import app.mix.NoOpBooleanAction

/**
 * Forwards the value to updateFlag with a no-op action.
 */
internal class UpdateFlagFunction(private val activity: MixActivity) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        activity.updateFlag(NoOpBooleanAction, booleanValue)
    }
}
