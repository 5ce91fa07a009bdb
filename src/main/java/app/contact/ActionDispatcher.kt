/*
 * Combines three callback roles in one object that holds an untyped target and an integer
 * selector: an activity-result callback, an interstitial-ad-closed listener and a waveform-decoder
 * cancel check. Each callback casts target to the type it expects. The object must therefore be
 * built with a target that matches the callback it is registered for, and for onAdClosed it must
 * also match kind. On ad close it finishes a screen, opens another screen, resets the merge
 * screen's search, or runs a supplied function.
 */
package app.contact

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.o_2
import ads.nativead.AdManager
import app.home.actions.HomeFragment
import app.home.actions.RingtoneFragment
import com.valledex.daltavia.ui.component.category.CategoryActivity
import com.valledex.daltavia.ui.component.contact.ContactActivity
import com.valledex.daltavia.ui.component.playmusic.PlayMusicActivity
import com.valledex.daltavia.ui.component.saved.SavedActivity
import com.valledex.daltavia.ui.component.selectaudiomerge.SelectAudioMergeActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import app.trim.TrimViewModel as EditSession
import app.audio2.WaveformDecoder
import java.util.concurrent.CountDownLatch
import org.json.JSONException

// [kind] picks the body that onAdClosed runs; the other callbacks ignore it.
class ActionDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : AdManager.InterstitialAdClosedListener,
    ActivityResultCallback<ActivityResult>,
    WaveformDecoder.CancelCallback {

    /**
     * The saved screen's data is refreshed only when the launched activity reports RESULT_OK, so a
     * cancelled result leaves the list as it was.
     */
    override fun onActivityResult(result: ActivityResult) {
        val activity = target as SavedActivity
        if (result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.refresh(activity)
        }
    }

    override fun onAdClosed() {
        // Kinds 0 and 3 finish their screens, and kinds 1, 2 and 5 act on their targets. Any other
        // value, for example 4 or -1, casts target to a no-argument function and calls it.
        when (kind) {
            0 -> (target as ContactActivity).finish()
            1 -> {
                val fragment = target as RingtoneFragment
                val intent = Intent(fragment.requireContext(), ContactActivity::class.java)
                intent.action = "set_contact_action"
                fragment.startActivity(intent)
            }
            2 -> {
                val fragment = target as HomeFragment
                val intent = Intent(fragment.requireContext(), CategoryActivity::class.java)
                    .putExtra("type_audio", o_2.x(1))
                // The current collections data is copied into an ArrayList because the
                // parcelable-list extra needs one. If the view model has no value or data yet,
                // list is null and the extra carries null.
                val list = fragment.getViewModel().collections.value?.data?.let { ArrayList(it) }
                fragment.startActivity(intent.putParcelableArrayListExtra("YOUR_OBJECT_LIST_KEY", list))
            }
            3 -> (target as PlayMusicActivity).finish()
            // Resets the merge screen to an empty search: shows the search bar, clears the adapter
            // and shows the no-data label, then focuses the field, dismisses the fragment and
            // opens the keyboard.
            5 -> {
                val activity = target as SelectAudioMergeActivity
                activity.binding.csSearch.visibility = View.VISIBLE
                activity.adapter.submitList(ArrayList())
                activity.binding.tvNoData.visibility = View.VISIBLE
                activity.binding.searchEditText.requestFocus()
                activity.fragmentDismiss()
                // The keyboard is requested after requestFocus so that it attaches to the search
                // field that now has focus.
                val imm = activity.getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(activity.binding.searchEditText, 1)
            }
            else -> (target as Function0<*>).invoke()
        }
    }

    /**
     * Answers the decoder's continue query with the edit session's hasPendingChange flag, so
     * target must be that session.
     */
    override fun shouldContinue(): Boolean {
        return (target as EditSession).hasPendingChange
    }

}
