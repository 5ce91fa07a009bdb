package com.valledex.daltavia.ui.component.mix

import androidx.constraintlayout.widget.ConstraintLayout
import i6.WaveformView

/**
 * Called when players are prepared; starts timing and seek-line updates, and on full preparation
 * selects and centres the first waveform.
 */
internal class PlayerPreparedFunction(private val activity: MixActivity) : (Boolean) -> Unit {
    override fun invoke(allPrepared: Boolean) {
        // Avoids restarting a timer that is already counting.
        if (!activity.isTiming) {
            activity.playbackTimer.start()  // Start timer
        }

        activity.binding.root.postDelayed(activity.progressRunnable, 10) // Add runnable for seek line

        if (allPrepared) {
            val scrollView = activity.binding.scrollView
            activity.viewModel
            scrollView.selectedBlockId = 0  // Select the first waveform
            // Assumes at least one block exists and that the first is a WaveformView, or this
            // throws.
            val firstWaveform = scrollView.blockViews[0] as WaveformView

            // Create layout params to match the size of the first waveform
            val params = ConstraintLayout.LayoutParams(firstWaveform.width, firstWaveform.height).apply {
                e = firstWaveform.id
                h = firstWaveform.id
                i = firstWaveform.id
                l = firstWaveform.id
            }

            scrollView.handleView?.layoutParams = params

            // Smooth scroll to position the first waveform at the center of the visible area
            val screenCenterX = scrollView.resources.displayMetrics.widthPixels / 2
            // Subtracts half the screen width so the waveform's left edge lands mid-screen; e.g.
            // x=1500 on a 1080 px screen scrolls to 960.
            scrollView.smoothScrollTo(firstWaveform.x.toInt() - screenCenterX, 0)

            // Update seek line start playing
            activity.binding.scrollView.updateSeekLine(
                blockIndex = activity.viewModel.players.indexOfFirst { it.isPlaying },
                currentTime = activity.viewModel.selectedPosition
            )
        }
    }
}
