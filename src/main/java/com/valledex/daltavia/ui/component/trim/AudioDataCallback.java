/*
 * Receives the int array of waveform samples that the trim view model publishes and decides
 * whether to draw it on the wave view or to decode the waveform again. It is a reference to the
 * activity's setAudioData method, with the activity as receiver, and invoke does that method's
 * work on the receiver. Nothing happens until the view model holds an original item, because that
 * item's url is the path any new load needs. A reload runs LoadWaveformJob on the IO dispatcher in
 * the view model's scope.
 */
package com.valledex.daltavia.ui.component.trim;

import com.valledex.daltavia.data.model.Item;

import trim.LoadWaveformJob;
import app.trim.TrimViewModel;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.ArraysKt;

public final class AudioDataCallback extends FunctionReferenceImpl implements Function1 {
    public AudioDataCallback(Object obj) {
        super(1, obj, TrimActivity.class, "setAudioData", "setAudioData([I)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        int[] iArr = (int[]) p0;
        Intrinsics.checkNotNullParameter(iArr, "p0");
        TrimActivity activity = (TrimActivity) receiver;
        Item item = activity.getViewModel().getOriginalItem();
        if (item != null) {
            String str = item.getUrl();
            // An empty array means nothing was decoded, so the waveform is loaded again from the
            // item's url instead of drawing a blank wave.
            if (iArr.length == 0) {
                TrimViewModel viewModel = activity.getViewModel();
                Intrinsics.checkNotNullParameter(str, "path");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadWaveformJob(viewModel, str, null));
            } else {
                // The distinct sample values, built through a HashSet, so that repeated values
                // count once in the size test below.
                ArrayList list = (ArrayList) CollectionsKt.toMutableList(new HashSet<>(ArraysKt.toList(iArr)));
                // An array of 500 or more samples is drawn as it is, whatever its values are.
                if (iArr.length >= 500) {
                    activity.getBinding().waveView.setRawData$app_release(iArr);
                } else if (((Number) CollectionsKt.maxOrThrow((Iterable<Comparable>) (Iterable) list)).intValue() >= 10 && list.size() >= 5) {
                    activity.getBinding().waveView.setRawData$app_release(iArr);
                } else {
                    // Too few distinct samples: decode the waveform again
                    TrimViewModel viewModel2 = activity.getViewModel();
                    Intrinsics.checkNotNullParameter(str, "path");
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadWaveformJob(viewModel2, str, null));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
