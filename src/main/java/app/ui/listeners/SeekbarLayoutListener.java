package app.ui.listeners;

import android.view.ViewTreeObserver;

import com.valledex.daltavia.data.model.AudioMergeEffects;

public final class SeekbarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final OneAndHalfSpeedHandler owner;

    public SeekbarLayoutListener(OneAndHalfSpeedHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        // While currentEffects (the focused block's) is null, the listener stays registered and tries again on each layout
        // pass.
        AudioMergeEffects audioBlock = owner.getViewModel().currentEffects;
        if (audioBlock != null) {
            // Apply the stored speed once, after the seekbar has been laid out
            owner.binding.seekbarSpeed.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            owner.binding.seekbarSpeed.setValue(audioBlock.getSpeed());
        }
    }

}
