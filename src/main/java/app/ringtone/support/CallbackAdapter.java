package app.ringtone.support;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import ads.nativead.AdManager;
import ads.nativead.Analytics;
import app.home.actions.HomeFragment;
import com.valledex.daltavia.ui.component.convertaudio.ConvertAudioActivity;
import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity;
import com.valledex.daltavia.ui.component.selectaudiomix.SelectAudioMixActivity;
import com.valledex.daltavia.ui.component.selectvideotomp3.SelectVideoActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.StringWriter;
import java.util.concurrent.ExecutorService;

import kc.s0_2;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.ranges.RangesKt;
import androidx.activity.result.ActivityResult;

/**
 * One class serves several single-method interfaces. target is cast to whatever type the called
 * method expects, so an instance only works for the interface its target fits.
 */
public final class CallbackAdapter implements TransferFunction, com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.sdk.d.e_2.a_2, ActivityResultCallback, AdManager.InterstitialAdClosedListener, com.google.android.gms.tasks.Continuation, ba.e_2 {

    /** Selects which body {@link #onAdClosed()} runs. */
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object function, int kind) {
        this.kind = kind;
        this.target = function;
    }

    /**
     * Encodes the session event as text, logs it and returns its bytes. If the encoder throws
     * IOException, whatever was written so far is still logged and returned.
     */
    @Override
    public final Object apply(Object input) {
        kd.j_2 owner = (kd.j_2) this.target;
        kd.r value = (kd.r) input;
        owner.getClass();
        xc.d_2 encoder = kd.s_2.a;
        encoder.getClass();
        StringWriter output = new StringWriter();
        try {
            encoder.a(value, output);
        } catch (IOException unused) {
        }
        String logMessage = output.toString();
        Intrinsics.checkNotNullExpressionValue(logMessage, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        Log.d("EventGDTLogger", "Session Event: ".concat(logMessage));
        byte[] encodedBytes = logMessage.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(encodedBytes, "this as java.lang.String).getBytes(charset)");
        return encodedBytes;
    }

    @Override
    public final void onAdClosed() {
        // kind 4 opens the audio mix flow; every other value finishes the SelectVideoActivity
        // target.
        switch (this.kind) {
            case 4:
                HomeFragment fragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Analytics.Holder.INSTANCE.getClass();
                // For permission case 2 without audio permission, RequestPermissionActivity opens
                // first, and redirect_to_mix tells it where to go next.
                if (Analytics.getPermissionCaseType() == 2) {
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    if (!HomeFragment.hasAudioPermission(fragment, context)) {
                        Intent permissionIntent = new Intent(fragment.requireContext(), RequestPermissionActivity.class);
                        permissionIntent.putExtra("key_permission_redirect", "redirect_to_mix");
                        fragment.startActivity(permissionIntent);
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
    public final Object then(Task task) {
        TaskCompletionSource tcs = (TaskCompletionSource) this.target;
        ExecutorService executorService = s0_2.a;
        // A failed task whose exception is null leaves tcs incomplete.
        if (!task.isSuccessful()) {
            if (task.getException() != null) {
                tcs.setException(task.getException());
            }
            return null;
        } else {
            tcs.setResult(task.getResult());
            return null;
        }
    }

    @Override
    public final double transfer(double x) {
        RgbColorSpace rgbColorSpace = (RgbColorSpace) this.target;
        Intrinsics.checkNotNullParameter(rgbColorSpace, "this$0");
        // Applies the target's raw OETF, then passes the result with the space's min and max to
        // RangesKt.coerceIn.
        return RangesKt.coerceIn(rgbColorSpace.oetfRaw.transfer(x), rgbColorSpace.min, rgbColorSpace.max);
    }

    @Override
    public final Object getUpdatedValue(Object value) {
        return com.applovin.impl.sdk.d.g.b((Long) this.target, (Long) value);
    }

    @Override
    public final void invoke(Object event) {
        com.applovin.exoplayer2.a.a_2.h((com.applovin.exoplayer2.a.b_2.a_2) this.target, (com.applovin.exoplayer2.a.b_2) event);
    }

    @Override
    public final void onActivityResult(Object obj) {
        ConvertAudioActivity activity = (ConvertAudioActivity) this.target;
        ActivityResult result = (ActivityResult) obj;
        int i = ConvertAudioActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // -1 is Activity.RESULT_OK; any other result code leaves the view model untouched.
        if (result.getResultCode() == -1) {
            activity.getViewModel().reload(activity);
        }
    }
}
