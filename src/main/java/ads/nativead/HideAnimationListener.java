/*
 * Animation listener that takes the shimmer placeholder out of the layout once its hide animation
 * finishes.
 */
package ads.nativead;

import android.view.View;
import android.view.animation.Animation;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class HideAnimationListener implements Animation.AnimationListener {
    public final View view;

    public HideAnimationListener(ShimmerFrameLayout view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        System.out.print((Object) null);
        // GONE rather than INVISIBLE, so the placeholder stops taking space after the fade-out.
        view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        System.out.print((Object) null);
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        System.out.print((Object) null);
    }
}
