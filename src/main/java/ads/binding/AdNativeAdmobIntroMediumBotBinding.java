/*
 * Wraps an inflated NativeAdView as a view binding; it looks up no child views, and getRoot
 * returns the same view passed to the constructor.
 */
package ads.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;

public final class AdNativeAdmobIntroMediumBotBinding implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    public AdNativeAdmobIntroMediumBotBinding(@NonNull NativeAdView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
