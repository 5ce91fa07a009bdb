/*
 * Zero-argument action for an ExitConfirmDialog that finishes the host activity, if the fragment
 * still has one, and then dismisses the dialog. The activity is looked up first, while the
 * fragment is still attached.
 */
package app.home.actions;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishAndDismissAction extends Lambda implements Function0 {
    public final ExitConfirmDialog fragment;

    public FinishAndDismissAction(ExitConfirmDialog fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }

        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
