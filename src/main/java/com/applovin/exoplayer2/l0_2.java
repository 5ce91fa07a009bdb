package com.applovin.exoplayer2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * App code that R8 placed in a library package. Kind 4 is the purchase listener of the launcher's
 * billing client, which only asks for the owned subscriptions: updates are not acted on there.
 */
public final class l0_2 implements PurchasesUpdatedListener {
    public final int kind;

    public l0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
