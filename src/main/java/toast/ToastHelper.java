package toast;

import android.widget.Toast;

/**
 * The app's last toast, cancelled before the next one is shown so messages don't queue up.
 */
public final class ToastHelper {
    public static Toast currentToast;

    private ToastHelper() {
    }
}
