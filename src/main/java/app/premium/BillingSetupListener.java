package app.premium;

import com.valledex.daltavia.ui.component.premium.PremiumActivity;

import java.util.Arrays;
import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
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
                    (result, list) -> onProductDetailsLoaded(premiumActivity, list));
        }
    }

    /**
     * The role of app.audio.CallbackHandler.onProductDetailsLoaded (kind 4), which joins the build
     * with the screens of its other kinds. An empty list leaves the current products and prices
     * untouched. Only the first product's offers set prices, and plan ids matching none of the
     * cases are ignored.
     */
    static void onProductDetailsLoaded(PremiumActivity activity, List<ProductDetails> list) {
        PremiumViewModel viewModel = activity.getViewModel();
        if (!list.isEmpty()) {
            viewModel.getProducts().clear();
            viewModel.getProducts().addAll(list);
            List<ProductDetails.SubscriptionOfferDetails> offers = list.get(0).getSubscriptionOfferDetails();
            if (offers != null) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    // Every pricing phase of a plan is sent in list order.
                    for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
                        String price = phase.getFormattedPrice();
                        switch (offer.getBasePlanId()) {
                            case "ringtone-maker-monthly-cost":
                                viewModel.getMonthlyProductDetails().postValue(price);
                                break;
                            case "ringtone-maker-yearly-cost":
                                viewModel.getYearlyProductDetails().postValue(price);
                                break;
                            case "ringtone-maker-weekly-cost":
                                viewModel.getWeeklyProductDetails().postValue(price);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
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
