package androidx.recyclerview.widget;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * App code that R8 placed in a library package: the end of the launcher's remote config fetch,
 * which only reports the outcome; the switches are read later from the activated values.
 */
public final class g implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        Log.d("RemoteConfig", "Fetch and activate " + (task.isSuccessful() ? "completed" : "failed"));
    }
}
