package i6;

import androidx.activity.r;

import com.valledex.daltavia.data.model.AudioMixEffects;

import dg.i_2;

import java.util.ArrayList;

import jg.p_2;

import ug.c0_2;

import xf.z_2;

import yf.h_2;
import yf.j_2;
import yf.n_2;

/**
 * Coroutine body that turns amplitudes into bar heights for one blockId and stores them in
 * zoomLevelData under that id.
 */
@dg.e_2(c = "com.valledex.daltavia.ui.component.mix.customview.CustomWaveBlock$setWaveData$2", f = "CustomWaveBlock.kt", l = {}, m = "invokeSuspend")
public final class WaveDataContinuation extends i_2 implements p_2 {
    public final WaveformView waveBlock;

    public final int[] amplitudes;

    public final int blockId;

    public WaveDataContinuation(WaveformView waveformView, int[] amplitudes, int blockId, bg.d_2<? super WaveDataContinuation> completion) {
        super(2, (bg.d_2) completion);
        this.waveBlock = waveformView;
        this.amplitudes = amplitudes;
        this.blockId = blockId;
    }

    @Override
    public final bg.d_2<z_2> create(Object obj, bg.d_2<?> completion) {
        return (bg.d_2<z_2>) (bg.d_2) new WaveDataContinuation(this.waveBlock, this.amplitudes, this.blockId, (bg.d_2) completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((WaveDataContinuation) create((c0_2) p0, (bg.d_2) p1)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r.R(obj);
        WaveformView waveformView = this.waveBlock;
        // Set before the null check, so it stays true when amplitudes is null and null is
        // returned.
        waveformView.dataLoading = true;
        int[] samples = this.amplitudes;
        if (samples == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        final int id = this.blockId;
        float barGap = waveformView.barGap;
        float step = waveformView.waveBlockHeight + barGap;
        // Bar count is blockId divided by the bar pitch, plus one if those bars and a gap fit the
        // view. Example: blockId 100, pitch 5, gap 1 gives 20 bars; 101 ≤ width 200 makes it 21.
        int barCount = (int) (id / step);
        if (step * barCount + barGap <= waveformView.getWidth()) {
            barCount++;
        }
        int length = samples.length;
        AudioMixEffects effects = waveformView.mixEffects;
        float start;
        // With a trim, only the trimmed share of samples is used. Example: 1000 samples, duration
        // 10000, trimmed 5000 and trimLeft 2000 give length 500 and start 200. A trimmedDuration
        // of 0 makes length 0.
        if (effects != null && (effects.getTrimLeft() > 0L || effects.getTrimRight() < effects.getDuration())) {
            float ratio = (float) effects.getDuration() / effects.getTrimmedDuration();
            length = (int) (samples.length / ratio);
            float durationPerSample = (float) effects.getDuration() / samples.length;
            start = effects.getTrimLeft() / durationPerSample;
        } else {
            start = 0.0f;
        }
        float total = length;
        float bucketSize = total / barCount;
        float end = total + start;
        // Average each bucket of samples into one bar; an empty bucket takes half of the previous bar
        while (true) {
            float next = start + bucketSize;
            int nextIndex = (int) next;
            // Stops when the next bucket passes the end or barCount bars exist, so fewer than
            // barCount bars can result.
            if (!(nextIndex <= end) || arrayList.size() == barCount) {
                break;
            }
            int[] bucket = h_2.z((int) start, nextIndex, samples);
            if (bucket.length != 0) {
                arrayList.add(new Float((float) j_2.C(bucket)));
            } else {
                arrayList.add(new Float(!arrayList.isEmpty() ? ((Number) arrayList.get(cc.a_2.j(arrayList))).floatValue() / 2.0f : 0.0f));
            }
            start = next;
        }
        // Replace any bars stored under the same key
        n_2.y(waveformView.zoomLevelData, new jg.l_2() {
            @Override
            public final Object invoke(Object item) {
                xf.l_2 group = (xf.l_2) item;
                kg.l_2.f(group, "it");
                return Boolean.valueOf(((Number) group.a).intValue() == id);
            }
        });
        return Boolean.valueOf(waveformView.zoomLevelData.add(new xf.l_2(new Integer(id), arrayList)));
    }
}
