/*
 * Inflates the small native ad layout, verifies five required children in turn, and wraps the root
 * NativeAdView. The first missing child ends the search and causes a NullPointerException naming
 * its resource.
 */
package ads.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valledex.daltavia.R;
import com.zenlavo.ads.customview.BorderImageView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class NativeAdSmallBinding implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    public NativeAdSmallBinding(@NonNull NativeAdView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static NativeAdSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated detached from any parent; the caller is responsible for attaching the returned
        // root.
        View root = inflater.inflate(R.layout.ad_native_admob_small_bot, null, false);
        // Tracks the ID of the current lookup so the error path can report which one failed.
        int id;
        missingId:
        {
            // Lookups stop at the first null, so only one missing ID is ever reported per call.
            id = R.id.imgIcon;
            BorderImageView imgIcon = (BorderImageView) ViewBindings.findChildViewById(root, id);
            if (imgIcon == null) break missingId;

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

            // Requires the layout's root element to be a NativeAdView; any other type throws
            // ClassCastException here.
            NativeAdView nativeAdView = (NativeAdView) root;
            return new NativeAdSmallBinding(nativeAdView);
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
