// Stand-in for linc.com.amplituda.callback.AmplitudaErrorListener (Amplituda): told when processing failed.
package linc.com.amplituda.callback;

import linc.com.amplituda.exceptions.AmplitudaException;

public interface AmplitudaErrorListener {

    void onError(AmplitudaException exception);
}
