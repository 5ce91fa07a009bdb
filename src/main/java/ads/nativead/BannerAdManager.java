package ads.nativead;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.valledex.daltavia.R;

/**
 * The banner at the bottom of a screen, one shared instance reached through BannerAdManagerHolder.
 * The banner goes into the screen's banner_container (the layout_banner_ads include); the container
 * is hidden when ads are off or the load fails.
 */
public final class BannerAdManager {
    public static final int DEFAULT_FLAG = 0;
    private static final String TAG = "BannerAdManager";

    public static final class BannerAdManagerHolder {
        public static final BannerAdManager INSTANCE = new BannerAdManager();
    }

    public final void loadBanner(Activity activity) {
        android.view.ViewGroup container = activity.findViewById(R.id.banner_container);
        if (container == null) {
            return;
        }
        // Same switch as the native ads: on until "is_enable_ads" is stored as false.
        if (!activity.getSharedPreferences("Ads_Open", Activity.MODE_PRIVATE).getBoolean("is_enable_ads", true)
                || activity.isFinishing() || activity.isDestroyed()) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.id_admob_banner));
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                (int) (metrics.widthPixels / metrics.density)));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d(TAG, "Banner failed to load: " + error.getMessage());
                container.removeAllViews();
                container.setVisibility(View.GONE);
                adView.destroy();
            }
        });
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
