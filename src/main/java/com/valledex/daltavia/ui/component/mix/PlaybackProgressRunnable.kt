/*
 * Runs about every 10 ms while the activity is timing. Each run starts or pauses each player so
 * that only blocks covering the current position play, then moves the seek line. It stops
 * rescheduling itself once isTiming is false.
 */
package com.valledex.daltavia.ui.component.mix

internal class PlaybackProgressRunnable(private val activity: MixActivity) : Runnable {
    override fun run() {
        // Playback wraps back to the start once the position reaches the total duration.
        if (activity.viewModel.selectedPosition >= activity.totalDuration) {
            activity.viewModel.selectedPosition = 0
        }

        // Play sync player to cursor
        val players = activity.viewModel.players
        val effects = activity.viewModel.effects

        // Effects are matched to players by index, so syncing is skipped whenever the two counts
        // differ.
        if (effects.size == players.size) {
            effects.forEachIndexed { index, effect ->
                val start = effect.delay.toInt()
                val end = effect.trimmedDuration + start

                // A block plays when start <= position < end. For example, delay 1000 and trimmed
                // duration 3000 give end 4000, covering positions 1000 through 3999.
                if (start <= activity.viewModel.selectedPosition && activity.viewModel.selectedPosition <= end && activity.viewModel.selectedPosition < end) {
                    if (!players[index].isPlaying) players[index].start()
                } else {
                    players[index].pause()
                }
            }
        }

        // Scroll to new position
        val scrollView = activity.binding.scrollView
        // This is -1 when no player is playing.
        val currentPlayingBlockIndex = players.indexOfFirst { it.isPlaying }

        // Update button icon
        val isActive = activity.isTiming
        activity.binding.playButton.isSelected = isActive
        if (isActive) {
            scrollView.updateSeekLine(currentPlayingBlockIndex, activity.viewModel.selectedPosition)
            activity.binding.playButton.isSelected = true

            // Schedule the next update in 10ms
            activity.binding.root.postDelayed(this, 10)
        } else {
            activity.binding.playButton.isSelected = false
            activity.binding.root.removeCallbacks(this)
        }
    }
}
