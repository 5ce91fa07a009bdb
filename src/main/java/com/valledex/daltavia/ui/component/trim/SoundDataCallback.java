/*
 * Handles gain arrays from the view model's soundData. An empty array deselects the save button,
 * so SaveClickAction will not open its dialog. A non-empty array clears hasPendingChange and
 * replaces the wave view's samples. It is a reference to TrimActivity.setSoundData with the
 * activity as receiver.
 */
package com.valledex.daltavia.ui.component.trim;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class SoundDataCallback extends FunctionReferenceImpl implements Function1 {
    public SoundDataCallback(Object obj) {
        super(1, obj, TrimActivity.class, "setSoundData", "setSoundData([I)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        int[] gains = (int[]) p0;
        Intrinsics.checkNotNullParameter(gains, "p0");
        TrimActivity activity = (TrimActivity) receiver;
        activity.getClass();
        if (gains.length == 0) {
            activity.getBinding().ivSave.setSelected(false);
        } else {
            activity.getViewModel().hasPendingChange = false;
            activity.getBinding().waveView.setRawData$app_release(gains);
        }
        return Unit.INSTANCE;
    }
}
