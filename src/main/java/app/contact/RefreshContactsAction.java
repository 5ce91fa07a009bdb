/*
 * Wraps ContactActivity.refreshContacts as a no-argument Kotlin function so it can be passed as a
 * callback. Each invoke runs it once on the stored activity and returns Unit.
 */
package app.contact;

import com.valledex.daltavia.ui.component.contact.ContactActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshContactsAction extends Lambda implements Function0 {
    public final ContactActivity activity;

    public RefreshContactsAction(ContactActivity contactActivity) {
        super(0);
        this.activity = contactActivity;
    }

    @Override
    public final Object invoke() {
        ContactActivity.refreshContacts(this.activity);
        return Unit.INSTANCE;
    }
}
