/*
 * Places the premium badge beside the add audio button after layout, or hides it for premium
 * users. It then unregisters itself, so the work runs once per registration. Passes in which the
 * button is not yet laid out do nothing and leave the listener registered.
 */
package app.mix;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import app.util.PreferencesStore;
import app.util.ViewUtils;

import databinding.MixBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AddAudioIconPositioner
        implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MixBinding binding;

    public AddAudioIconPositioner(MixBinding mixBinding) {
        this.binding = mixBinding;
    }


    @Override
    public final void onGlobalLayout() {
        MixBinding this_with = this.binding;
        boolean bl = this_with.addAudioButton.isLaidOut();
        if (bl) {
            SharedPreferences sharedPreferences = PreferencesStore.sharedPreferences;
            if (sharedPreferences == null) {
                // An unset preferences store throws here through the Kotlin lateinit check.
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            boolean isPremium = sharedPreferences.getBoolean("prefs_premium_key", false);
            ImageView imageView = this_with.premiumBadge;
            View view = this_with.addAudioButton;
            if (isPremium) {
                // Visibility 4 is View.INVISIBLE, so the badge keeps its layout space.
                imageView.setVisibility(4);
            } else {
                // This is the button's right edge in parent coordinates; for example, x 200 plus
                // width 48 gives 248 before the offset.
                float f = view.getX() + view.getWidth();
                imageView.setX(ViewUtils.dpToPx(view, -10) + f);
                imageView.setY(ViewUtils.dpToPx(view, -3));
            }
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
