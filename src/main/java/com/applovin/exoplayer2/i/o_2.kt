/*
 * Routes permission results, activity results, interstitial-ad closings and decoder cancel checks
 * to one of several screens, chosen by the integer passed with the target. Each branch casts
 * target to the expected screen type, so pairing a kind with the wrong target throws
 * ClassCastException. The permission branches share a pattern: they record that a request was made
 * and use a stored preference flag to tell a first denial from a repeated one, opening the app's
 * settings page only on the repeat. Ad-closed branches finish the screen, go back or open a
 * follow-up screen.
 */
package com.applovin.exoplayer2.i

import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.fragment.app.g0_2
import app.merge.MergeViewModel
import com.valledex.daltavia.data.model.RtCollection
import com.valledex.daltavia.ui.component.audiooptions.AudioOptionsActivity
import com.valledex.daltavia.ui.component.category.CategoryActivity
import com.valledex.daltavia.ui.component.contact.ContactActivity
import com.valledex.daltavia.ui.component.mix.MixActivity
import com.valledex.daltavia.ui.component.output.OutputActivity
import com.valledex.daltavia.ui.component.saved.SavedActivity
import com.valledex.daltavia.ui.component.selectaudiomerge.SelectAudioMergeActivity
import com.valledex.daltavia.ui.component.selectphoto.SelectPhotoActivity
import com.valledex.daltavia.ui.component.trim.TestActivity
import com.valledex.daltavia.ui.component.trim.TrimActivity
import app.contact.ActionDispatcher
import app.util.PreferencesStore
import ads.nativead.AdManager
import app.home.actions.HomeFragment
import app.home.actions.NotificationAlbumComparator
import app.home.actions.RingtoneFragment
import app.audio2.WaveformDecoder
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResult

