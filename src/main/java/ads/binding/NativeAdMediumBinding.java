/*
 * Inflates the medium native ad layout and checks that all six required children exist before
 * wrapping the root NativeAdView. On the first missing child it throws NullPointerException naming
 * that resource; the binding keeps only the root.
 */
package ads.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valledex.daltavia.R;
import com.zenlavo.ads.customview.BorderImageView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class NativeAdMediumBinding implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    public NativeAdMediumBinding(@NonNull NativeAdView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static NativeAdMediumBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is not attached anywhere and layout
        // params from a parent are not applied; the caller must add it to a container.
        View root = inflater.inflate(R.layout.ad_native_admob_home_medium_bot, null, false);
        // id always holds the ID most recently searched, so after a break it names the exact view
        // that was missing.
        int id;
        missingId:
        {
            // Checks run in this order and stop at the first failure: if both imgIcon and tvAds
            // are absent, only imgIcon is reported.
            id = R.id.imgIcon;
            BorderImageView imgIcon = (BorderImageView) ViewBindings.findChildViewById(root, id);
            if (imgIcon == null) break missingId;

            // mediaView is the only child this layout requires beyond the small layout's set.
            id = R.id.mediaView;
            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(root, id);
            if (mediaView == null) break missingId;

            id = R.id.tvAds;
            TextView tvAds = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvAds == null) break missingId;

            id = R.id.tvMessageAds;
            TextView tvMessageAds = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvMessageAds == null) break missingId;

            id = R.id.tvOpenAds;
            TextView tvOpenAds = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvOpenAds == null) break missingId;

            id = R.id.tvTitleAds;
            TextView tvTitleAds = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvTitleAds == null) break missingId;

            // The root of the inflated layout must itself be a NativeAdView, or this cast throws
            // ClassCastException.
            NativeAdView nativeAdView = (NativeAdView) root;
            return new NativeAdMediumBinding(nativeAdView);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
