/*
 * Leaves trim mode by calling the activity's clearTrim first, then restoring the normal control
 * group, removing the trim group from layout and turning off trim mode.
 */
package com.valledex.daltavia.ui.component.mix

import app.util.ViewUtils
import databinding.TrimBinding

internal class ExitTrimModeAction(
    private val trimBinding: TrimBinding,
    private val activity: MixActivity
) : () -> Unit {
    override fun invoke() {
        activity.clearTrim()

        // UI Toggle
        ViewUtils.visible(trimBinding.groupHideOnTrimActive)
        ViewUtils.gone(trimBinding.groupShowOnTrimActive)
        trimBinding.scrollView.trimMode = false
    }
}
