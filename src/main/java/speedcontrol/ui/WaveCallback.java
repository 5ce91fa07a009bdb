/*
 * One-shot global layout listener that SpeedControlHandler adds to the speed seekbar in
 * onViewCreated. On the first layout pass it unregisters itself and sets the thumb to the view
 * model's pendingSpeed, repeating what refreshSpeedUi did before layout. The binding must still be
 * set when the pass arrives, or the check throws.
 */
package speedcontrol.ui;

import android.view.ViewTreeObserver;

import app.databinding.SpeedSheetBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 *  Positions the seekbar thumb once, after the first layout pass
 */
public final class WaveCallback implements ViewTreeObserver.OnGlobalLayoutListener {

    public final SpeedControlHandler fragment;

    @Override
    public final void onGlobalLayout() {
        SpeedControlHandler speedControlHandler = this.fragment;
        SpeedSheetBinding speedSheetBinding = speedControlHandler.binding;
        if (speedSheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The listener removes itself first, so later layout passes never run it again and cannot
        // move the thumb back to pendingSpeed after the user has dragged it.
        speedSheetBinding.speedSeekBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        SpeedSheetBinding speedSheetBinding2 = speedControlHandler.binding;
        if (speedSheetBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        float f = speedControlHandler.getViewModel().pendingSpeed;
        speedSheetBinding2.speedSeekBar.setThumbProgress(f);
    }

    public WaveCallback(SpeedControlHandler speedControlHandler) {
        this.fragment = speedControlHandler;
    }
}
