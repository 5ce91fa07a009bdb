/*
 * Stores a NativeAdView root for the ViewBinding interface; nothing is inflated or searched, and
 * getRoot returns exactly the view supplied at construction.
 */
package ads.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;

public final class AdNativeAdmobPermissionMediumBotBinding implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    public AdNativeAdmobPermissionMediumBotBinding(@NonNull NativeAdView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
