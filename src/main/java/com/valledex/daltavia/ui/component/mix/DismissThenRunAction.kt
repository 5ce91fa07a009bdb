/*
 * Closes the dialog first and then runs the given action, so the action always executes after
 * dismissal.
 */
package com.valledex.daltavia.ui.component.mix

import androidx.appcompat.app.AlertDialog

internal class DismissThenRunAction(private val dialog: AlertDialog, private val action: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        action()
    }
}
