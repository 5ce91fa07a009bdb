// Stand-in for linc.com.amplituda.exceptions.AmplitudaException (Amplituda): why an audio file could not be processed.
package linc.com.amplituda.exceptions;

public class AmplitudaException extends Exception {

    public AmplitudaException(String message) {
        super(message);
    }
}
