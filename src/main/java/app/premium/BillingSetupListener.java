package app.premium;

import com.valledex.daltavia.ui.component.premium.PremiumActivity;

import java.util.Arrays;

import app.audio.CallbackHandler;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;

public final class BillingSetupListener implements BillingClientStateListener {

    public final PremiumActivity activity;

    public BillingSetupListener(PremiumActivity premiumActivity) {
        this.activity = premiumActivity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Only response code 0 (OK) starts the product query. Other results are ignored.
        if (billingResult.getResponseCode() == 0) {
            PremiumActivity premiumActivity = this.activity;
            QueryProductDetailsParams.Product[] products = new QueryProductDetailsParams.Product[1];
            // This is the single subscription product that is queried.
            products[0] = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("asian_mobile_ringtone").setProductType("subs").build();
            // The builder rejects parameters the query cannot take: an empty list, or products of
            // different types, not counting "play_pass_subs".
            QueryProductDetailsParams productDetailsParams =
                    QueryProductDetailsParams.newBuilder().setProductList(Arrays.asList(products)).build();
            BillingClient billingClient = premiumActivity.billingClient;
            // A client that is not ready, or a query that fails, answers with its error result and
            // an empty list.
            billingClient.queryProductDetailsAsync(productDetailsParams,
                    new CallbackHandler(premiumActivity, 4));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // Every disconnect starts a new connection with a new listener at once, so a successful
        // reconnect runs the product query again.
        PremiumActivity premiumActivity = this.activity;
        BillingClient billingClient = premiumActivity.billingClient;
        billingClient.startConnection(new BillingSetupListener(premiumActivity));
    }
}