// Shared callback object: [kind] selects which screen's handler the call is forwarded to.
// Built without its player-library decoder (c.i_2) and Vungle impression (e_2) branches, which no app code constructs.
class o_2(
    val target: Any,
    val kind: Int
) : AdManager.InterstitialAdClosedListener, ActivityResultCallback<Any?>,
    WaveformDecoder.CancelCallback {
    /**
     * The argument's type depends on kind: a permission-name-to-result map for kind 2, a Boolean
     * for kinds 7 and 10, nothing used for kind 8, and an ActivityResult for any other kind.
     */
    override fun onActivityResult(o: Any?) {
        when (kind) {
            2 -> {
                val activity = target as ContactActivity
                val result = o as Map<String, Boolean>
                // A missing key counts as denied, because null is not equal to true.
                if (result["android.permission.READ_CONTACTS"] == true) {
                    activity.binding.layoutPermission.root.visibility = View.GONE
                    activity.binding.ivSearch.visibility = View.VISIBLE
                    activity.viewModel.loadContacts()
                } else if (activity.permissionRequested &&
                    !activity.shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")
                ) {
                    // The flag is what separates a first denial from later ones: on the first, the
                    // flag is only stored; once it is true, the next denial sends the user to the
                    // settings page.
                    if (PreferencesStore.sharedPreferences.getBoolean("first_request_contact", false) &&
                        !activity.shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")
                    ) {
                        // The broadcast is sent before leaving for settings, so any receiver hears
                        // of it first.
                        activity.sendBroadcast(Intent("send_requesting_permission"))
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        // The package-specific details URI is tried first; if no activity handles
                        // it, the same action is started without data.
                        try {
                            activity.startActivity(
                                Intent(intent.action, Uri.parse("package:" + activity.packageName))
                            )
                        } catch (e: ActivityNotFoundException) {
                            activity.startActivity(intent)
                        }
                    } else {
                        g0_2.g(PreferencesStore.sharedPreferences, "first_request_contact", true)
                    }
                }
                // This is set after every result, so the first callback can never reach the
                // settings branch.
                activity.permissionRequested = true
            }
            7 -> {
                val activity = target as OutputActivity
                // Kind 7 follows the contacts flow for a single permission, whose name comes from
                // the activity's audioPermission.
                val granted = o as Boolean
                if (granted) {
                    activity.viewModel.loadAudios(activity)
                    activity.binding.layoutPermission.root.visibility = View.GONE
                    activity.binding.ivSelectMode.visibility = View.VISIBLE
                } else if (activity.permissionRequested) {
                    val permission = activity.audioPermission
                    if (!activity.shouldShowRequestPermissionRationale(permission)) {
                        // The second rationale check repeats the one just passed, so the flag
                        // alone decides here.
                        if (PreferencesStore.sharedPreferences.getBoolean("first_request_audio", false) &&
                            !activity.shouldShowRequestPermissionRationale(permission)
                        ) {
                            activity.sendBroadcast(Intent("send_requesting_permission"))
                            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                            try {
                                activity.startActivity(
                                    Intent(intent.action, Uri.parse("package:" + activity.packageName))
                                )
                            } catch (e: ActivityNotFoundException) {
                                activity.startActivity(intent)
                            }
                        } else {
                            g0_2.g(PreferencesStore.sharedPreferences, "first_request_audio", true)
                        }
                    }
                }
                activity.permissionRequested = true
            }
            8 -> {
                val activity = target as SavedActivity
                // Write-settings access is checked again on return; if it is still missing,
                // nothing happens.
                if (Settings.System.canWrite(activity.applicationContext)) {
                    activity.viewModel.setRingtone(activity)
                    activity.sendBroadcast(Intent("send_change_ring"))
                }
            }
            10 -> {
                val activity = target as SelectPhotoActivity
                val granted = o as Boolean
                if (granted) {
                    activity.getViewModel().loadPhotos()
                    activity.binding.layoutPermission.root.visibility = View.GONE
                } else if (Build.VERSION.SDK_INT >= 34) {
                    // 0 is PERMISSION_GRANTED, meaning the user allowed access to selected media.
                    if (activity.checkSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0) {
                        activity.getViewModel().loadPhotos()
                        activity.binding.layoutPermission.root.visibility = View.GONE
                    } else {
                        // handlePermissionRequest runs only on a repeated denial, because the flag
                        // is set only after the first one.
                        if (activity.permissionRequested) {
                            activity.handlePermissionRequest()
                        }
                        activity.permissionRequested = true
                    }
                } else {
                    if (activity.permissionRequested) {
                        activity.handlePermissionRequest()
                    }
                    activity.permissionRequested = true
                }
            }
            else -> {
                val activity = target as TestActivity
                val result = o as ActivityResult?
                if (result != null) {
                    // A canceled picker or an empty result leaves data null, and then nothing is
                    // launched.
                    val data = result.data?.data
                    if (data != null) {
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, granted to the app's own
                        // package for the picked URI.
                        activity.grantUriPermission(activity.packageName, data, 1)
                        val intent = Intent(activity, TrimActivity::class.java)
                        intent.putExtra("send_audio_uri", data.toString())
                        // This throws IllegalArgumentException if the URI is not a
                        // documents-provider URI.
                        val uriId: String = DocumentsContract.getDocumentId(data)
                        // Expects a document id of the form type:id. With no colon, the whole
                        // document id is used.
                        val id = uriId.split(":").getOrElse(1) { uriId }
                        // The file path is looked up in the MediaStore audio table by matching _id
                        // with the id taken from the document id.
                        val projection = arrayOf("_data")
                        val cursor: Cursor? = activity.contentResolver.query(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "_id=?",
                            arrayOf(id), null
                        )
                        var columnIndex: Int? = null
                        if (cursor != null) {
                            // This throws if the provider's result has no _data column.
                            columnIndex = cursor.getColumnIndexOrThrow("_data")
                        }
                        // A null cursor or an empty result gives an empty path, and TrimActivity
                        // is still started with both extras.
                        val path: String = if (cursor != null && cursor.moveToFirst() && columnIndex != null) {
                            cursor.getString(columnIndex)
                        } else {
                            ""
                        }
                        Log.e("======a", "$path, $uriId, $id")
                        cursor?.close()
                        intent.putExtra("send_audio_path", path)
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * This reads the view model's cancelled flag each time the decoder asks; target must be a
     * MergeViewModel whatever kind is set.
     */
    override fun isCancelled(): Boolean {
        return (target as MergeViewModel).cancelled
    }

    override fun onAdClosed() {
        when (kind) {
            1 -> {
                val activity = target as AudioOptionsActivity
                val intent = Intent()
                // If selectedDetail holds no value, both extras are stored as null.
                intent.putExtra("KEY_OPTION_AUDIO", activity.viewModel.selectedDetail.value?.favorite)
                intent.putExtra("KEY_OPTION_AUDIO_DOWNLOAD", activity.viewModel.selectedDetail.value?.download)
                // -1 is RESULT_OK, so the caller receives the favorite and download state.
                activity.setResult(-1, intent)
                activity.finish()
            }
            3 -> {
                val fragment = target as RingtoneFragment
                val list = ArrayList<RtCollection>()
                // map is used only for its side effect: each collection is copied into the local
                // list. A null value or null data gives an empty list, and the activity still
                // opens.
                fragment.viewModel.collections.value?.data?.map { list.add(it.copy()) }
                // Sorting the copies leaves the view model's list order untouched.
                list.sortWith(NotificationAlbumComparator<RtCollection>() as Comparator<RtCollection>)
                val intent = Intent(fragment.requireContext(), CategoryActivity::class.java)
                    .putExtra("type_audio", androidx.appcompat.widget.o_2.x(2))
                    .putParcelableArrayListExtra("YOUR_OBJECT_LIST_KEY", ArrayList(list))
                // This goes through the fragment's result launcher, so the fragment gets
                // CategoryActivity's result.
                fragment.resultLauncher.launch(intent)
            }
            4 -> {
                val fragment = target as HomeFragment
                val adManager = AdManager.Holder.INSTANCE
                val activity = fragment.requireActivity()
                // Closing one ad immediately requests another interstitial, and its closing is
                // handled by ActionDispatcher with kind 2.
                adManager.showInterstitial(activity, ActionDispatcher(fragment, 2))
            }
            6 -> {
                val activity = target as MixActivity
                // The exit dialog may be null, so dismissal is skipped when none is shown; the
                // activity finishes either way.
                activity.exitDialog?.dismiss()
                activity.finish()
            }
            else -> {
                // Any kind not matched above, including 5, is treated as SelectAudioMergeActivity.
                val activity = target as SelectAudioMergeActivity
                // This goes through the back dispatcher, so registered back callbacks run before
                // the default back action.
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
