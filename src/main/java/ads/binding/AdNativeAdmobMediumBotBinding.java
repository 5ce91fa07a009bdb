/*
 * Adapts a NativeAdView to the ViewBinding interface: the constructor stores the root as given,
 * and getRoot returns it unchanged with no child lookups.
 */
package ads.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;

public final class AdNativeAdmobMediumBotBinding implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    public AdNativeAdmobMediumBotBinding(@NonNull NativeAdView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
