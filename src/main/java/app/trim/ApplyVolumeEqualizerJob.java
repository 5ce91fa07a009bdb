package app.trim;

import android.media.audiofx.Equalizer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.ResultKt;

/**
 * Coroutine body that applies the view model's volume as a flat equalizer gain across all bands.
 */
@DebugMetadata(c = "com.valledex.daltavia.ui.component.trim.TrimViewModel$confirmVolume$1$1", f = "TrimViewModel.kt", l = {}, m = "invokeSuspend")
public final class ApplyVolumeEqualizerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Equalizer $this_apply;
    public final TrimViewModel this$0;

    public ApplyVolumeEqualizerJob(TrimViewModel trimViewModel, Equalizer equalizer,
                                   Continuation<? super ApplyVolumeEqualizerJob> continuation) {
        super(2, (Continuation) continuation);
        this$0 = trimViewModel;
        $this_apply = equalizer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int d9;
        ResultKt.throwOnFailure(obj);
        // volume gain converted to millibels, applied to every band
        d9 = MathKt.roundToInt(Math.log10(this$0.volume) * 2000.0f);
        Equalizer equalizer = $this_apply;
        short[] bandLevelRange = equalizer.getBandLevelRange();
        d9 = Math.max(bandLevelRange[0], Math.min(bandLevelRange[1], d9));
        short numberOfBands = equalizer.getNumberOfBands();
        for (int i5 = 0; i5 < numberOfBands; i5++) {
            // The level is clamped to the device's band level range above, so the cast to short
            // keeps its value.
            equalizer.setBandLevel((short) i5, (short) d9);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ApplyVolumeEqualizerJob(this$0, $this_apply, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ApplyVolumeEqualizerJob) (Object) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
