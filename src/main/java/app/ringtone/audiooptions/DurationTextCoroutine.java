/*
 * Coroutine body that reads an audio source's duration with MediaMetadataRetriever and posts it as
 * mm:ss text to the view model's durationText. create copies the captured model and path into a
 * fresh instance, and invoke starts that instance. invokeSuspend does all the work at once without
 * suspending. Any failure while reading metadata is printed and treated as zero, which gives
 * "00:00".
 */
package app.ringtone.audiooptions;

import android.media.MediaMetadataRetriever;

import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.valledex.daltavia.ui.component.audiooptions.AudioOptionsViewModel$durationToText$1", f = "AudioOptionsViewModel.kt", l = {}, m = "invokeSuspend")
public final class DurationTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AudioOptionsViewModel model;
    public final String path;

    public DurationTextCoroutine(final AudioOptionsViewModel model, final String path, final Continuation<? super DurationTextCoroutine> completion) {
        // Arity 2 matches Function2, whose arguments are the coroutine scope and the continuation.
        super(2, (Continuation) completion);
        this.model = model;
        this.path = path;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> completion) {
        // Each start gets a new instance bound to the given completion, so runs share no state.
        return (Continuation<Unit>) (Continuation) new DurationTextCoroutine(model, path, (Continuation) completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        // The scope argument is only cast, and the body does not use it.
        return ((DurationTextCoroutine) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        try {
            // Rethrows if the coroutine was resumed with a failed result.
            ResultKt.throwOnFailure(o);
            final MutableLiveData<String> durationText = model.durationText;
            final String source = this.path;
            final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            long durationMs;
            try {
                try {
                    // A URL goes through the overload that takes request headers, here an empty
                    // map. A local path uses the plain overload.
                    if (AudioOptionsViewModel.isUrl(source)) {
                        mediaMetadataRetriever.setDataSource(source, new HashMap());
                    }
                    else {
                        mediaMetadataRetriever.setDataSource(source);
                    }
                    // Key 9 is METADATA_KEY_DURATION, a string of milliseconds. If it is absent,
                    // the duration is 0.
                    final String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                    if (extractMetadata != null) {
                        durationMs = Long.parseLong(extractMetadata);
                    }
                    else {
                        durationMs = 0L;
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    // This also covers a non-numeric string thrown by parseLong, so a bad source
                    // or bad metadata both give zero.
                    durationMs = 0L;
                }
            }
            finally {
                // Runs on every path, so the native retriever is released even after an exception.
                mediaMetadataRetriever.release();
            }

            // Worked example: 185700 ms gives 185 s, then 3 minutes and 5 seconds, then "03:05".
            // Minutes are not capped, so 3723000 ms gives "62:03". %02d only pads.
            final long totalSeconds = durationMs / 1000L;
            final long secondsPerMinute = 60L;
            final long seconds = totalSeconds % secondsPerMinute;
            final String format = String.format("%02d:%02d", Arrays.copyOf(new Object[] { totalSeconds / secondsPerMinute, seconds }, 2));
            Intrinsics.checkNotNullExpressionValue((Object)format, "format(format, *args)");
            // postValue, because this body may run on a background dispatcher.
            durationText.postValue(format);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Passes the throwable on unchanged, so the coroutine completes exceptionally with the
            // original error.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
