package com.valledex.daltavia.ui.component.trim;

import jg.Function1;

import kg.FunctionReferenceImpl;
import kg.Intrinsics;

import xf.Unit;

/**
 * An empty array means there is nothing to save, so the save button is deselected. Otherwise the
 * data is drawn and hasPendingChange is cleared.
 */
public final class SoundDataCallback extends FunctionReferenceImpl implements Function1 {
    public SoundDataCallback(Object obj) {
        super(1, obj, TrimActivity.class, "setSoundData", "setSoundData([I)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        int[] gains = (int[]) p0;
        Intrinsics.f(gains, "p0");
        TrimActivity activity = (TrimActivity) b;
        activity.getClass();
        if (gains.length == 0) {
            activity.getBinding().ivSave.setSelected(false);
        } else {
            activity.getViewModel().hasPendingChange = false;
            activity.getBinding().waveView.setRawData$app_release(gains);
        }
        return Unit.a;
    }
}
