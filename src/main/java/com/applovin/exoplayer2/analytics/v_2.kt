/*
 * Handles the follow-up work after an FFmpeg session ends or an interstitial ad closes. On a
 * successful session, apply reads the output file's duration and passes it to
 * MediaScanCompletedListener; on failure, it posts false to the save model. onAdClosed builds the
 * intent for the next screen from the current activity and a payload. It starts that screen on the
 * audio, contact, convert, mix or trim path. On the mix path it also spends one unit of a stored
 * counter before leaving.
 */
package com.applovin.exoplayer2.analytics

import ads.nativead.AdManager
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.os.Parcelable
import androidx.appcompat.widget.o_2
import app.saved.progress.ItemSaveModel
import app.saved.progress.MediaScanCompletedListener
import app.util.PreferencesStore
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import com.valledex.daltavia.data.model.ContactItem
import com.valledex.daltavia.data.model.Item
import com.valledex.daltavia.data.model.ItemSavedTrim
import com.valledex.daltavia.ui.component.audio.AudioActivity
import com.valledex.daltavia.ui.component.audiooptions.AudioOptionsActivity
import com.valledex.daltavia.ui.component.category.CategoryActivity
import com.valledex.daltavia.ui.component.contact.ContactActivity
import com.valledex.daltavia.ui.component.convertaudio.ConvertAudioActivity
import com.valledex.daltavia.ui.component.mix.MixActivity
import com.valledex.daltavia.ui.component.saved.SavedActivity
import com.valledex.daltavia.ui.component.trim.TrimActivity
import java.io.File
import java.io.Serializable

/**
 * Same pattern as the other callback holder. The type selects the branch, and each branch casts
 * data1 and data2 to the types it requires. Its player-library branch (p_2.a_2's invoke) and the Facebook
 * SDK's callback type (internal.z_2.a_2) are cut: SDK internals.
 */
class v_2(private val type: Int, private val data1: Any, private val data2: Any): AdManager.InterstitialAdClosedListener, FFmpegSessionCompleteCallback {

    /**
     * Only data1 and data2 are used here, so an instance used as a session callback must be built
     * with a File and an ItemSaveModel, whatever its type is.
     */
    override fun apply(session: FFmpegSession) {
        val targetFile = data1 as File
        val item = data2 as ItemSaveModel

        when {
            // A return code value of 0 counts as success. A missing return code falls to the else
            // branch, where postValue delivers false on the main thread.
            session.returnCode?.value == 0 -> {
                val retriever = MediaMetadataRetriever().apply {
                    setDataSource(targetFile.absolutePath)
                }
                // If the file reports no duration, nothing is scanned and saveSucceeded stays
                // untouched.
                val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                duration?.let {
                    // The listener receives the save model, the duration string in milliseconds
                    // and the output file.
                    MediaScannerConnection.scanFile(item.getContext(), arrayOf(targetFile.absolutePath), null, MediaScanCompletedListener(item, it, targetFile))
                }
            }
            else -> item.saveSucceeded.postValue(false)
        }

    }

    override fun onAdClosed() {
        when (type) {
            1 -> { // AudioActivity
                data1 as AudioActivity
                data2 as Int

                val intent = Intent(data1, AudioOptionsActivity::class.java).apply {
                    // If no collection is loaded, the options screen opens with no list, position
                    // or action.
                    data1.getViewModel().collections.value?.let { collection ->
                        putParcelableArrayListExtra("list_audio_play_extra", collection.tracks as ArrayList<out Parcelable>)
                        putExtra("position_play", data2)
                        // The caller's intent action is passed on, so the next screen sees the
                        // same action this one was opened with.
                        action = data1.intent.action
                    }
                }
                // Launched for a result, so the options screen can report back to AudioActivity.
                data1.resultLauncher.launch(intent)
            }
            2 -> { // ContactActivity
                data1 as ContactActivity
                data2 as ContactItem.Body

                val intent = Intent(data1, CategoryActivity::class.java).apply {
                    putExtra("type_audio", o_2.x(4))
                    putExtra("contact_extra", data2)
                    action = data1.intent.action
                }
                // Launched through contactsPermissionLauncher, whose callback receives the
                // category screen's result.
                data1.contactsPermissionLauncher.launch(intent)
            }
            3 -> { // ConvertAudioActivity
                data1 as ConvertAudioActivity
                data2 as Item

                val intent = Intent(data1, ContactActivity::class.java).apply {
                    // The selected Item is passed as a Serializable.
                    putExtra("audio_extra", data2 as Serializable)
                }
                data1.startActivity(intent)
            }
            4 -> { // MixActivity
                data1 as MixActivity
                data2 as ArrayList<out Parcelable>

                // Reads the counter with a default of 1 and writes it back one lower, floored at
                // 0. A stored 2 becomes 1, a stored 1 or a missing key becomes 0, and a stored 0
                // stays 0 because 0 - 1 is below zero.
                val canRun = PreferencesStore.sharedPreferences.getInt("non_premium_trial_key", 1)
                // apply updates the in-memory value at once but writes to disk asynchronously, so
                // the next screen can already read the lowered count.
                PreferencesStore.sharedPreferences.edit()
                    .putInt("non_premium_trial_key", if (canRun - 1 < 0) 0 else canRun - 1)
                    .apply()

                val intent = Intent(data1, SavedActivity::class.java).apply {
                    putParcelableArrayListExtra("audio_mix_extra", data2)
                    // The output path is read from the view model at the moment the ad closes.
                    putExtra("path_output_mix_extra", data1.viewModel.outputPath)
                }
                data1.startActivity(intent)
            }
            else -> { // TrimActivity
                // Any type other than 1 to 4 ends up here, and it must carry a TrimActivity and an
                // ItemSavedTrim or the casts throw.
                data1 as TrimActivity
                data2 as ItemSavedTrim

                val intent = Intent(data1, SavedActivity::class.java).apply {
                    putExtra("audio_trim_extra", data2 as Serializable)
                }
                data1.startActivity(intent)
            }
        }

    }

}
