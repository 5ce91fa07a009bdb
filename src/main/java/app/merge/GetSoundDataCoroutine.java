/*
 * Coroutine body that decodes an audio file's waveform and hands the peak array to a callback. It
 * marks the view model as processing and opens the file through WaveformDecoder with a progress
 * listener bound to the view model. It then passes the peaks to onResult. A null peaks array, a
 * decode error or a missing file each produce an empty array instead. create builds a fresh
 * instance for each launch and invoke runs it immediately, so the whole decode happens inside
 * invokeSuspend.
 */
package app.merge;

import java.io.FileNotFoundException;

import app.audio2.WaveformDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.valledex.daltavia.ui.component.merge.MergeViewModel$getSoundData$2", f = "MergeViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetSoundDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MergeViewModel viewModel;
    public final String filePath;
    public final Function1<int[], Unit> onResult;

    public GetSoundDataCoroutine(MergeViewModel viewModel, String filePath, Function1<? super int[], Unit> onResult, Continuation<? super GetSoundDataCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.filePath = filePath;
        this.onResult = (Function1<int[], Unit>) onResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        String str = this.filePath;
        Function1<int[], Unit> function1 = this.onResult;
        return (Continuation<Unit>) (Continuation) new GetSoundDataCoroutine(this.viewModel, str, function1, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GetSoundDataCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Function1<int[], Unit> onResult = this.onResult;
            // A failed result handed in on resumption is rethrown before any work starts.
            ResultKt.throwOnFailure(result);
            try {
                MergeViewModel viewModel = this.viewModel;
                viewModel.isProcessing = true;
                com.applovin.exoplayer2.i.o_2 progressListener = new com.applovin.exoplayer2.i.o_2(viewModel, 5);
                int[] peaks = WaveformDecoder.open(filePath, progressListener).peaks;
                // onResult is never given null; an empty array means no waveform is available.
                onResult.invoke(peaks == null ? new int[0] : peaks);
            } catch (WaveformDecoder.DecodeException decodeError) {
                onResult.invoke(new int[0]);
            } catch (FileNotFoundException fileError) {
                onResult.invoke(new int[0]);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any other throwable, including one thrown by onResult itself, propagates unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
