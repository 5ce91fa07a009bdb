/*
 * Shows an exit-confirmation bottom sheet holding a native ad slot and a tap-again-to-exit text.
 * The view binding is built lazily by hand: each required child is looked up, and a
 * NullPointerException names the first one missing. onCreateView first accesses binding, which
 * triggers inflation, then pins the sheet open and wires the back key and tap handlers.
 * onViewCreated then asks for a native ad to be shown in the ad frame under the exit placement.
 */
package app.home.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valledex.daltavia.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.ExitDialogBinding
import app.util.ViewUtils
import ads.nativead.Analytics
import ads.binding.NativeAdFrameBinding
import androidx.viewbinding.ViewBindings

class ExitConfirmDialog : BottomSheetDialogFragment() {

    /**
     * The first access in onCreateView inflates the layout, and onViewCreated reuses that same
     * binding.
     */
    private val binding: ExitDialogBinding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_tap_again_to_exit, null, false)
        // id reported when a required view is missing
        var missingId = R.id.nativeAds
        val nativeAd = ViewBindings.findChildViewById<View>(view, R.id.nativeAds)
        if (nativeAd != null) {
            val adContainer = ViewBindings.findChildViewById<View>(nativeAd, R.id.native_ad_container)
            // A missing inner ad container throws at once with its own id instead of using
            // missingId.
            if (adContainer == null) {
                throw java.lang.NullPointerException("Missing required view with ID: " + (
                    nativeAd.resources.getResourceName(R.id.native_ad_container)
                ))
            }
            val _binding = NativeAdFrameBinding(nativeAd as FrameLayout, adContainer as FrameLayout)
            missingId = R.id.tvTapAgainToExit
            val textView = ViewBindings.findChildViewById<View>(view, R.id.tvTapAgainToExit) as TextView?
            if (textView != null) {
                missingId = R.id.viewBackground
                val background = ViewBindings.findChildViewById<View>(view, R.id.viewBackground)
                if (background != null) {
                    return@lazy ExitDialogBinding(view as ConstraintLayout, _binding, textView, background)
                }
            }
        }
        throw java.lang.NullPointerException("Missing required view with ID: " + (view.resources.getResourceName(missingId)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val behavior = (dialog as BottomSheetDialog).behavior
        // State 3 is BottomSheetBehavior.STATE_EXPANDED; with dragging off, the user cannot swipe
        // the sheet away.
        behavior.isDraggable = false
        behavior.setState(3)
        (dialog as BottomSheetDialog).setOnKeyListener(DismissOnBackKeyListener(this))

        ViewUtils.setThrottledClickListener(binding.tvTapAgainToExit, FinishAndDismissAction(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ad goes into the root view of the ad frame, tagged with the dialog_exit_app
        // placement.
        Analytics.Holder.INSTANCE.showNativeAd(requireActivity(), binding.nativeAdLayout.rootView, "dialog_exit_app")
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogRequiredFragment

    companion object {
        /** The sheet's initial state as DismissOnBackKeyListener reads it. */
        const val INITIAL_STATE = 0
    }
}
