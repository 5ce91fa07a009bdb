package converter;

import android.net.Uri;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.valledex.daltavia.ui.component.convertaudio.ConvertAudioActivity;
import com.valledex.daltavia.ui.component.merge.MergeActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import adcontrol.AdController;
import ads.nativead.AdManager;
import holder.ResultHolder;
import loader.Loader;
import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;
import mix.MixViewModel;
import sync.TaskRunner;
import webbridge.BridgeMessage;
import webbridge.BridgeReply;
import webbridge.WebBridge;

import org.json.JSONException;

// Shared adapter: each callback casts the wrapped target to the type it serves.
public final class CallbackAdapter implements
        AdManager.InterstitialAdClosedListener,
        ActivityResultCallback,
        AdController.Listener,
        LogCallback,
        TaskRunner.Callable,
        Continuation,
        WebBridge.Listener
{
    /**
     * Each instance serves one interface only; calling a method meant for another target type
     * throws ClassCastException.
     */
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final boolean isAllowed() {
        // Reports whether the wrapped view model is loading; the caller uses this as its
        // permission flag.
        return ((MixViewModel) this.target).isLoading;
    }

    @Override
    public final void apply(Log result) {
        ((ResultHolder) this.target).value = result.getSessionId();
    }

    @Override
    public final void onAdClosed() {
        ConvertAudioActivity activity = (ConvertAudioActivity) this.target;
        activity.backPressCallback.remove();
    }

    @Override
    public final Object then(Task task) {
        // Completion is only attempted, so a source already finished elsewhere is left unchanged.
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            taskCompletionSource.trySetException(task.getException());
        }
        // The continuation's own task resolves to null; only the wrapped source carries the
        // result.
        return null;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MergeActivity.handleResult((MergeActivity) this.target, (ActivityResult) obj);
    }

    @Override
    public final Object execute() {
        // Runs on whatever thread the TaskRunner uses, so load must not touch views.
        return ((Loader) this.target).load();
    }

    @Override
    public final void onPostMessage(WebView webView, BridgeMessage bridgeMessage, Uri origin, boolean isMainFrame, BridgeReply bridgeReply) throws JSONException {
        ((WebViewBridgeInterface) this.target).onHandleCallback(webView, bridgeMessage, origin, isMainFrame, bridgeReply);
    }
}
