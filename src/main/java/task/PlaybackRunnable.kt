package task

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.valledex.daltavia.R
import com.valledex.daltavia.ui.component.playmusic.PlayMusicActivity

/**
 * PlayMusicActivity's main-thread steps, held in the first commit by merged holders: kind 6 the role of
 * app.tasks.DispatchTask kind 6 (a player is ready: seek bar range, the track's embedded cover or the
 * placeholder, start), kind 8 the role of androidx.appcompat.widget.b2_2 kind 8 (the track ended: play icon,
 * disc stops).
 */
class PlaybackRunnable(private val kind: Int, private val activity: PlayMusicActivity, private val uri: Uri?) : Runnable {
    override fun run() {
        if (activity.isDestroyed) return
        val binding = activity.binding
        if (kind == 8) {
            binding.ivPlay.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_play_music))
            binding.ivDisc.clearAnimation()
            return
        }
        binding.seekBar.max = activity.mediaPlayer?.duration ?: 0
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(activity, uri)
            val picture = retriever.embeddedPicture
            val request = if (picture != null) {
                Glide.with(activity).load(BitmapFactory.decodeByteArray(picture, 0, picture.size))
            } else {
                Glide.with(activity).load(R.drawable.ic_holder_audio)
            }
            request.placeholder(R.drawable.ic_holder_audio).error(R.drawable.ic_holder_audio).centerCrop().into(binding.thumbnail)
        } catch (e: Exception) {
            Glide.with(activity).load(R.drawable.ic_holder_audio).centerCrop().into(binding.thumbnail)
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        activity.mediaPlayer?.start()
    }
}
