/*
 * Holds a FrameLayout root and a child container passed in by the caller; no lookup happens here,
 * so the caller must supply a matching pair.
 */
package ads.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class NativeAdFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout nativeAdContainer;

    public NativeAdFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout nativeAdContainer) {
        this.rootView = rootView;
        this.nativeAdContainer = nativeAdContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
