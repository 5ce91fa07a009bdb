package app.contact;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.valledex.daltavia.ui.component.contact.ContactActivity;

import databinding.ActivityContactBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Routes touch events by type: 0 drops search focus in the contact screen, any other value hands
 * the event to the r3_2 target. The target must match the type, or the cast fails. Built without
 * that InMobi (r3_2) branch, which no app code constructs.
 */
public final class ContactTouchListener implements View.OnTouchListener {
    public final int type;
    public final KeyEvent.Callback target;

    public ContactTouchListener(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            default:
                ContactActivity contactActivity = (ContactActivity) this.target;
                int requestCode = ContactActivity.requestCode;
                Intrinsics.checkNotNullParameter(contactActivity, "this$0");
                ActivityContactBinding binding = contactActivity.binding;
                if (binding != null) {
                    binding.edtSearch.clearFocus();
                    contactActivity.hideKeyboard();
                    // Returning false leaves the touch unconsumed, so the touched view still gets
                    // it after the keyboard is hidden.
                    return false;
                }
                // Reached only when the binding was never set.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
