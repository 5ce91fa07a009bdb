/*
 * Positions the premium badge relative to the add-audio button once that button has been laid out,
 * or hides it for premium users, using the premium flag read from shared preferences. The listener
 * runs on each global layout pass until the button reports it is laid out, then unregisters
 * itself, so the placement happens once.
 */
package app.merge;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import app.databinding.MergeBinding;
import app.util.PreferencesStore;
import app.util.ViewUtils;

public final class AddAudioIconLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MergeBinding binding;

    public AddAudioIconLayoutListener(MergeBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onGlobalLayout() {
        MergeBinding binding = this.binding;
        // Passes before the button is laid out are ignored, because getX and getWidth may not yet
        // reflect its final position.
        if (binding.ivAddAudio.isLaidOut()) {
            SharedPreferences preferences = PreferencesStore.sharedPreferences;
            boolean isPremium = preferences.getBoolean("prefs_premium_key", false);
            ImageView premiumIcon = binding.ivPremiumIcon;
            View ivAddAudio = binding.ivAddAudio;
            if (isPremium) {
                // 4 is View.INVISIBLE, so the badge is hidden but keeps its space in the layout.
                premiumIcon.setVisibility(4);
            } else {
                // Place the icon over the top-right corner of the add-audio button.
                float right = ivAddAudio.getX() + ivAddAudio.getWidth();
                premiumIcon.setX(ViewUtils.dpToPx(ivAddAudio, -10) + right);
                // Unlike X, the Y position is a fixed small negative offset and is not derived
                // from the button's Y.
                premiumIcon.setY(ViewUtils.dpToPx(ivAddAudio, -3));
            }
            ivAddAudio.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
