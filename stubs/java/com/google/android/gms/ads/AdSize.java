// Stand-in for Google Mobile Ads (com.google.android.gms.ads) : AdSize, a banner's size in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The anchored adaptive banner for the width (dp) in the current orientation: the standard banner's height
     * scaled to the width, never more than 90dp or 15% of the screen height, never less than 50dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Configuration configuration = context.getResources().getConfiguration();
        int screenHeightDp = configuration.screenHeightDp > 0
                ? configuration.screenHeightDp : Math.round(metrics.heightPixels / metrics.density);
        int limit = Math.min(90, Math.round(screenHeightDp * 0.15f));
        int scaled;
        if (width > 655) {
            scaled = Math.round(width / 728.0f * 90.0f);
        } else if (width > 632) {
            scaled = 81;
        } else if (width > 526) {
            scaled = Math.round(width / 468.0f * 60.0f);
        } else if (width > 432) {
            scaled = 68;
        } else {
            scaled = Math.round(width / 320.0f * 50.0f);
        }
        return new AdSize(width, Math.max(Math.min(scaled, limit), 50));
    }
}
