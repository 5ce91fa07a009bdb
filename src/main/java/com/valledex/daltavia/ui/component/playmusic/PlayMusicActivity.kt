/*
 * Plays a list of audio items passed in the launching intent, one track at a time, with a seek
 * bar, a spinning disc and previous, next, play-pause and share controls. initBinding loads the
 * list and start position into the view model, shows the current title, starts the progress tick
 * and the player, and reads the duration from metadata on a background coroutine. The view model's
 * items and index are the shared state: every control reads the current track from them, and
 * previous and next move the index, then call startMediaPlayer to swap the MediaPlayer on a
 * coroutine. onDestroy cancels the single IO scope and releases the player.
 */
package com.valledex.daltavia.ui.component.playmusic

import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.WindowInsetsControllerCompat
import ads.nativead.AdManager
import app.base.BaseActivity
import com.valledex.daltavia.R
import com.valledex.daltavia.data.model.Item
import app.databinding.PlayMusicActivityBinding as ActivityPlayMusicBinding
import extension.clickWithThrottle
import playmusic.PlaybackCompletionListener as CompletionListener
import playmusic.PlayMusicViewModel as PlayerViewModel
import runnable.ProgressRunnable
import task.PlaybackRunnable
import java.util.HashMap
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayMusicActivity : BaseActivity() {

    private companion object {
        const val DEFAULT_POSITION = 0

        fun isUrl(url: String): Boolean {
            val urlPattern = Pattern.compile("^(http|https|ftp)://.*$")
            return urlPattern.matcher(url).matches()
        }
    }

    lateinit var binding: ActivityPlayMusicBinding
    /**
     * Null between the release and the create in startMediaPlayer and after onDestroy, so every
     * use here goes through a safe call.
     */
    @JvmField var mediaPlayer: MediaPlayer? = null
    private val viewModel: PlayerViewModel by viewModels()
    private val progressUpdater = ProgressUpdater()
    /**
     * Runs on the IO dispatcher and is not bound to the lifecycle, which is why onDestroy cancels
     * it explicitly.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    override fun initBinding() {
        binding = ActivityPlayMusicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }

        window.apply {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            attributes = attributes.apply {
                flags = flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
            }
            statusBarColor = Color.TRANSPARENT
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = false
        }

        // Push the toolbar below the status bar
        binding.toolbar.layoutParams = (binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // getIdentifier returns 0 when the platform has no such dimen, and the margin then
            // falls back to 0.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            topMargin = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        }

        // Initialize ViewModel and UI
        val audioList = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Before API 33 only the untyped getter exists; from 33 the overload that takes the
            // element class is used.
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<Item>("list_audio_play_extra")
        } else {
            intent.getParcelableArrayListExtra("list_audio_play_extra", Item::class.java)
        }

        // When the extra is absent, init is skipped.
        audioList?.let {
            viewModel.init(this, it.toMutableList())
        }
        // Falls back to the first track when no position extra is given.
        val position = intent.getIntExtra("position_play", DEFAULT_POSITION)
        viewModel.setPosition(position)

        updateNavigationButtons()

        val currentItem = viewModel.items[viewModel.index]
        binding.tvTitle.text = currentItem.title
        startRotation()

        binding.seekBar.progress = 0
        // The first progress tick runs 50 ms after setup.
        binding.seekBar.postDelayed(progressUpdater, 50)

        val uri = currentItem.uri.toUri()

        startMediaPlayer(uri)

        // The metadata duration uses the same millisecond unit as MediaPlayer.seekTo; the seek
        // bar range is set from the player once it is prepared (DispatchTask).
        coroutineScope.launch {
            // The metadata read can block on file or network access, so it runs on IO. The Long
            // millisecond value is narrowed to Int here.
            val duration = formatDuration(currentItem.uri).toInt()
            withContext(Dispatchers.Main) {
                // A track picked meanwhile with previous or next keeps its own length.
                if (viewModel.items[viewModel.index] !== currentItem) return@withContext
                // For example, 245000 ms gives 245 s, which is 4 min 5 s and shows as "04:05".
                // Minutes are not capped, so a track of 100 minutes or more shows three digits.
                binding.tvDuration.text = String.format("%02d:%02d", duration / 1000 / 60, (duration / 1000) % 60)
            }
        }
    }

    override fun setupContinueClick() {
        binding.ivShare.clickWithThrottle {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "audio/*"
                val audioUri = viewModel.items[viewModel.index].uri.toUri()
                putExtra(Intent.EXTRA_STREAM, audioUri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_files)))
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek the player. Progress set from code reports fromUser
                // as false, so the tick's own updates never feed back into seekTo.
                if (fromUser) mediaPlayer?.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.ivPre.clickWithThrottle {
            updateNavigationButtons()
            // At the first track the tap changes nothing beyond refreshing the button states.
            if (viewModel.index - 1 >= 0) {
                viewModel.index = viewModel.index - 1
                updateNavigationButtons()
                binding.tvTitle.text = viewModel.items[viewModel.index].title
                // Uses the item's stored duration rather than reading metadata again.
                binding.tvDuration.text = String.format("%02d:%02d", viewModel.items[viewModel.index].duration / 1000 / 60, (viewModel.items[viewModel.index].duration / 1000) % 60)
                val uri = viewModel.items[viewModel.index].uri.toUri()
                startMediaPlayer(uri)
                binding.ivPlay.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pause_music))
                startRotation()
            }
        }

        binding.ivNext.clickWithThrottle {
            // At the last track the tap does nothing.
            if (viewModel.index + 1 < viewModel.items.size) {
                viewModel.index = viewModel.index + 1
                updateNavigationButtons()
                binding.tvTitle.text = viewModel.items[viewModel.index].title
                binding.tvDuration.text = String.format("%02d:%02d", viewModel.items[viewModel.index].duration / 1000 / 60, (viewModel.items[viewModel.index].duration / 1000) % 60)
                val uri = viewModel.items[viewModel.index].uri.toUri()
                startMediaPlayer(uri)
                binding.ivPlay.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pause_music))
                startRotation()
            }
        }

        binding.ivPlay.clickWithThrottle {
            // Ignored while no player exists, such as during a track switch.
            mediaPlayer?.let { player ->
                if (player.isPlaying) {
                    binding.ivPlay.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play_music))
                    player.pause()
                    binding.ivDisc.clearAnimation()
                } else {
                    player.start()
                    binding.ivPlay.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pause_music))
                    startRotation()
                }
            }
        }
    }

    /**
     * Returns the duration in milliseconds, or 0 when the key is missing or any step throws. A
     * non-URL path is first tried as a file path, then as a Uri through this context.
     */
    private fun formatDuration(path: String): Long {
        var time: Long = 0
        val retriever = MediaMetadataRetriever()
        try {
            if (isUrl(path)){
                retriever.setDataSource(path, HashMap())
            } else{
                try {
                    retriever.setDataSource(path)
                }catch (e: Exception){
                    retriever.setDataSource(this, path.toUri())
                }
            }
            time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            // Runs on both the success and the failure path, so the retriever is released either
            // way.
            retriever.release()
        }
        return time
    }

    override fun logNothing() {}

    inner class ProgressUpdater: Runnable{
        override fun run() {
            // Posts a ProgressRunnable on the UI thread, passing this activity and the updater
            // itself.
            runOnUiThread(ProgressRunnable(6, this@PlayMusicActivity, this))
        }
    }

    /**
     * Spins the disc once every 3 s around its centre, forever. startAnimation replaces any
     * running animation on ivDisc, so repeated calls do not stack.
     */
    private fun startRotation() {
        val rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.duration = 3000
        rotateAnimation.repeatCount = Animation.INFINITE
        binding.ivDisc.startAnimation(rotateAnimation)
    }

    private fun updateNavigationButtons() {
        // The ends of the list are marked through the selected state. With a single item, both
        // buttons are selected.
        binding.ivPre.isSelected = viewModel.index == 0
        binding.ivNext.isSelected = viewModel.index == viewModel.items.size - 1
    }

    override fun onDestroy() {
        // Cancelling first means a startMediaPlayer still creating a player sees !isActive and
        // releases that player instead of storing it.
        coroutineScope.cancel()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow goes through the ad manager's interstitial with an ActionDispatcher for
            // this activity, and super is still called afterwards.
            AdManager.Holder.INSTANCE.showInterstitial(this, app.contact.ActionDispatcher(this, 3))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Leaves the UI in the paused state, so the play button resumes from the current position.
        mediaPlayer?.pause()
        binding.ivDisc.clearAnimation()
        binding.ivPlay.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play_music))
        super.onPause()
    }

    private fun startMediaPlayer(uri: Uri) {
        coroutineScope.launch {
            // Releasing the previous player before replacing it keeps only one player holding
            // decoder resources when the user skips tracks. It is released on the main thread,
            // where the progress tick and the buttons read it.
            withContext(Dispatchers.Main) {
                mediaPlayer?.release()
                mediaPlayer = null
            }
            // create prepares the player synchronously and returns null on failure, so it runs
            // here on IO rather than on the main thread.
            val player = MediaPlayer.create(this@PlayMusicActivity, uri)
            // Covers cancellation while create was running.
            if (!isActive) {
                player?.release()
                return@launch
            }
            mediaPlayer = player
            mediaPlayer?.isLooping = false
            withContext(Dispatchers.Main) {
                binding.ivPlay.setImageDrawable(ContextCompat.getDrawable(this@PlayMusicActivity, R.drawable.ic_pause_music))
            }

            // The listener is given this activity.
            mediaPlayer?.setOnCompletionListener(CompletionListener(this@PlayMusicActivity))
            withContext(Dispatchers.Main) {
                // This block is already on the main thread, so runOnUiThread runs the task
                // immediately instead of queueing it.
                runOnUiThread(app.tasks.DispatchTask(6, this@PlayMusicActivity, uri))
            }
        }
    }
}
