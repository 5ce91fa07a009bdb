// Stand-in for Play Billing (com.android.billingclient.api) : PurchasesUpdatedListener, told of purchases from a flow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
