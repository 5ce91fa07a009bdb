package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** {@link ClickableSpan} that performs an accessibility action when clicked. */
public final class AccessibilityClickableSpan extends ClickableSpan {

    /** Key used in {@link Bundle} objects passed to Android accessibility actions. */
    private static final String ACCESSIBILITY_CLICKABLE_SPAN_ID =
            "ACCESSIBILITY_CLICKABLE_SPAN_ID";

    public final int spanId;
    public final int virtualViewId;
    public final AccessibilityNodeInfoCompat host;

    /**
     * Creates new ClickableSpan with given ID (to be passed through the accessibility action
     * bundle).
     *
     * @param spanId the ID of the span
     * @param host the accessibility action host
     * @param virtualViewId the value passed as the action to perform
     */
    public AccessibilityClickableSpan(
            int spanId, @NonNull AccessibilityNodeInfoCompat host, int virtualViewId) {
        this.spanId = spanId;
        this.host = host;
        this.virtualViewId = virtualViewId;
    }

    @Override
    public final void onClick(@NonNull View view) {
        Bundle arguments = new Bundle();
        // A new Bundle is built on each click, and it holds only the span id under this key.
        arguments.putInt(ACCESSIBILITY_CLICKABLE_SPAN_ID, spanId);

        // virtualViewId is passed as the first argument of performAction, together with the bundle
        // carrying spanId.
        host.unwrap()
                .performAction(
                        virtualViewId,
                        arguments);
    }
}
