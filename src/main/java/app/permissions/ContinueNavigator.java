package app.permissions;

import android.content.Intent;

import com.valledex.daltavia.ui.component.home.HomeActivity;
import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Leaves the permission screen after Continue.
 */
public final class ContinueNavigator extends Lambda implements Function0 {
    public final RequestPermissionActivity activity;

    public ContinueNavigator(RequestPermissionActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // A redirect (output, mix, merge, video) means a screen below this one asked for the
        // permission: finishing returns to it, and it checks the permission again on resume.
        if (activity.getViewModel().redirectTarget == null) {
            activity.startActivity(new Intent(activity, HomeActivity.class));
        }
        activity.finish();
        return Unit.INSTANCE;
    }
}
