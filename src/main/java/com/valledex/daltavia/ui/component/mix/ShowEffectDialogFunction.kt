/*
 * Shows the effect dialog at the bottom of the screen, above the bottom fragment. Its go button
 * opens EffectGoClick through a throttled listener.
 */
package com.valledex.daltavia.ui.component.mix

import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import com.valledex.daltavia.R
import app.mix.OpenPremiumAction as EffectGoClick
import app.util.ViewUtils
import app.databinding.EffectProDialogBinding as DialogEffectBinding

internal class ShowEffectDialogFunction(private val activity: MixActivity) : () -> Unit {
    override fun invoke() {
        // Returns early if a dialog is already showing, so repeated calls never stack dialogs. A
        // dialog that exists but is no longer showing is replaced by a new instance.
        if (activity.effectDialog != null && activity.effectDialog!!.isShowing) {
            return
        }

        val dialogBuilder = AlertDialog.Builder(activity, R.style.SetAnimationAlertDialog)
        val dialogEffectBinding = DialogEffectBinding.inflate(activity.layoutInflater)

        dialogBuilder.setView(dialogEffectBinding.root)
        activity.effectDialog = dialogBuilder.create()

        // Set gravity to show the dialog at the bottom of the screen
        activity.effectDialog!!.window?.attributes?.gravity = Gravity.BOTTOM

        // Calculate y offset
        val y = activity.binding.fragmentBottom.height + ViewUtils.dpToPx(
            activity.binding.root,
            12
        ).toInt()
        // The offset is the bottom fragment's height plus 12 dp. For example, a 300 px fragment
        // with 12 dp converting to 24 px gives y = 324.
        activity.effectDialog!!.window?.attributes?.y = y

        activity.effectDialog!!.show()

        ViewUtils.setThrottledClickListener(
            dialogEffectBinding.goButton,
            EffectGoClick(activity)
        )
    }
}
