/*
 * Shows a bottom sheet of actions for a converted audio item: change cover, share, trim, rename,
 * set as ringtone, delete and cancel. The sheet opens fully expanded and cannot be dragged. Most
 * rows hand the fragment to an action object, while trim first shows an interstitial ad. The host
 * activity becomes the listener once the view exists.
 */
package ringtone.convertaudio.bottomsheet

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.BottomMoreConvertAudioBinding
import app.util.PreferencesStore
import utils.gone
import utils.setThrottledClickListener
import ads.nativead.AdManager
import com.valledex.daltavia.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomFragmentAudioConvert : BottomSheetDialogFragment() {

    /**
     * Inflated with no parent, so the first access in onCreateView builds the view and later
     * accesses return that same instance.
     */
    private val binding by lazy {
        BottomMoreConvertAudioBinding.bind(
            layoutInflater.inflate(
                R.layout.bottom_more_convert_audio,
                null,
                false
            )
        )
    }
    /**
     * Null until onViewCreated assigns it, which is why the delete row uses a safe call.
     */
    @JvmField
    var listener: ClickBottomSheetMoreListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (dialog as BottomSheetDialog).behavior.apply {
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        // A missing key reads as false, so the tvPro row stays visible unless the premium flag is
        // stored as true.
        val isAdsPurchased =
            PreferencesStore.sharedPreferences.getBoolean("prefs_premium_key", false)
        if (isAdsPurchased) {
            binding.tvPro.gone()
        }
        binding.ivChangeCover.setThrottledClickListener(
            onClick = {
                ChangeCoverClickAction(this).invoke()
            }
        )
        binding.tvShare.setThrottledClickListener(
            onClick = {
                ShareClickAction(this).invoke()
            }
        )
        binding.tvTrim.setThrottledClickListener(
            onClick = {
                // The role of PermissionRequestCallback kind 3 (an R8-merged holder not in the build): once the ad
                // has closed, the trim row's action runs.
                AdManager.Holder.INSTANCE.showInterstitial(context as Activity) { TrimClickAction(this).invoke() }
            }
        )
        binding.tvRename.setThrottledClickListener(
            onClick = {
                RenameClickAction(this).invoke()
            }
        )
        binding.tvSetRingtone.setThrottledClickListener(
            onClick = {
                SetRingtoneClickAction(this).invoke()
            }
        )
        // Notifies the listener before dismissing, so the delete runs even though the sheet then
        // closes.
        binding.tvDelete.setThrottledClickListener(
            onClick = {
                listener?.onDelete()
                dismiss()
            }
        )
        binding.tvCancel.setThrottledClickListener(
            onClick = {
                dismiss()
            }
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws a ClassCastException if the hosting activity does not implement
        // ClickBottomSheetMoreListener.
        listener = (activity) as ClickBottomSheetMoreListener
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetPermissionDialog
    }

    interface ClickBottomSheetMoreListener {
        fun onChangeCover()
        fun onShare()
        fun onTrim()
        fun onRename()
        fun onSetRingtone()
        fun onDelete()
    }
}
