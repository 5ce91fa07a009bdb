/*
 * Shows a guide layout as a bottom sheet that never rests collapsed, sits on a transparent
 * container and closes its host activity whenever it is dismissed. Tapping the guide's image
 * dismisses the sheet through SheetDismissListener, so that path also ends the activity.
 */
package app.ui.sheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valledex.daltavia.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.GuideFindAppBinding

class PermissionDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: GuideFindAppBinding

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * -1 is passed as the window animation resource, which is why the ResourceType lint check is
     * suppressed.
     */
    @SuppressLint("ResourceType")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            setWindowAnimations(-1)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GuideFindAppBinding.inflate(layoutInflater)
        // skipCollapsed makes a downward drag hide the sheet instead of stopping at the collapsed
        // state.
        dialog?.run {
            if (this is BottomSheetDialog) {
                // the behavior getter creates the behavior on first access
                behavior.skipCollapsed = true
            }
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Any dismissal, whether by drag, outside tap or the image listener, finishes the host
        // activity along with the sheet.
        activity?.finish()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent is the sheet's container; clearing its tint and colour lets the layout's own
        // background show without the default sheet backdrop.
        view.parent.let { parent ->
            (parent as View).run {
                backgroundTintMode = PorterDuff.Mode.CLEAR
                backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                setBackgroundColor(Color.TRANSPARENT)
            }
        }

        val dismissListener = SheetDismissListener(this)

        binding.image.setOnClickListener(dismissListener)

    }

    /**
     * onCreateDialog builds the dialog with this style.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogRequiredFragment
    }
}
