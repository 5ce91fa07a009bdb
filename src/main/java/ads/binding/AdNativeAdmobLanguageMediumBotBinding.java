/*
 * Holds an already-inflated NativeAdView as a view binding without checking any child views;
 * getRoot simply returns that stored root.
 */
package ads.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;

public final class AdNativeAdmobLanguageMediumBotBinding implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    public AdNativeAdmobLanguageMediumBotBinding(@NonNull NativeAdView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
