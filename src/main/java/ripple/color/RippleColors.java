package ripple.color;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.graphics.ColorUtils;

/**
 * Helpers for deriving ripple colors from ColorStateLists and state sets.
 */
public final class RippleColors {

    public static final int[] statePressed = new int[] {android.R.attr.state_pressed};
    public static final int[] stateSelectedPressed =
            new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] stateSelected = new int[] {android.R.attr.state_selected};
    public static final int[] stateEnabledPressed =
            new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

    public static final String logTag = RippleColors.class.getSimpleName();

    /** Resolves the color for the given state list and states, with its alpha doubled up to 255. */
    public static int getRippleColor(@Nullable ColorStateList colorStateList, int[] states) {
        // A null list gives 0, which is fully transparent.
        int color = 0;
        if (colorStateList != null) {
            color = colorStateList.getColorForState(states, colorStateList.getDefaultColor());
        }
        // The alpha is doubled and capped: alpha 64 becomes 128, and alpha 200 becomes 255 instead
        // of 400.
        return ColorUtils.setAlphaComponent(color, Math.min(2 * Color.alpha(color), 255));
    }

    /**
     * Returns the given list, or a transparent one for null. On API 27 and lower it warns when the
     * default color is transparent but the enabled and pressed color is not.
     */
    @NonNull
    public static ColorStateList sanitizeColor(@Nullable ColorStateList color) {
        if (color != null) {
            // O_MR1 is API 27. The check only logs, and the list is returned unchanged either way.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                    && Color.alpha(color.getDefaultColor()) == 0
                    && Color.alpha(color.getColorForState(stateEnabledPressed, Color.TRANSPARENT))
                    != 0) {
                Log.w(
                        logTag,
                        "Use a non-transparent color for the default color as it will be used to finish"
                                + " ripple animations.");
            }
        } else {
            color = ColorStateList.valueOf(Color.TRANSPARENT);
        }
        return color;
    }

    /** Returns {@code true} if the enabled state is set, and a focused, pressed or hovered one too. */
    public static boolean isEnabledAndActive(@NonNull int[] stateSet) {
        boolean hasEnabled = false;
        boolean hasActive = false;
        // Order does not matter, and other states are ignored. An empty array returns false.
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                hasEnabled = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                hasActive = true;
            }
        }
        return hasEnabled && hasActive;
    }
}
