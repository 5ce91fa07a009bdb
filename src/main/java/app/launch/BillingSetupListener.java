/*
 * Reacts to the billing client finishing its connection. When setup succeeds, it asks for the
 * user's subscription purchases and passes the asynchronous result to h0_2, together with the
 * setup result, the launcher activity and the context.
 */
package app.launch;

import android.content.Context;

import com.applovin.exoplayer2.analytics.h0_2;

import com.android.billingclient.api.BillingClient;
import com.valledex.daltavia.ui.component.launch.LauncherActivity;

import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

public final class BillingSetupListener implements BillingClientStateListener {
    public final LauncherActivity activity;
    public final BillingClient client;
    public final Context context;

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // 0 is the billing library's OK response code; any other setup result is dropped, with no
        // purchase query and no retry.
        if (billingResult.getResponseCode() == 0) {
            QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
            builder.setProductType("subs");
            this.client.queryPurchasesAsync(builder.build(), new h0_2(billingResult, this.activity, this.context));
        }
    }

    /**
     * Left empty, so a lost connection is not re-established here.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }

    /**
     * Both the activity and the context arrive as LauncherActivity references; the context field
     * just holds the second one typed as Context.
     */
    public BillingSetupListener(BillingClient billingClient, LauncherActivity launcherActivity, LauncherActivity launcherActivity2) {
        this.client = billingClient;
        this.activity = launcherActivity;
        this.context = launcherActivity2;
    }
}
