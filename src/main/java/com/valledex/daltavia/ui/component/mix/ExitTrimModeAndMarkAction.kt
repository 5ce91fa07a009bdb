/*
 * Restores the normal controls and turns off trim mode like the plain exit action. It skips
 * clearTrim and instead sets the view model's isPlaying flag to true.
 */
package com.valledex.daltavia.ui.component.mix

import app.util.ViewUtils
import databinding.TrimBinding

internal class ExitTrimModeAndMarkAction(
    private val trimBinding: TrimBinding,
    private val activity: MixActivity
) : () -> Unit {
    override fun invoke() {
        // UI Toggle
        ViewUtils.visible(trimBinding.groupHideOnTrimActive)
        ViewUtils.gone(trimBinding.groupShowOnTrimActive)
        trimBinding.scrollView.trimMode = false

        activity.viewModel.isPlaying = true
    }
}
