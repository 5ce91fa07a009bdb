/*
 * Repositions the seek line at the view model's current position. It uses the first playing
 * player's index when any player is playing and -1 otherwise.
 */
package com.valledex.daltavia.ui.component.mix

internal class ScrollToPlayingBlockRetry(private val activity: MixActivity) : () -> Unit {
    override fun invoke() {
        val scrollView = activity.binding.scrollView
        if (activity.viewModel.players.any { it.isPlaying }) {
            scrollView.updateSeekLine(
                activity.viewModel.players.indexOfFirst { it.isPlaying },
                activity.viewModel.selectedPosition
            )
        } else {
            scrollView.updateSeekLine(
                -1,
                activity.viewModel.selectedPosition
            )
        }
    }
}
