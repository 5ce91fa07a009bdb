/*
 * Small View extensions: dp-to-pixel conversion, visibility shortcuts and a click listener
 * throttled to one second.
 */
package app.util;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewUtils {
    public static final float dpToPx(View view, Number number) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(number, "dp");
        // Only Integer and Float are accepted; any other Number, such as a Double, fails the Float
        // cast. Example: 16 dp at density 2.0 gives 32 px.
        if (number instanceof Integer) {
            return view.getResources().getDisplayMetrics().density * (((Number) Integer.valueOf(number.intValue())).floatValue());
        }
        return view.getResources().getDisplayMetrics().density * ((Number) ((Float) number)).floatValue();
    }

    public static final void gone(View view) {
        view.setVisibility(8);
    }

    /**
     * 4 is View.INVISIBLE, which hides the view but keeps its layout space, unlike gone.
     */
    public static final void invisible(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(4);
    }

    public static final boolean isVisible(View view) {
        return view.getVisibility() == 0;
    }

    public static void setThrottledClickListener(View view, Function0 function0) {
        // Replaces any earlier click listener on the view; clicks within 1000 ms of the last run
        // are ignored.
        view.setOnClickListener(new ThrottledClickListener(1000L, function0));
    }

    public static final void visible(View view) {
        view.setVisibility(0);
    }

    /** The names the saved screen uses for visible and gone. */
    public static void beVisible(View view) {
        visible(view);
    }

    public static void beGone(View view) {
        gone(view);
    }
}
