/*
 * Coroutine body that sets every equalizer band to one level derived from the view model's volume.
 * create builds a fresh copy bound to a new continuation, and invoke runs that copy's
 * invokeSuspend straight away. With no suspension point, the body finishes in one call.
 */
package app.mix;

import android.media.audiofx.Equalizer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

@DebugMetadata(c="com.valledex.daltavia.ui.component.mix.MixViewModel$resetVolumeOnDismiss$1$1", f="MixViewModel.kt", l={}, m="invokeSuspend")
public final class ResetVolumeCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final MixViewModel viewModel;
    public final Equalizer equalizer;

    public ResetVolumeCoroutine(MixViewModel viewModel, Equalizer equalizer, Continuation<? super ResetVolumeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.equalizer = equalizer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any band is touched.
        ResultKt.throwOnFailure(result);
        // Equalizer levels are in millibels, so 2000 times log10 turns a linear volume into a
        // level. For example, 1.0 gives 0 and 0.5 gives about -602. A volume of 0 gives negative
        // infinity, which roundToInt turns into Int.MIN_VALUE and the clamp lifts to the lowest
        // band level.
        int level = MathKt.roundToInt(Math.log10(this.viewModel.volume) * 2000);
        Equalizer equalizer = this.equalizer;
        short[] bandLevelRange = equalizer.getBandLevelRange();
        // Clamped into the range the equalizer reports, lower bound first.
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
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        MixViewModel mixViewModel = this.viewModel;
        Equalizer equalizer = this.equalizer;
        ResetVolumeCoroutine coroutine = new ResetVolumeCoroutine(mixViewModel, equalizer, (Continuation) continuation);
        return (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ResetVolumeCoroutine) (Object) this.create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }
}
