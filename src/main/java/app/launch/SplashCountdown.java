/*
 * Runs the middle splash step after a 1.2-second wait. It eases the logo and title partway back,
 * shows the colour overlay, and plays the colour-change animation on it. That animation is stored
 * in the shared holder, and SplashEndAnimListener is attached to it to finish the sequence.
 */
package app.launch;

import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.launch.LauncherActivity;

import app.databinding.ActivityLauncherBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SplashCountdown extends CountDownTimer {
    public final LauncherActivity activity;
    public final Ref.ObjectRef<Animation> animationRef;

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        System.out.print((Object) null);
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        LauncherActivity launcherActivity = this.activity;
        ActivityLauncherBinding activityLauncherBinding = launcherActivity.binding;
        if (activityLauncherBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The slide listeners leave the logo at x = 15 and the title at x = -15. Setting 10 and
        // -10 here pulls each 5 px back toward its layout position, with a ±1.5 px vertical nudge.
        activityLauncherBinding.logoView.animate().translationX(10.0f).setDuration(400L).translationY(1.5f).start();
        ActivityLauncherBinding activityLauncherBinding2 = launcherActivity.binding;
        if (activityLauncherBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityLauncherBinding2.titleImage.animate().translationX(-10.0f).translationY(-1.5f).setDuration(400L).start();
        this.animationRef.element = AnimationUtils.loadAnimation(launcherActivity, R.anim.anima_change_color_splash);
        ActivityLauncherBinding activityLauncherBinding3 = launcherActivity.binding;
        if (activityLauncherBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Visibility 0 is View.VISIBLE; the overlay has to be shown for its animation to be seen.
        activityLauncherBinding3.colorOverlay.setVisibility(0);
        ActivityLauncherBinding activityLauncherBinding4 = launcherActivity.binding;
        if (activityLauncherBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityLauncherBinding4.colorOverlay.startAnimation(this.animationRef.element);
        // The listener is set just after startAnimation; an Animation only begins on the next
        // drawn frame, so SplashEndAnimListener still receives onAnimationStart.
        Object obj = this.animationRef.element;
        Intrinsics.checkNotNullExpressionValue(obj, "anim");
        ((Animation) obj).setAnimationListener(new SplashEndAnimListener(launcherActivity));
    }

    public SplashCountdown(LauncherActivity launcherActivity, Ref.ObjectRef<Animation> animationRef) {
        // Total time and interval are both 1200 ms, so the timer acts as a single 1.2 s delay
        // before onFinish; onTick does no real work.
        super(1200L, 1200L);
        this.activity = launcherActivity;
        this.animationRef = animationRef;
    }
}
