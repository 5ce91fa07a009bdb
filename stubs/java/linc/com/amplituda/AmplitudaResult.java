// Stand-in for linc.com.amplituda.AmplitudaResult (Amplituda): the amplitudes computed for one audio input.
package linc.com.amplituda;

import java.util.List;

public class AmplitudaResult<T> {
    private final T input;
    private final List<Integer> amplitudes;

    AmplitudaResult(T input, List<Integer> amplitudes) {
        this.input = input;
        this.amplitudes = amplitudes;
    }

    public List<Integer> amplitudesAsList() {
        return amplitudes;
    }
}
