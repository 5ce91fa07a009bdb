package billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * The application's Play Billing client, used to check the user's subscriptions at start.
 */
public final class BillingManager {
    public final BillingClient billingClient;

    public BillingManager(Context context, PurchasesUpdatedListener listener) {
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(listener).build();
    }

    public final void startConnection(BillingClientStateListener listener) {
        billingClient.startConnection(listener);
    }
}
