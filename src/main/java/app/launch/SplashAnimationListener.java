/*
 * Starts the next splash step: when the attached animation ends, it launches a SplashCountdown
 * with the activity and the shared animation holder, which the countdown later fills.
 */
package app.launch;

import android.view.animation.Animation;

import com.valledex.daltavia.ui.component.launch.LauncherActivity;

import kotlin.jvm.internal.Ref;

public final class SplashAnimationListener implements Animation.AnimationListener {
    public final LauncherActivity activity;
    /**
     * Shared mutable holder; SplashCountdown writes the colour-change animation into its element,
     * so everyone holding this reference sees the same Animation.
     */
    public final Ref.ObjectRef<Animation> animationRef;

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        System.out.print((Object) null);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        System.out.print((Object) null);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        new SplashCountdown(this.activity, this.animationRef).start();
    }

    public SplashAnimationListener(LauncherActivity launcherActivity, Ref.ObjectRef<Animation> animationRef) {
        this.activity = launcherActivity;
        this.animationRef = animationRef;
    }
}
