/*
 * Turns an amplitude array into bar heights for a WaveformView and stores them in the view's
 * zoomLevelData under blockId, replacing any older entry with that key. It first marks the view as
 * loading. It returns null without storing anything when the amplitudes are null. Otherwise it
 * narrows the samples to the mix effects' trim window and averages equal buckets of samples into
 * one value per bar. invoke builds a fresh instance through create and runs invokeSuspend, which
 * has no suspension points and finishes in one call.
 */
package i6;

import com.valledex.daltavia.data.model.AudioMixEffects;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.valledex.daltavia.ui.component.mix.customview.CustomWaveBlock$setWaveData$2", f = "CustomWaveBlock.kt", l = {}, m = "invokeSuspend")
public final class WaveDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WaveformView waveBlock;

    public final int[] amplitudes;

    public final int blockId;

    public WaveDataContinuation(WaveformView waveformView, int[] amplitudes, int blockId, Continuation<? super WaveDataContinuation> completion) {
        super(2, (Continuation) completion);
        this.waveBlock = waveformView;
        this.amplitudes = amplitudes;
        this.blockId = blockId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new WaveDataContinuation(this.waveBlock, this.amplitudes, this.blockId, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((WaveDataContinuation) (Object) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        WaveformView waveformView = this.waveBlock;
        waveformView.dataLoading = true;
        int[] samples = this.amplitudes;
        if (samples == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        final int id = this.blockId;
        float barGap = waveformView.barGap;
        float step = waveformView.waveBlockHeight + barGap;
        // blockId divided by one bar step (bar width plus gap) gives the number of bars. One more
        // bar is added when that many bars plus a gap still fit in the view width. With blockId
        // 100, waveBlockHeight 4 and barGap 2, the step is 6 and the count is 16; 98 fits in a
        // 300px view, so the count becomes 17.
        int barCount = (int) (id / step);
        if (step * barCount + barGap <= waveformView.getWidth()) {
            barCount++;
        }
        int length = samples.length;
        AudioMixEffects effects = waveformView.mixEffects;
        float start;
        // When trimmed, the sample range shrinks by the ratio of trimmed to full duration and
        // starts at trimLeft's sample index. For example, 1000 samples with duration 10000,
        // trimmed duration 5000 and trimLeft 2000 give a ratio of 2, length 500, 10 per sample and
        // start 200.
        if (effects != null && (effects.getTrimLeft() > 0L || effects.getTrimRight() < effects.getDuration())) {
            float ratio = (float) effects.getDuration() / effects.getTrimmedDuration();
            length = (int) (samples.length / ratio);
            float durationPerSample = (float) effects.getDuration() / samples.length;
            start = effects.getTrimLeft() / durationPerSample;
        } else {
            start = 0.0f;
        }
        float total = length;
        // Continuing the example with 17 bars, each bucket holds about 29.4 samples and the range
        // ends at 700.
        float bucketSize = total / barCount;
        float end = total + start;
        // Average each bucket of samples into one bar; an empty bucket takes half of the previous bar
        while (true) {
            float next = start + bucketSize;
            int nextIndex = (int) next;
            // Stops once the next bucket would end past the range or barCount values exist, so
            // there are never more bars than barCount. With barCount 0 the bucket size is infinite
            // and the loop ends at once with an empty list.
            if (!(nextIndex <= end) || arrayList.size() == barCount) {
                break;
            }
            // The start is cut to an int. When buckets hold fewer than one sample, some copies
            // come back empty.
            int[] bucket = ArraysKt.copyOfRange(samples, (int) start, nextIndex);
            if (bucket.length != 0) {
                arrayList.add(new Float((float) ArraysKt.average(bucket)));
            } else {
                arrayList.add(new Float(!arrayList.isEmpty() ? ((Number) arrayList.get(CollectionsKt.getLastIndex(arrayList))).floatValue() / 2.0f : 0.0f));
            }
            start = next;
        }
        // Replace any bars stored under the same key
        CollectionsKt.removeAll(waveformView.zoomLevelData, new Function1() {
            @Override
            public final Object invoke(Object item) {
                Pair group = (Pair) item;
                Intrinsics.checkNotNullParameter(group, "it");
                return Boolean.valueOf(((Number) group.getFirst()).intValue() == id);
            }
        });
        // The list add returns true, which becomes this coroutine's result; entries are pairs of
        // blockId and the bar list.
        return Boolean.valueOf(waveformView.zoomLevelData.add(new Pair(new Integer(id), arrayList)));
    }
}
