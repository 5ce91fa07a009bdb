/*
 * Acts as a no-argument callback that, only when the contact screen reports its permissions, shows
 * the search bar, focuses its text field and asks for the keyboard.
 */
package app.contact

import android.view.inputmethod.InputMethodManager
import com.valledex.daltavia.ui.component.contact.ContactActivity
import app.util.ViewUtils

class ContactSearchFocusAction(@JvmField val activity: ContactActivity) : Function0<Unit> {
    override fun invoke() {
        if (!activity.hasContactPermissions()) return
        ViewUtils.visible(activity.binding.csSearch)
        activity.binding.searchEditText.requestFocus()
        val imm = activity.getSystemService("input_method") as InputMethodManager
        imm.showSoftInput(activity.binding.searchEditText, 1)
    }
}
