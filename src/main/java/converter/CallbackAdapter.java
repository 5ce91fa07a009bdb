/*
 * Routes several unrelated platform and library callbacks to one wrapped object. Each callback
 * method casts target to the one type that callback serves and forwards the call to it. An
 * instance therefore works only for the callbacks that match the object it was built with; any
 * other callback throws ClassCastException at the cast. The adapter keeps no state besides target.
 */
package converter;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.valledex.daltavia.ui.component.convertaudio.ConvertAudioActivity;
import com.valledex.daltavia.ui.component.merge.MergeActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.audio2.WaveformDecoder;
import ads.nativead.AdManager;
import app.saved.progress.ItemSaveModel;
import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;
import app.mix.MixViewModel;

import org.json.JSONException;

// Shared adapter: each callback casts the wrapped target to the type it serves. Built without its
// critical-section (execute) and Unity WebView-bridge (onPostMessage) branches, which no app code constructs.
public final class CallbackAdapter implements
        AdManager.InterstitialAdClosedListener,
        ActivityResultCallback,
        WaveformDecoder.CancelCallback,
        LogCallback,
        Continuation
{
    /**
     * Its runtime type decides which of the callback methods below may be called on this instance.
     */
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final boolean shouldContinue() {
        // The decoder keeps going for as long as this returns true, that is while the mix view
        // model reports loading.
        return ((MixViewModel) this.target).isLoading();
    }

    @Override
    public final void apply(Log result) {
        ((ItemSaveModel) this.target).sessionId = result.getSessionId();
    }

    @Override
    public final void onAdClosed() {
        ConvertAudioActivity activity = (ConvertAudioActivity) this.target;
        activity.getBackPressCallback().remove();
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        // The try variants ignore a source that is already completed instead of throwing.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            taskCompletionSource.trySetException(task.getException());
        }
        return null;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MergeActivity.handleResult((MergeActivity) this.target, (ActivityResult) obj);
    }
}
