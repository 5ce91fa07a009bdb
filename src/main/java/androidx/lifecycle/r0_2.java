package androidx.lifecycle;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * The app's MIUI overlay checks that R8 merged into this library package (only the members
 * ScopedStorageHelper and the overlay toggles call): k() tells a MIUI device, j(op, context) checks
 * one of its extra app-ops (10020, 10021), h(context) opens its permission editor for this app.
 */
public final class r0_2 {
    private r0_2() {
    }

    public static boolean k() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean j(int op, Context context) {
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Object mode = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                    .invoke(manager, op, android.os.Process.myUid(), context.getPackageName());
            return Integer.valueOf(AppOpsManager.MODE_ALLOWED).equals(mode);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    public static Intent h(Context context) {
        return new Intent("miui.intent.action.APP_PERM_EDITOR").putExtra("extra_pkgname", context.getPackageName());
    }
}
