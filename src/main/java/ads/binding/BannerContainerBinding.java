/*
 * Binds a LinearLayout root whose layout must contain a child with ID banner_container. bind
 * confirms that child exists, then keeps only the root; otherwise it throws NullPointerException
 * naming the missing resource.
 */
package ads.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.valledex.daltavia.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BannerContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public BannerContainerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static BannerContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            LinearLayout bannerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.banner_container);
            if (bannerContainer != null) {
                // The root itself is cast to LinearLayout, so a root of another type fails with
                // ClassCastException even when the child is present.
                return new BannerContainerBinding((LinearLayout) rootView);
            }
            id = R.id.banner_container;
        }
        // Control reaches here only when the lookup above failed; the numeric ID is turned into
        // its full resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
