package trim;

import app.trim.TrimViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The second decode, when LoadAudioJob's amplitudes are empty or too flat: posts them on
 * soundData (empty when the file can't be decoded, which disables saving).
 */
public final class LoadWaveformJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrimViewModel viewModel;
    public final String path;

    public LoadWaveformJob(TrimViewModel viewModel, String path, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.path = path;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadWaveformJob(viewModel, path, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((LoadWaveformJob) (Object) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        viewModel.soundData.postValue(LoadAudioJob.amplitudes(viewModel, path));
        return Unit.INSTANCE;
    }
}
