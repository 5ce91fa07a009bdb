/*
 * Completes the splash. As the colour-change animation begins, it swaps the title image for
 * another drawable. When the animation ends, it turns the root background and status bar white and
 * switches the status-bar icons to the dark style used on light backgrounds.
 */
package app.launch;

import android.view.Window;
import android.view.animation.Animation;

import com.valledex.daltavia.ui.component.launch.LauncherActivity;
import com.valledex.daltavia.R;

import app.databinding.ActivityLauncherBinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class SplashEndAnimListener implements Animation.AnimationListener {
    public final LauncherActivity activity;

    @Override
    public final void onAnimationRepeat(Animation animation) {
        System.out.print((Object) null);
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        LauncherActivity launcherActivity = this.activity;
        ActivityLauncherBinding activityLauncherBinding = launcherActivity.binding;
        if (activityLauncherBinding != null) {
            // The swap happens at animation start, so the new title is already showing while the
            // overlay's colour change plays.
            activityLauncherBinding.titleImage.setImageDrawable(ContextCompat.getDrawable(launcherActivity, com.valledex.daltavia.R.drawable.ic_ringtome_string));
            System.out.print((Object) null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        LauncherActivity launcherActivity = this.activity;
        ActivityLauncherBinding activityLauncherBinding = launcherActivity.binding;
        if (activityLauncherBinding != null) {
            // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
            activityLauncherBinding.root.setBackgroundColor(-1);
            Intrinsics.checkNotNullParameter(launcherActivity, "<this>");
            // Integer.MIN_VALUE and 67108864 are platform window-flag bits; they are set and
            // cleared before the status-bar colour is applied.
            launcherActivity.getWindow().addFlags(Integer.MIN_VALUE);
            launcherActivity.getWindow().clearFlags(67108864);
            Window window = launcherActivity.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(launcherActivity, R.color.white));
            // A light status-bar appearance draws the bar's icons dark, so they stay visible on
            // the white bar set just above.
            new WindowInsetsControllerCompat(launcherActivity.getWindow(), launcherActivity.getWindow().getDecorView()).setAppearanceLightStatusBars(true);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public SplashEndAnimListener(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }
}
