package app.audio2;

/**
 * The waveform decoder. Only its cancel check is here: i.o_2 kind 5 implements it as isCancelled
 * (MergeViewModel.cancelled), app.contact.ActionDispatcher and converter.CallbackAdapter as
 * shouldContinue (the trim's hasPendingChange, the mix's isLoading); each answers the other. The
 * decoding itself (open(path, callback).peaks) comes with GetSoundDataCoroutine and
 * SoundDataLoader, which are not built.
 */
public final class WaveformDecoder {
    public interface CancelCallback {
        /** Polled while decoding; true stops the decode. */
        default boolean isCancelled() {
            return !shouldContinue();
        }

        default boolean shouldContinue() {
            return !isCancelled();
        }
    }
}
