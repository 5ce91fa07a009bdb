/*
 * Adapts two callback interfaces onto one object whose target and kind are fixed at construction.
 * onAdClosed switches on kind. With kind 4, target is a HomeFragment, and the code opens the audio
 * mix screen, going through the permission screen first when needed. With any other kind, target
 * is a SelectVideoActivity, and the code finishes it. onActivityResult ignores kind and always
 * treats target as a ConvertAudioActivity, so each kind must be paired with the matching target
 * type or a cast throws ClassCastException.
 */
package app.ringtone.support;

import android.content.Context;
import android.content.Intent;

import ads.nativead.AdManager;
import ads.nativead.Analytics;
import app.home.actions.HomeFragment;
import com.valledex.daltavia.ui.component.convertaudio.ConvertAudioActivity;
import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity;
import com.valledex.daltavia.ui.component.selectaudiomix.SelectAudioMixActivity;
import com.valledex.daltavia.ui.component.selectvideotomp3.SelectVideoActivity;


import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResult;

public final class CallbackAdapter implements ActivityResultCallback, AdManager.InterstitialAdClosedListener {

    /** Selects which body {@link #onAdClosed()} runs. */
    public final int kind;
    /**
     * Held as Object; its real type depends on which callback fires and, for onAdClosed, on kind.
     */
    public final Object target;

    public CallbackAdapter(Object function, int kind) {
        this.kind = kind;
        this.target = function;
    }

    @Override
    public final void onAdClosed() {
        switch (this.kind) {
            case 4:
                HomeFragment fragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Analytics.Holder.INSTANCE.getClass();
                // The permission detour happens only when getPermissionCaseType returns 2 and
                // audio permission is missing; otherwise the mix screen opens directly.
                if (Analytics.getPermissionCaseType() == 2) {
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    if (!HomeFragment.hasAudioPermission(fragment, context)) {
                        Intent permissionIntent = new Intent(fragment.requireContext(), RequestPermissionActivity.class);
                        permissionIntent.putExtra("key_permission_redirect", "redirect_to_mix");
                        fragment.startActivity(permissionIntent);
                        // Returning here skips the direct launch below, so only one screen starts
                        // per close.
                        return;
                    }
                }
                fragment.startActivity(new Intent(fragment.requireContext(), SelectAudioMixActivity.class));
                return;

            default:
                SelectVideoActivity activity = (SelectVideoActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        ConvertAudioActivity activity = (ConvertAudioActivity) this.target;
        ActivityResult result = (ActivityResult) obj;
        int i = ConvertAudioActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // -1 is Activity.RESULT_OK; a cancelled or other result leaves the view model untouched.
        if (result.getResultCode() == -1) {
            activity.getViewModel().handleResult(activity);
        }
    }
}
