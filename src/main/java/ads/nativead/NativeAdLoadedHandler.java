/*
 * Receives a loaded native ad, copies its assets into the prepared NativeAdView and puts the ad's
 * card into the screen's container. Asset views are first registered on adView by ID and then read
 * back through its getters, so each branch null-checks the view it touches. A missing asset hides
 * its view with INVISIBLE, which keeps the layout's space. After the card is inserted, the shared
 * loader's isLoading decides whether the shimmer placeholder stays on or fades out.
 */
package ads.nativead;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.applovin.exoplayer2.a.s_2;
import com.valledex.daltavia.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {
    /**
     * Gives access to the shared adLoader, which is read at the end of onNativeAdLoaded.
     */
    public final Analytics manager;
    public final Activity activity;
    public final NativeAdView adView;
    public final FrameLayout frameLayout;
    /**
     * Root of the inflated layout that is inserted into frameLayout; adView lies inside it and
     * receives the assets.
     */
    public final View cardView;
    public final ShimmerFrameLayout shimmerFrameLayout;

    public NativeAdLoadedHandler(
            Analytics manager,
            Activity activity,
            NativeAdView adView,
            FrameLayout frameLayout,
            View cardView,
            ShimmerFrameLayout shimmerFrameLayout
    ) {
        this.manager = manager;
        this.activity = activity;
        this.adView = adView;
        this.frameLayout = frameLayout;
        this.cardView = cardView;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        nativeAd.setOnPaidEventListener(new s_2(6));
        // The asset views are registered first, and the getters used below return them. A getter
        // returns null where the layout has no view with that ID, which is why every branch checks
        // for null.
        adView.setMediaView((MediaView) adView.findViewById(R.id.mediaView));
        adView.setHeadlineView(adView.findViewById(R.id.tvTitleAds));
        adView.setBodyView(adView.findViewById(R.id.tvMessageAds));
        adView.setCallToActionView(adView.findViewById(R.id.tvOpenAds));
        adView.setIconView(adView.findViewById(R.id.imgIcon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline has no null-asset branch: its text is set directly, and a null headline
        // shows as empty text.
        TextView headlineView = (TextView) adView.getHeadlineView();
        if (headlineView != null) {
            headlineView.setText(nativeAd.getHeadline());
        }

        // Body, call to action, icon, price, store, rating and advertiser all follow one pattern.
        // A null asset makes its view INVISIBLE; otherwise the view is made VISIBLE and filled.
        if (nativeAd.getBody() == null) {
            View bodyView = adView.getBodyView();
            if (bodyView != null) {
                bodyView.setVisibility(View.INVISIBLE);
            }
        } else {
            View bodyView = adView.getBodyView();
            if (bodyView != null) {
                bodyView.setVisibility(View.VISIBLE);
            }
            TextView bodyTextView = (TextView) adView.getBodyView();
            if (bodyTextView != null) {
                bodyTextView.setText(nativeAd.getBody());
            }
        }

        if (nativeAd.getCallToAction() == null) {
            View callToActionView = adView.getCallToActionView();
            if (callToActionView != null) {
                callToActionView.setVisibility(View.INVISIBLE);
            }
        } else {
            View callToActionView = adView.getCallToActionView();
            if (callToActionView != null) {
                callToActionView.setVisibility(View.VISIBLE);
            }
            TextView callToActionTextView = (TextView) adView.getCallToActionView();
            if (callToActionTextView != null) {
                callToActionTextView.setText(nativeAd.getCallToAction());
            }
        }

        if (nativeAd.getIcon() == null) {
            View iconView = adView.getIconView();
            if (iconView != null) {
                iconView.setVisibility(View.INVISIBLE);
            }
        } else {
            ImageView iconImageView = (ImageView) adView.getIconView();
            if (iconImageView != null) {
                NativeAd.Image icon = nativeAd.getIcon();
                iconImageView.setImageDrawable(icon != null ? icon.getDrawable() : null);
            }
            View iconView = adView.getIconView();
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
        }

        // Price and store views are not registered in this method, so these two branches act only
        // if adView already had such views set.
        if (nativeAd.getPrice() == null) {
            View priceView = adView.getPriceView();
            if (priceView != null) {
                priceView.setVisibility(View.INVISIBLE);
            }
        } else {
            View priceView = adView.getPriceView();
            if (priceView != null) {
                priceView.setVisibility(View.VISIBLE);
            }
            TextView priceTextView = (TextView) adView.getPriceView();
            if (priceTextView != null) {
                priceTextView.setText(nativeAd.getPrice());
            }
        }

        if (nativeAd.getStore() == null) {
            View storeView = adView.getStoreView();
            if (storeView != null) {
                storeView.setVisibility(View.INVISIBLE);
            }
        } else {
            View storeView = adView.getStoreView();
            if (storeView != null) {
                storeView.setVisibility(View.VISIBLE);
            }
            TextView storeTextView = (TextView) adView.getStoreView();
            if (storeTextView != null) {
                storeTextView.setText(nativeAd.getStore());
            }
        }

        if (nativeAd.getStarRating() == null) {
            View starRatingView = adView.getStarRatingView();
            if (starRatingView != null) {
                starRatingView.setVisibility(View.INVISIBLE);
            }
        } else {
            // The rating is read a second time and null-checked before the cast. A value such as
            // 4.5 becomes 4.5f on the RatingBar.
            Double starRating = nativeAd.getStarRating();
            if (starRating != null) {
                RatingBar ratingBar = (RatingBar) adView.getStarRatingView();
                if (ratingBar != null) {
                    ratingBar.setRating((float) starRating.doubleValue());
                }
            }
            View starRatingView = adView.getStarRatingView();
            if (starRatingView != null) {
                starRatingView.setVisibility(View.VISIBLE);
            }
        }

        if (nativeAd.getAdvertiser() == null) {
            View advertiserView = adView.getAdvertiserView();
            if (advertiserView != null) {
                advertiserView.setVisibility(View.INVISIBLE);
            }
        } else {
            TextView advertiserTextView = (TextView) adView.getAdvertiserView();
            if (advertiserTextView != null) {
                advertiserTextView.setText(nativeAd.getAdvertiser());
            }
            View advertiserView = adView.getAdvertiserView();
            if (advertiserView != null) {
                advertiserView.setVisibility(View.VISIBLE);
            }
        }

        // Called after all assets are bound, so the ad is tied to the views registered above.
        adView.setNativeAd(nativeAd);
        // The show animation plays on the ad view itself, not on the container.
        adView.startAnimation(
            AnimationUtils.loadAnimation(activity, R.anim.anim_show_ads)
        );

        // Clearing the container first leaves only this card in it, replacing any earlier ad or
        // content.
        frameLayout.removeAllViews();
        frameLayout.addView(cardView);
        // If the activity was destroyed while the ad loaded, the ad is destroyed to release it; by
        // then the card has already been added.
        if (activity.isDestroyed()) {
            nativeAd.destroy();
        } else {
            // isLoading is read from the manager's current loader. While it is still loading, the
            // placeholder stays visible and shimmering; otherwise it fades out and its shimmer
            // stops.
            if (manager.adLoader.isLoading()) {
                shimmerFrameLayout.setVisibility(View.VISIBLE);
                shimmerFrameLayout.startShimmer();
            } else {
                Analytics.hideShimmerLayout(activity, shimmerFrameLayout);
                shimmerFrameLayout.stopShimmer();
            }
        }
    }
}
