/*
 * Handles IME actions for a ContactActivity text field: unspecified, next and done hide the
 * keyboard and are consumed, and any other action is left to default handling.
 */
package app.contact;

import android.view.KeyEvent;
import android.widget.TextView;

import com.valledex.daltavia.ui.component.contact.ContactActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ContactEditorActionListener implements TextView.OnEditorActionListener {
    public final ContactActivity activity;

    public ContactEditorActionListener(ContactActivity contactActivity) {
        this.activity = contactActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int requestCode = ContactActivity.requestCode;
        ContactActivity contactActivity = this.activity;
        Intrinsics.checkNotNullParameter(contactActivity, "this$0");
        // 0, 5 and 6 are EditorInfo's IME_ACTION_UNSPECIFIED, IME_ACTION_NEXT and IME_ACTION_DONE;
        // returning false lets the field handle the rest itself.
        if (actionId != 0 && actionId != 5 && actionId != 6) {
            return false;
        }
        contactActivity.hideKeyboard();
        return true;
    }
}
