package runnable

import com.valledex.daltavia.ui.component.playmusic.PlayMusicActivity

/**
 * PlayMusicActivity's progress tick (kind 6): the seek bar and the elapsed time follow the player, then the
 * updater is posted again.
 */
class ProgressRunnable(private val kind: Int, private val activity: PlayMusicActivity, private val updater: Runnable) : Runnable {
    override fun run() {
        if (activity.isDestroyed) return
        val binding = activity.binding
        activity.mediaPlayer?.let {
            val position = it.currentPosition
            binding.seekBar.progress = position
            binding.currentDurationText.text = String.format("%02d:%02d", position / 1000 / 60, (position / 1000) % 60)
        }
        binding.seekBar.postDelayed(updater, 50)
    }
}
