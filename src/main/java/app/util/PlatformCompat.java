/*
 * Thin calls to platform APIs added in Android 10 (API 29): requesting the call-screening role and
 * setting tappable-element insets. Callers must check the SDK level first.
 */
package app.util;

import android.app.role.RoleManager;
import android.content.Intent;
import android.graphics.Insets;
import android.view.WindowInsets;

public final class PlatformCompat {
    public static Intent createCallScreeningIntent(RoleManager roleManager) {
        return roleManager.createRequestRoleIntent("android.app.role.CALL_SCREENING");
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
