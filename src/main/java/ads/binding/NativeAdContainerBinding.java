/*
 * Binds a FrameLayout root and its child FrameLayout with ID native_ad_container, keeping both.
 * bind searches for the child and either builds the binding or throws NullPointerException naming
 * the missing ID; getRootFrame and getRoot expose the same root, the first typed as FrameLayout.
 */
package ads.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.valledex.daltavia.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class NativeAdContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout nativeAdContainer;

    public NativeAdContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout nativeAdContainer) {
        this.rootView = rootView;
        this.nativeAdContainer = nativeAdContainer;
    }

    @NonNull
    public static NativeAdContainerBinding bind(@NonNull View rootView) {
        String missingId;
        missingId:
        {
            FrameLayout nativeAdContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.native_ad_container);
            if (nativeAdContainer == null) {
                missingId = rootView.getResources().getResourceName(R.id.native_ad_container);
                // Leaving the labeled block skips the return below, so only a failed lookup
                // reaches the throw.
                break missingId;
            }
            // The root is cast to FrameLayout; a root of another type fails here with
            // ClassCastException.
            return new NativeAdContainerBinding((FrameLayout) rootView, nativeAdContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final FrameLayout getRootFrame() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
