// Stand-in for linc.com.amplituda.AmplitudaProcessingOutput (Amplituda): the outcome of processAudio, read with get.
package linc.com.amplituda;

import linc.com.amplituda.callback.AmplitudaErrorListener;
import linc.com.amplituda.exceptions.AmplitudaException;

public class AmplitudaProcessingOutput<T> {
    private final AmplitudaResult<T> result;
    private final AmplitudaException error;

    AmplitudaProcessingOutput(AmplitudaResult<T> result, AmplitudaException error) {
        this.result = result;
        this.error = error;
    }

    /** Reports a processing error to the listener, then returns the result (with no amplitudes after an error). */
    public AmplitudaResult<T> get(AmplitudaErrorListener errorListener) {
        if (error != null && errorListener != null) {
            errorListener.onError(error);
        }
        return result;
    }
}
