/*
 * Zero-argument callback that sets the given dialog's view-model playing state to true; the dialog
 * registers it for ivDone through ViewUtils.setThrottledClickListener.
 */
package ui.trim;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EnablePremiumAction extends Lambda<Unit> implements Function0<Unit> {
    public final PlaybackVolumeHandler fragment;

    public EnablePremiumAction(PlaybackVolumeHandler playbackVolumeHandler) {
        super(0);
        this.fragment = playbackVolumeHandler;
    }

    @Override // jg.Function0
    public final Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        this.fragment.getViewModel().setPlayingState(true);
    }
}
