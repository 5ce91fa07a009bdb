package com.applovin.exoplayer2.a;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * App code that R8 placed in a library package (its SDK lambdas are not kept): reports the revenue
 * of a paid ad event to Adjust.
 */
public final class s_2 implements OnPaidEventListener {
    public final int a;

    public s_2(int mode) {
        a = mode;
    }

    @Override
    public final void onPaidEvent(AdValue it) {
        long valueMicros = it.getValueMicros();
        String currencyCode = it.getCurrencyCode();
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
        // Micros become currency units; for example, 1,500,000 micros is 1.5.
        double revenue = valueMicros / 1000000.0f;
        // The same amount and currency are reported twice, as ad revenue and on an event.
        adRevenue.setRevenue(revenue, currencyCode);
        Adjust.trackAdRevenue(adRevenue);
        AdjustEvent adjustEvent = new AdjustEvent("EVENT_TOKEN");
        adjustEvent.setRevenue(revenue, currencyCode);
        Adjust.trackEvent(adjustEvent);
    }
}
