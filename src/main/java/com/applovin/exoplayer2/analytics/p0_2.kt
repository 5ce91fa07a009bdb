/*
 * Handles two kinds of completion: an FFmpeg session that has finished and an interstitial ad that
 * has closed. When a session ends, apply reads the output file and save model from data1 and
 * data2. It then either passes the file to the media scanner along with its duration or posts a
 * failure. When an ad closes, onAdClosed builds the intent for the next screen from the current
 * activity and a payload.
 */
package com.applovin.exoplayer2.analytics

import ads.nativead.AdManager
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.os.Parcelable
import app.saved.progress.ItemSaveModel
import app.saved.progress.MergeScanListener
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import com.valledex.daltavia.data.model.Item
import com.valledex.daltavia.data.model.Photo
import com.valledex.daltavia.ui.component.audiooptions.AudioOptionsActivity
import com.valledex.daltavia.ui.component.crop.CropActivity
import com.valledex.daltavia.ui.component.home.HomeActivity
import com.valledex.daltavia.ui.component.playmusic.PlayMusicActivity
import com.valledex.daltavia.ui.component.selectphoto.SelectPhotoActivity
import java.io.File
import java.io.Serializable

/**
 * The type argument picks which callback branch runs and what data1 and data2 must be. A
 * mismatched pair throws ClassCastException at the cast. Its player-library branch (p_2.a_2's invoke,
 * the analytics listeners' dispatch) is cut: library internals.
 */
class p0_2(private val type: Int, private val data1: Any, private val data2: Any) : AdManager.InterstitialAdClosedListener, FFmpegSessionCompleteCallback {

    /**
     * The type value plays no part here, so any instance used as a session callback must carry a
     * File and an ItemSaveModel, whatever its type is.
     */
    override fun apply(session: FFmpegSession) {
        val targetFile = data1 as File
        val item = data2 as ItemSaveModel

        when {
            // A return code value of 0 counts as success. A missing return code lands in the else
            // branch just as a non-zero one does, and postValue hands false to the main thread
            // from whichever thread runs this callback.
            session.returnCode?.value == 0 -> {
                val retriever = MediaMetadataRetriever().apply {
                    setDataSource(targetFile.absolutePath)
                }
                // The retriever reports the duration as a string of milliseconds. If the file has
                // none, nothing is scanned and saveSucceeded is not posted at all.
                val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                duration?.let {
                    // MergeScanListener receives the save model, the duration string and the file,
                    // and it is called once the scan of this single path finishes.
                    MediaScannerConnection.scanFile(item.getContext(), arrayOf(targetFile.absolutePath), null, MergeScanListener(item, it, targetFile))
                }
            }
            else -> item.saveSucceeded.postValue(false)
        }

    }

    override fun onAdClosed() {
        // Types 2 and 3 have their own branches. Every other value, including 1, falls through to
        // the photo branch.
        when (type) {
            2 -> {
                data1 as AudioOptionsActivity
                data2 as ArrayList<out Parcelable>

                val intent = Intent(data1, PlayMusicActivity::class.java).apply {
                    putParcelableArrayListExtra("list_audio_play_extra", data2)
                    // Playback starts from the first entry in the list.
                    putExtra("position_play", 0)
                }
                data1.startActivity(intent)
            }
            3 -> {
                data1 as HomeActivity
                data2 as Int

                val intent = Intent(data1, AudioOptionsActivity::class.java).apply {
                    // If the view model holds no file list yet, the intent still starts but
                    // carries neither the list nor the position.
                    data1.viewModel.files.value?.data?.let { list ->
                        putParcelableArrayListExtra("list_audio_play_extra", list as ArrayList<out Parcelable>)
                        putExtra("position_play", data2)
                    }
                }
                data1.startActivity(intent)
            }
            else -> {
                data1 as SelectPhotoActivity
                data2 as Photo

                val intent = Intent(data1, CropActivity::class.java).apply {
                    putExtra("photo_extra", data2 as Serializable)
                    // Copies the audio that the photo screen was opened with. If that extra is
                    // absent, casting null to Item throws before anything launches.
                    putExtra("audio_extra", (data1.intent.getSerializableExtra("audio_extra") as Item) as Serializable)
                }
                // Sent through settingsLauncher instead of startActivity, so the crop screen's
                // result returns to the photo screen's registered callback.
                data1.settingsLauncher.launch(intent)
            }
        }

    }

}
