/*
 * Coroutine body that decodes the audio file at a path into waveform peaks and hands them to a
 * callback. It flags the view model as loading and opens the file with WaveformDecoder, passing a
 * CallbackAdapter built on the view model. It then calls the callback with the peaks array. A
 * missing file, a decode failure or null peaks each give an empty array instead, so those cases
 * still reach the callback with a non-null value. Any other throwable goes up unchanged through
 * rethrow.
 */
package app.mix;

import java.io.FileNotFoundException;

import app.audio2.WaveformDecoder;
import kotlin.coroutines.Continuation;
import converter.CallbackAdapter;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "com.valledex.daltavia.ui.component.mix.MixViewModel$getSoundData$3", f = "MixViewModel.kt", l = {}, m = "invokeSuspend")
public final class SoundDataLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<int[], Unit> $callback;
    public final String $soundPath;
    public final MixViewModel viewModelState;

    public SoundDataLoader(MixViewModel mixViewModel, String str, Function1<? super int[], Unit> function1, Continuation<? super SoundDataLoader> continuation) {
        super(2, (Continuation) continuation);
        this.viewModelState = mixViewModel;
        this.$soundPath = str;
        this.$callback = (Function1<int[], Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new SoundDataLoader(this.viewModelState, this.$soundPath, this.$callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SoundDataLoader) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Function1 function1 = this.$callback;
            ResultKt.throwOnFailure(obj);
            try {
                this.viewModelState.loading = true;
                CallbackAdapter callbackAdapter = new CallbackAdapter(this.viewModelState);
                int[] iArr = WaveformDecoder.open(this.$soundPath, callbackAdapter).peaks;
                function1.invoke(iArr == null ? new int[0] : iArr);
            } catch (WaveformDecoder.DecodeException unused) {
                function1.invoke(new int[0]);
            } catch (FileNotFoundException unused) {
                function1.invoke(new int[0]);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Also carries a failed resume from throwOnFailure. rethrow never returns, so this
            // throw only satisfies the compiler's flow check.
            throw rethrow(thrown);
        }
    }

    // Passes undeclared checked exceptions from the decoder on unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast is not checked at run time and the original throwable is
        // thrown as it is. At the call site T is inferred as RuntimeException, so no throws clause
        // is needed.
        throw (T) thrown;
    }
}
