/*
 * Converts the view model's linear volume gain into a single equalizer level in millibels and
 * writes it to every band of the given Equalizer, so all frequencies are raised or cut by the same
 * amount. create builds a fresh copy bound to the same view model and equalizer, and invoke runs
 * that copy's body at once. The body never suspends.
 */
package app.trim;

import android.media.audiofx.Equalizer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.ResultKt;

@DebugMetadata(c = "com.valledex.daltavia.ui.component.trim.TrimViewModel$confirmVolume$1$1", f = "TrimViewModel.kt", l = {}, m = "invokeSuspend")
public final class ApplyVolumeEqualizerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Equalizer equalizer;
    public final TrimViewModel viewModel;

    public ApplyVolumeEqualizerJob(TrimViewModel trimViewModel, Equalizer equalizer,
                                   Continuation<? super ApplyVolumeEqualizerJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = trimViewModel;
        this.equalizer = equalizer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; otherwise obj is not used.
        ResultKt.throwOnFailure(obj);
        // volume gain converted to millibels, applied to every band
        int level = MathKt.roundToInt(Math.log10(viewModel.volume) * 2000.0f);
        short[] bandLevelRange = equalizer.getBandLevelRange();
        // getBandLevelRange gives [min, max]; with a range of −1500..1500, 602 stays 602 and −2000
        // becomes −1500.
        level = Math.max(bandLevelRange[0], Math.min(bandLevelRange[1], level));
        short numberOfBands = equalizer.getNumberOfBands();
        for (int i = 0; i < numberOfBands; i++) {
            // The level is clamped to the device's band level range above, so the cast to short
            // keeps its value.
            equalizer.setBandLevel((short) i, (short) level);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ApplyVolumeEqualizerJob(viewModel, equalizer, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ApplyVolumeEqualizerJob) (Object) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
