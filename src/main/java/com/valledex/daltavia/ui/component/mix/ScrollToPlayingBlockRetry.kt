package com.valledex.daltavia.ui.component.mix

/**
 * Performs the same seek-line update as ScrollToPlayingBlock, as a separate callback.
 */
internal class ScrollToPlayingBlockRetry(private val activity: MixActivity) : () -> Unit {
    override fun invoke() {
        val scrollView = activity.binding.scrollView
        if (activity.viewModel.players.any { it.isPlaying }) {
            scrollView.updateSeekLine(
                blockIndex = activity.viewModel.players.indexOfFirst { it.isPlaying },
                currentTime = activity.viewModel.selectedPosition
            )
        } else {
            // With nothing playing, the block index passed is -1.
            scrollView.updateSeekLine(
                blockIndex = -1,
                currentTime = activity.viewModel.selectedPosition
            )
        }
    }
}
