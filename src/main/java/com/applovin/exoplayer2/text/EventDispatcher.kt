/*
 * Dispatches activity-result and interstitial-close callbacks to the screen that owns them. kind
 * picks the branch, and target is cast to that branch's activity, fragment, binding or function
 * type, so a mismatched pair fails with ClassCastException. onActivityResult refreshes or closes
 * screens after a launched activity returns, onAdClosed opens the next screen once an ad is
 * closed, and onProgress toggles a rating button. Each branch reads and writes state held by its
 * target, such as view models, adapters, dialogs and result launchers.
 */
package com.applovin.exoplayer2.text

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.view.Display
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.o_2
import ads.nativead.AdManager
import ads.nativead.Analytics
import com.valledex.daltavia.R
import com.valledex.daltavia.data.model.RtCollection
import com.valledex.daltavia.ui.component.category.CategoryActivity
import com.valledex.daltavia.ui.component.contact.ContactActivity
import com.valledex.daltavia.ui.component.mix.MixActivity
import com.valledex.daltavia.ui.component.output.OutputActivity
import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity
import com.valledex.daltavia.ui.component.saved.SavedActivity
import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity
import com.valledex.daltavia.ui.component.selectphoto.SelectPhotoActivity
import com.valledex.daltavia.ui.component.selectvideotomp3.SelectVideoActivity
import com.valledex.daltavia.ui.component.trim.TrimActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import app.databinding.DialogRateBinding
import app.home.actions.AlarmAlbumComparator
import app.home.actions.HomeFragment
import app.home.actions.RingtoneFragment
import toast.ToastHelper
import java.util.concurrent.TimeUnit

// One class serving several callbacks; kind selects which one an instance stands for, target is its owner.
// R8 also merged the player library's decoder and display listeners, an ad SDK's black-view listener,
// a datatransport critical section and Crashlytics' analytics-connector handler and report continuation
// into it; those SDK-internal members, which no app code constructs, are cut.
class EventDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) :
    ActivityResultCallback<ActivityResult>,
    AdManager.InterstitialAdClosedListener {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            3 -> {
                val activity = target as ContactActivity
                // The ringtone is applied only if the app may write system settings; otherwise the
                // result is dropped with no message.
                if (Settings.System.canWrite(activity.applicationContext)) {
                    activity.getContactViewModel().applyRingtone()
                    val string = activity.getString(R.string.setup_success)
                    // Cancelling the previous toast before storing the new one keeps only one
                    // success message showing at a time.
                    ToastHelper.currentToast?.cancel()
                    val toast = Toast.makeText(activity, string, Toast.LENGTH_SHORT)
                    ToastHelper.currentToast = toast
                    toast?.show()
                }
            }
            8 -> {
                val activity = target as OutputActivity
                // Both RESULT_OK and a selected position are needed, and a null selection counts
                // as -1. With selection 2, only row 2 is redrawn; with nothing selected, no row
                // is.
                if (result.resultCode == Activity.RESULT_OK && (activity.viewModel.selectedPosition.value ?: -1) != -1) {
                    activity.adapter.notifyItemChanged(activity.viewModel.selectedPosition.value!!)
                }
            }
            9 -> {
                val activity = target as RequestPermissionActivity
                // Permissions are re-read after returning. On denial the countdown stops and checkMode
                // is reset to -1.
                activity.updateSwitches()
                val viewModel = activity.getViewModel()
                if (!viewModel.hasAudioPermission(viewModel.app)) {
                    viewModel.checkTimer.cancel()
                    viewModel.timerRunning = false
                    viewModel.checkMode = -1
                }
            }
            10 -> {
                val activity = target as SavedActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    // The current item's cover art is reloaded only on RESULT_OK; any other result
                    // code leaves it as it is.
                    activity.loadCoverArt(activity.viewModel.currentItem().url)
                }
            }
            11 -> {
                val activity: Activity = target as SelectPhotoActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    // Success is passed back to the launcher of this activity before it closes,
                    // and any other result code leaves the activity open.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
            else -> {
                // Kinds without a branch above treat target as a plain result handler and forward
                // the result to it unchanged.
                @Suppress("UNCHECKED_CAST")
                val callback = target as (ActivityResult) -> Unit
                callback.invoke(result)
            }
        }
    }

    fun onProgress(progress: Float) {
        val binding = target as DialogRateBinding
        // The button is selected once the rating reaches 1, because toInt truncates: 0.5 gives 0
        // and stays unselected, while 1.0 gives 1 and selects it.
        binding.tvRateNow.isSelected = progress.toInt() != 0
    }

    override fun onAdClosed() {
        when (kind) {
            5 -> {
                val fragment = target as RingtoneFragment
                // Each collection is copied, so the list sent on does not hold the view model's
                // own objects. With no resource or no data, an empty list is sent.
                val list = ArrayList<RtCollection>()
                val resource = fragment.viewModel.collections.value
                if (resource != null) {
                    @Suppress("UNCHECKED_CAST")
                    val collections = resource.data as List<RtCollection>?
                    if (collections != null) {
                        collections.map { collection -> list.add(collection.copy()) }
                    }
                }
                // The copies are ordered with AlarmAlbumComparator before being attached as a
                // parcelable list extra.
                list.sortWith(AlarmAlbumComparator<Any>())
                val intent = Intent(fragment.requireContext(), CategoryActivity::class.java)
                    .putExtra("type_audio", o_2.x(3))
                    .putParcelableArrayListExtra("YOUR_OBJECT_LIST_KEY", ArrayList(list))
                // Launching through the fragment's result launcher means its registered callback
                // handles whatever CategoryActivity returns.
                fragment.resultLauncher.launch(intent)
            }
            6 -> {
                val fragment = target as HomeFragment
                // Only permission case type 2 checks media permission first; for any other type
                // the video picker opens directly.
                if (Analytics.getPermissionCaseType() == 2L) {
                    val context = fragment.requireContext()
                    if (!HomeFragment.hasMediaPermission(fragment, context)) {
                        val intent = Intent(fragment.requireContext(), RequestPermissionActivity::class.java)
                        intent.putExtra("key_permission_redirect", "redirect_to_video")
                        fragment.startActivity(intent)
                        // Returning here keeps the video picker from opening while the user is
                        // sent to grant permission.
                        return
                    }
                }
                fragment.startActivity(Intent(fragment.requireContext(), SelectVideoActivity::class.java))
            }
            7 -> {
                val activity = target as MixActivity
                val intent = Intent(activity, SelectAudioActivity::class.java)
                // The picker receives this action string as its intent action, and its result
                // comes back through the mix activity's launcher.
                intent.action = "mix_key_replace"
                activity.resultLauncher.launch(intent)
            }
            else -> {
                // Every kind other than 5, 6 and 7 lands here and expects a TrimActivity target.
                // The exit dialog is dismissed before the activity finishes.
                val activity = target as TrimActivity
                activity.exitDialog.dismiss()
                activity.finish()
            }
        }
    }

}
