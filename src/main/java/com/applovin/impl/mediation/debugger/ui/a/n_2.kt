/*
 * Handles clicks for three screens, choosing the action by the integer given at construction. Code
 * 1 sends non-premium users to the premium screen, or marks every track of the current collection
 * for download and starts a background job for each track with no file on disk. Code 2 starts
 * InsertRecentCoroutine on the IO dispatcher, cancels the view model's jobs, offers an
 * interstitial when items exist and closes the screen. Code 3 calls the trim screen's timestamp
 * picker with false.
 */
package com.applovin.impl.mediation.debugger.ui.a

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import ads.nativead.AdManager
import app.audio.DownloadAudioJob
import app.ringtone.audiooptions.InsertRecentCoroutine
import com.applovin.exoplayer2.analytics.p0_2
import com.valledex.daltavia.data.model.CollectionDetail
import com.valledex.daltavia.ui.component.audio.AudioActivity
import com.valledex.daltavia.ui.component.audiooptions.AudioOptionsActivity
import com.valledex.daltavia.ui.component.premium.PremiumActivity
import com.valledex.daltavia.ui.component.trim.TrimActivity
import app.util.PreferencesStore
import kotlinx.coroutines.Dispatchers
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

// Shared click listener: a selects which screen's handler runs, b is that screen's view or activity.
class n_2(callback: KeyEvent.Callback, i: Int) : View.OnClickListener {
    /**
     * Values other than 1, 2 or 3 make onClick do nothing.
     */
    @JvmField
    val a: Int = i

    /**
     * The cast in onClick is unchecked, so this must be the activity type matching a, or a
     * ClassCastException is thrown.
     */
    @JvmField
    val b: KeyEvent.Callback = callback

    override fun onClick(view: View?) {
        when (a) {
            1 -> {
                val activity = b as AudioActivity
                val sharedPreferences = PreferencesStore.sharedPreferences
                // A missing key reads as false, so users with no stored flag go to the premium
                // screen.
                val isPremium = sharedPreferences.getBoolean("prefs_premium_key", false)
                if (isPremium) {
                    val viewModel = activity.getViewModel()
                    // mkdirs makes sure the folder exists before the files inside it are checked.
                    val directory = File(viewModel.getApplication<android.app.Application>().filesDir, "directory_audio")
                    if (!directory.exists()) directory.mkdirs()
                    val currentCollection = viewModel.collections.getValue()
                    // If there is no collection yet, nothing happens, even for premium users.
                    if (currentCollection != null) {
                        // Every track is copied with download = true, even ones already on disk,
                        // and a null track list becomes an empty one.
                        val updatedCollectionLockAll = currentCollection.copy(
                            tracks = ArrayList<CollectionDetail>().apply {
                                currentCollection.tracks?.forEach { detail ->
                                    add(detail.copy(download = true))
                                    // The name comes only from the title, so the title Rain maps
                                    // to directory_audio/Rain.mp3, and tracks with the same title
                                    // share one file.
                                    val file = File(directory, "${detail.title}.mp3")
                                    if (!file.exists()) {
                                        try {
                                            viewModel.viewModelScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT, DownloadAudioJob(viewModel, detail, file, null))
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        )
                        viewModel.collections.setValue(updatedCollectionLockAll)
                    }
                } else {
                    val intent = Intent(activity, PremiumActivity::class.java)
                    activity.startActivity(intent)
                }
            }
            2 -> {
                val activity = b as AudioOptionsActivity
                val vm = activity.getViewModel()
                vm.viewModelScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT, { InsertRecentCoroutine(vm).run() })
                activity.getViewModel().cancelJobs()
                val audios = activity.getViewModel().items
                activity.intent.getIntExtra("position_play", 0)
                // The interstitial is offered only when there are items, and finish runs in both
                // cases.
                if (audios.isNotEmpty()) {
                    val adManager = AdManager.Holder.INSTANCE
                    val callback = p0_2(2, activity, audios)
                    adManager.showInterstitial(activity, callback)
                }
                activity.finish()
            }
            3 -> {
                val activity = b as TrimActivity
                activity.showTimestampPicker(false)
            }
        }
    }
}
