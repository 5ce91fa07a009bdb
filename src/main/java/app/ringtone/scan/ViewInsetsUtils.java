/*
 * Clears the view's window-insets animation callback by setting it to null;
 * setWindowInsetsAnimationCallback exists from API 30.
 */
package app.ringtone.scan;

import android.view.View;

public final class ViewInsetsUtils {

    public static void clearInsetsCallback(View view) {
        view.setWindowInsetsAnimationCallback(null);
    }
}
