/*
 * Moves the seek line to the current position, passing the index of the first playing player, or
 * -1 when no player is playing.
 */
package com.valledex.daltavia.ui.component.mix

internal class ScrollToPlayingBlock(private val activity: MixActivity) : () -> Unit {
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
