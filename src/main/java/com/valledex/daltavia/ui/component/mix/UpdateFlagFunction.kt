package com.valledex.daltavia.ui.component.mix

import app.mix.NoOpBooleanAction

/**
 * Forwards the fade panel's Done (true) or Close (false) to dismissBottomPanels with a no-op action.
 */
internal class UpdateFlagFunction(private val activity: MixActivity) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(booleanValue: Boolean) {
        activity.dismissBottomPanels(NoOpBooleanAction.INSTANCE as (Boolean) -> Unit, booleanValue)
    }
}
