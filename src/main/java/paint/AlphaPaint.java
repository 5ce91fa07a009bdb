/*
 * Paint that clamps alpha to 0–255 and ignores text-locale lists; below API 30 it sets alpha by
 * rewriting the colour's top byte instead of calling the base setter.
 */
package paint;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import r4.PaintColors;

public final class AlphaPaint extends Paint {
    @Override
    public final void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < 30) {
            // Below API 30 the alpha is written into the top byte of the color
            int color = getColor();
            PointF point = PaintColors.point;
            // Masking with 16777215 (0xFFFFFF) keeps the RGB bits and puts the clamped alpha in
            // bits 24–31; e.g. alpha 300 is clamped to 255, giving an opaque colour.
            setColor((Math.max(0, Math.min(255, alpha)) << 24) | (color & 16777215));
            return;
        }
        PointF point = PaintColors.point;
        super.setAlpha(Math.max(0, Math.min(255, alpha)));
    }

    @Override
    public final void setTextLocales(@NonNull LocaleList localeList) {
    }

    public AlphaPaint() {
    }

    public AlphaPaint(int flags) {
        super(flags);
    }

    public AlphaPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public AlphaPaint(PorterDuff.Mode mode, int flags) {
        super(1);
        setXfermode(new PorterDuffXfermode(mode));
    }
}
