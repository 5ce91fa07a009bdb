package com.valledex.daltavia.ui.component.mix

/**
 * Moves the seek line to the selected position, on the first playing block if any.
 */
internal class ScrollToPlayingBlock(private val activity: MixActivity) : () -> Unit {
    override fun invoke() {
        val scrollView = activity.binding.scrollView
        if (activity.viewModel.players.any { it.isPlaying }) {
            scrollView.updateSeekLine(
                blockIndex = activity.viewModel.players.indexOfFirst { it.isPlaying },
                currentTime = activity.viewModel.selectedPosition
            )
        } else {
            // No player is playing, so -1 is passed as the block index.
            scrollView.updateSeekLine(
                blockIndex = -1,
                currentTime = activity.viewModel.selectedPosition
            )
        }

    }
}
