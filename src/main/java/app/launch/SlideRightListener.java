/*
 * Chains a second move onto the launcher title: when the attached animation ends, it animates the
 * title image 15 pixels to the left over 400 ms.
 */
package app.launch;

import android.view.animation.Animation;

import com.valledex.daltavia.ui.component.launch.LauncherActivity;

import app.databinding.ActivityLauncherBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SlideRightListener implements Animation.AnimationListener {
    public final LauncherActivity activity;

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
        ActivityLauncherBinding activityLauncherBinding = this.activity.binding;
        // If binding is still unset, throwUninitializedPropertyAccessException throws, so the
        // throw null after it is never reached.
        if (activityLauncherBinding != null) {
            // The negative offset moves the title opposite to the logo, which SlideLeftListener
            // shifts by +15.
            activityLauncherBinding.titleImage.animate().translationX(-15.0f).setDuration(400L).start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public SlideRightListener(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }
}
