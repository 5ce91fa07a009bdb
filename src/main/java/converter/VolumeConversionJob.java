package converter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The job that ConvertAudioViewModel.applyVolume launches for a new volume. The convert screen plays nothing, so
 * there is no player to apply the volume to: the job only completes, and applyVolume keeps the value.
 */
public final class VolumeConversionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final float volume;
    public final ConvertAudioViewModel viewModel;

    public VolumeConversionJob(float volume, ConvertAudioViewModel viewModel, Continuation<? super VolumeConversionJob> completion) {
        super(2, (Continuation) completion);
        this.volume = volume;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new VolumeConversionJob(volume, viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((VolumeConversionJob) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
