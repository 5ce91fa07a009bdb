package trim;

import java.util.List;

import app.trim.TrimViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import linc.com.amplituda.Amplituda;
import linc.com.amplituda.AmplitudaResult;

/**
 * Decodes the audio at path into its amplitudes (Amplituda) and posts them on audioData; an
 * undecodable file posts an empty array, which makes TrimActivity try LoadWaveformJob.
 */
public final class LoadAudioJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrimViewModel viewModel;
    public final String path;

    public LoadAudioJob(TrimViewModel viewModel, String path, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.path = path;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadAudioJob(viewModel, path, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((LoadAudioJob) (Object) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /** The amplitudes of a file, empty when it can't be decoded. */
    static int[] amplitudes(TrimViewModel viewModel, String path) {
        AmplitudaResult<String> result = new Amplituda(viewModel.getApplication()).processAudio(path).get(null);
        if (result == null) return new int[0];
        List<Integer> list = result.amplitudesAsList();
        int[] data = new int[list.size()];
        for (int i = 0; i < data.length; i++) data[i] = list.get(i);
        return data;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        viewModel.audioData.postValue(amplitudes(viewModel, path));
        return Unit.INSTANCE;
    }
}
