package app.premium;

import com.valledex.daltavia.ui.component.premium.PremiumActivity;
import com.google.android.gms.internal.play_billing.zzaf;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import mc.c0_2;

import app.audio.CallbackHandler;

import billing.c_2;
import billing.d_2;
import billing.g0_2;
import billing.h0_2;
import billing.k_2;
import billing.w;
import billing.x_2;

public final class BillingSetupListener implements d_2 {

    public final PremiumActivity activity;

    public BillingSetupListener(PremiumActivity premiumActivity) {
        this.activity = premiumActivity;
    }

    @Override
    public final void a(com.android.billingclient.api.a_2 billingResult) {
        // Only response code 0 (OK) starts the product query. Other results are ignored.
        if (billingResult.a == 0) {
            PremiumActivity premiumActivity = this.activity;
            k_2.b_2[] products = new k_2.b_2[1];
            k_2.b_2.a_2 productBuilder = new k_2.b_2.a_2();
            // This is the single subscription product that is queried.
            productBuilder.a = "asian_mobile_ringtone";
            productBuilder.b = "subs";
            products[0] = new k_2.b_2(productBuilder);
            c0_2<k_2.b_2> productList = new c0_2<>(Arrays.asList(products));
            k_2.a_2 paramsBuilder = new k_2.a_2();
            // Both checks reject parameters the query cannot take: an empty list, or products of
            // different types, not counting "play_pass_subs".
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet<String> productTypes = new HashSet<>();
            for (k_2.b_2 product : productList) {
                if (!"play_pass_subs".equals(product.b)) {
                    productTypes.add(product.b);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            paramsBuilder.a = zzaf.zzj(productList);
            k_2 productDetailsParams = new k_2(paramsBuilder);
            c_2 billingClient = premiumActivity.billingClient;
            CallbackHandler callbackHandler = new CallbackHandler(premiumActivity, 4);
            // If the client is not ready, the callback gets the error result with an empty list
            // and no query is sent.
            if (!billingClient.b()) {
                x_2 logger = billingClient.f;
                com.android.billingclient.api.a_2 notReadyResult = com.android.billingclient.api.b_2.j;
                logger.a(w.a(2, 7, notReadyResult));
                callbackHandler.b(notReadyResult, new ArrayList<>());
                return;
            }
            // If product-details querying is unsupported, the callback gets the unsupported result
            // and an empty list.
            if (!billingClient.p) {
                zzb.zzk("BillingClient", "Querying product details is not supported.");
                x_2 logger = billingClient.f;
                com.android.billingclient.api.a_2 unsupportedResult = com.android.billingclient.api.b_2.o;
                logger.a(w.a(20, 7, unsupportedResult));
                callbackHandler.b(unsupportedResult, new ArrayList<>());
                return;
            }
            // A null return counts as failure. The result from f() is logged and passed to the
            // callback with an empty list.
            if (billingClient.h(new g0_2(billingClient, productDetailsParams, callbackHandler), 30000L, new h0_2(billingClient, callbackHandler), billingClient.d()) == null) {
                com.android.billingclient.api.a_2 failedResult = billingClient.f();
                billingClient.f.a(w.a(25, 7, failedResult));
                callbackHandler.b(failedResult, new ArrayList<>());
            }
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // Every disconnect starts a new connection with a new listener at once, so a successful
        // reconnect runs the product query again.
        PremiumActivity premiumActivity = this.activity;
        c_2 billingClient = premiumActivity.billingClient;
        billingClient.c(new BillingSetupListener(premiumActivity));
    }
}
