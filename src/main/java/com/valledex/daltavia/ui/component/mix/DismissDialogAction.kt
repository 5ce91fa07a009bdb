/*
 * Closes the wrapped dialog when invoked, as a no-argument callback.
 */
package com.valledex.daltavia.ui.component.mix

import androidx.appcompat.app.AlertDialog

internal class DismissDialogAction(private val dialog: AlertDialog) : () -> Unit {
    override fun invoke() = dialog.dismiss()
}
