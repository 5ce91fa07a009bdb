package task

import android.net.Uri
import androidx.core.content.ContextCompat
import com.valledex.daltavia.R
import com.valledex.daltavia.ui.component.playmusic.PlayMusicActivity

/**
 * PlayMusicActivity's track-ended step, held in the first commit by a merged holder: the role of
 * androidx.appcompat.widget.b2_2 kind 8 (play icon, disc stops). Kind 6 (a player is ready) is
 * app.tasks.DispatchTask kind 6, which the screen runs itself.
 */
class PlaybackRunnable(private val kind: Int, private val activity: PlayMusicActivity, private val uri: Uri?) : Runnable {
    override fun run() {
        if (activity.isDestroyed) return
        val binding = activity.binding
        binding.ivPlay.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_play_music))
        binding.ivDisc.clearAnimation()
    }
}
