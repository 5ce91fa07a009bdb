package purchase;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

import ads.PurchaseManager;
import billing.BillingManager;

/**
 * Once the application's billing client is connected, asks for the owned subscriptions and keeps
 * the answer in PurchaseManager. A failed connection leaves the user unpaid.
 */
public final class BillingConnectionListener implements BillingClientStateListener {
    public final BillingManager billingManager;
    public final Context context;

    public BillingConnectionListener(BillingManager billingManager, Context context) {
        this.billingManager = billingManager;
        this.context = context;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS).build();
        billingManager.billingClient.queryPurchasesAsync(params, (result, purchases) ->
                PurchaseManager.Holder.INSTANCE.isPurchased =
                        result.getResponseCode() == BillingClient.BillingResponseCode.OK && !purchases.isEmpty());
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
