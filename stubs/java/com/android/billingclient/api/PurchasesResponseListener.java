// Stand-in for Play Billing (com.android.billingclient.api) : PurchasesResponseListener, the queryPurchasesAsync answer.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
