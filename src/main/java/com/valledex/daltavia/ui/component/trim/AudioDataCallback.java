package com.valledex.daltavia.ui.component.trim;

import androidx.lifecycle.r0_2;

import com.valledex.daltavia.data.model.Item;

import trim.LoadWaveformJob;
import app.trim.TrimViewModel;

import java.util.ArrayList;
import java.util.HashSet;

import jg.Function1;

import kg.FunctionReferenceImpl;
import kg.Intrinsics;

import ug.e_2;
import ug.q0_2;

import yf.p_2;

import xf.Unit;

/**
 * Receives the amplitude array for the waveform and ignores it when there is no original item. An
 * empty array triggers a fresh decode with LoadWaveformJob. Arrays of 500 or more values are used
 * directly. Shorter arrays need at least 5 distinct values and must pass the check against 10,
 * otherwise the waveform is decoded again.
 */
public final class AudioDataCallback extends FunctionReferenceImpl implements Function1 {
    public AudioDataCallback(Object obj) {
        super(1, obj, TrimActivity.class, "setAudioData", "setAudioData([I)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        int[] iArr = (int[]) p0;
        Intrinsics.f(iArr, "p0");
        TrimActivity activity = (TrimActivity) b;
        Item item = activity.getViewModel().getOriginalItem();
        if (item != null) {
            String str = item.getUrl();
            if (iArr.length == 0) {
                TrimViewModel viewModel = activity.getViewModel();
                Intrinsics.f(str, "path");
                e_2.c(r0_2.i(viewModel), q0_2.b, 0, new LoadWaveformJob(viewModel, str, null), 2);
            } else {
                ArrayList list = p_2.U(new HashSet<>(yf.j_2.K(iArr)));
                if (iArr.length >= 500) {
                    activity.getBinding().waveView.setRawData$app_release(iArr);
                } else if (((Number) p_2.K(list)).intValue() >= 10 && list.size() >= 5) {
                    activity.getBinding().waveView.setRawData$app_release(iArr);
                } else {
                    // Too few distinct samples: decode the waveform again
                    TrimViewModel viewModel2 = activity.getViewModel();
                    Intrinsics.f(str, "path");
                    e_2.c(r0_2.i(viewModel2), q0_2.b, 0, new LoadWaveformJob(viewModel2, str, null), 2);
                }
            }
        }
        return Unit.a;
    }
}
