package com.applovin.exoplayer2.d;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * App code that R8 placed in a library package: the purchase listener of the application's
 * billing client, which only checks the owned subscriptions at start.
 */
public final class v_2 implements PurchasesUpdatedListener {
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
