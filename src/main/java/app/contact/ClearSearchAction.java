/*
 * Clears the contact screen's search field when invoked. It is a no-argument Kotlin function
 * object that holds the ContactActivity it acts on. It returns Unit, or throws when the activity's
 * binding has not been set yet.
 */
package app.contact;

import com.valledex.daltavia.ui.component.contact.ContactActivity;

import databinding.ActivityContactBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearSearchAction extends Lambda implements Function0 {
    public final ContactActivity activity;

    public ClearSearchAction(ContactActivity contactActivity) {
        super(0);
        this.activity = contactActivity;
    }

    @Override
    public final Object invoke() {
        ActivityContactBinding binding = this.activity.binding;
        if (binding != null) {
            binding.edtSearch.setText("");
            return Unit.INSTANCE;
        }
        // Reached only while binding is still unset; the throw after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
