/*
 * Static wrappers that read and set an AccessibilityEvent's content change types by calling the
 * event's own methods, and are marked as needing KitKat or newer.
 */
package app.accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.KITKAT)
public final class AccessibilityEventCompat {

    public static int getContentChangeTypes(AccessibilityEvent event) {
        return event.getContentChangeTypes();
    }

    public static void setContentChangeTypes(AccessibilityEvent event, int types) {
        event.setContentChangeTypes(types);
    }

}
