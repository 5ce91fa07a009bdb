package ads.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAdView;

import views.RootBinding;

/**
 * Holds only the root native ad view. It has no inflate step and checks no children.
 */
public final class NativeAdPlainBinding implements RootBinding {
    @NonNull
    public final NativeAdView rootView;

    public NativeAdPlainBinding(@NonNull NativeAdView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
