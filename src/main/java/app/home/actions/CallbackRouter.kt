/*
 * Routes activity results and interstitial-ad-closed events to one captured object, where kind
 * decides both the type id is cast to and the branch that runs. In onActivityResult, kinds 0 and 2
 * read an ActivityResult, and any other kind reads a permission grant map. In onAdClosed, kinds 1,
 * 4 and 5 each have a branch, and any other kind is handled as the audio trim screen. A kind that
 * does not match id's real type fails with a ClassCastException at the cast.
 */
package app.home.actions

import android.content.Intent
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.valledex.daltavia.ui.component.output.OutputActivity
import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity
import com.valledex.daltavia.ui.component.selectaudiomerge.SelectAudioMergeActivity
import com.valledex.daltavia.ui.component.selectaudiomix.SelectAudioMixActivity
import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity
import ads.nativead.AdManager
import ads.nativead.Analytics
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import org.json.JSONObject
import app.databinding.csSearch
import app.databinding.tvNoData

/**
 * Routes callbacks to the captured [id]; [kind] selects which handler runs.
 */
class CallbackRouter(val id: Any, val kind: Int) :
    ActivityResultCallback<Any?>,
    AdManager.InterstitialAdClosedListener {
    // R8 also merged an on-device model SDK's download listener (onDownloaded) and callback registry
    // (register) into this class; those SDK-internal branches, which no app code constructs, are cut.

    override fun onActivityResult(o: Any?) {
        // Kind 1, 4 or 5 also lands in the permission branch here, so each instance must be
        // registered with a kind meant for the callback it serves.
        when (kind) {
            0 -> {
                val fragment = id as RingtoneFragment
                val result = o as ActivityResult
                // -1 is Activity.RESULT_OK, so a cancelled return leaves the titles untouched.
                if (result.resultCode == -1) {
                    fragment.refreshTitles()
                }
            }
            2 -> {
                val activity = id as OutputActivity
                val result = o as ActivityResult
                // Only a RESULT_OK return reloads the output screen through its view model.
                if (result.resultCode == -1) {
                    activity.viewModel.refresh(activity)
                }
            }
            else -> {
                val permissionActivity = id as RequestPermissionActivity
                // The map pairs permission names with grant flags; comparing with == true counts a
                // missing key or null as denied.
                val result = o as Map<*, *>
                // On API 33 and above the media audio permission is checked by name; below that,
                // only the first entry of audioPermissions decides.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (result["android.permission.READ_MEDIA_AUDIO"] == true) {
                        permissionActivity.updateSwitches()
                    } else {
                        permissionActivity.handleDeniedPermission("android.permission.READ_MEDIA_AUDIO")
                    }
                } else if (result[permissionActivity.audioPermissions[0]] == true) {
                    permissionActivity.updateSwitches()
                } else {
                    permissionActivity.handleDeniedAudio()
                }
            }
        }
    }

    override fun onAdClosed() {
        when (kind) {
            1 -> {
                val fragment = id as HomeFragment
                // With case type 2 the audio permission is checked before merging; with any other
                // value the merge screen opens at once.
                if (Analytics.getPermissionCaseType() == 2L) {
                    val context = fragment.requireContext()
                    if (HomeFragment.hasAudioPermission(fragment, context)) {
                        fragment.startActivity(Intent(fragment.requireContext(), SelectAudioMergeActivity::class.java))
                        // These returns stop the unconditional start below from launching a second
                        // screen.
                        return
                    }
                    val intent = Intent(fragment.requireContext(), RequestPermissionActivity::class.java)
                    // The permission screen gets the redirect_to_merge value under
                    // key_permission_redirect.
                    intent.putExtra("key_permission_redirect", "redirect_to_merge")
                    fragment.startActivity(intent)
                    return
                }
                fragment.startActivity(Intent(fragment.requireContext(), SelectAudioMergeActivity::class.java))
            }
            4 -> {
                val activity = id as SelectAudioMergeActivity
                activity.finish()
            }
            5 -> {
                val activity = id as SelectAudioMixActivity
                SelectAudioMixActivity.refreshSongList(activity)
            }
            else -> {
                val activity = id as SelectAudioActivity
                activity.binding.csSearch.visibility = View.VISIBLE
                // Submitting an empty list clears earlier results, and the no-data view is shown
                // to match.
                activity.adapter.submitList(ArrayList<Any>())
                activity.binding.tvNoData.visibility = View.VISIBLE
                // The field is focused before the keyboard is requested, because showSoftInput
                // works on a focused view.
                activity.binding.searchField.requestFocus()
                activity.fragmentDismiss()
                val inputManager = activity.getSystemService("input_method") as InputMethodManager
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                inputManager.showSoftInput(activity.binding.searchField, 1)
            }
        }
    }
}
