package app.launch;

import android.content.Context;

import com.applovin.exoplayer2.analytics.h0_2;
import com.valledex.daltavia.ui.component.launch.LauncherActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BillingSetupListener implements t4.d_2 {
    public final LauncherActivity activity;
    public final t4.b_2 client;
    public final Context context;

    @Override
    public final void a(com.android.billingclient.api.a_2 billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only result code 0 leads to a query, for product type "subs". Any other code ends setup
        // here without a query.
        if (billingResult.a == 0) {
            t4.l_2.a_2 builder = new t4.l_2.a_2();
            builder.a = "subs";
            this.client.a(builder.a(), new h0_2(billingResult, this.activity, this.context));
        }
    }

    /**
     * A lost connection is not retried from here.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }

    public BillingSetupListener(t4.c_2 billingClient, LauncherActivity launcherActivity, LauncherActivity launcherActivity2) {
        this.client = billingClient;
        this.activity = launcherActivity;
        this.context = launcherActivity2;
    }
}
