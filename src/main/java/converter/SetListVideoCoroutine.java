/*
 * Runs once per setListVideo call: it posts loading true, sums the selected videos' durations,
 * then starts one asynchronous FFmpeg conversion per video into a music file. It returns without
 * waiting for any session to finish. MetadataResultCallback and ProgressCallback receive each
 * session's outcome and progress, and they share the result list, the counter, the
 * totalDurationModel holder and the summed total built here.
 */
package converter;

import com.valledex.daltavia.data.model.ItemVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.FileUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.arthenica.ffmpegkit.FFmpegKit;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

/**
 * Coroutine started by setListVideo. It builds one command per selected video and passes it to
 * FFmpegKit.executeAsync along with the result and progress callbacks.
 */
@DebugMetadata(c = "com.valledex.daltavia.ui.component.convertaudio.ConvertAudioViewModel$setListVideo$1", f = "ConvertAudioViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetListVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConvertAudioViewModel viewModel;
    public final List<ItemVideo> videos;

    public SetListVideoCoroutine(ConvertAudioViewModel convertAudioViewModel, List<ItemVideo> list, Continuation<? super SetListVideoCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = convertAudioViewModel;
        this.videos = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each start gets a fresh instance bound to the same ViewModel and video list.
        return (Continuation<Unit>) (Continuation) new SetListVideoCoroutine(this.viewModel, this.videos, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body at once with Unit as the resume value; the body has no suspension points.
        return ((SetListVideoCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        final ArrayList videoList = new ArrayList();
        final Ref.IntRef counter = new Ref.IntRef();
        this.viewModel.loading.postValue(Boolean.TRUE);
        // Total length across all videos, e.g. durations 1000 and 3000 give 4000; every
        // conversion's callbacks receive this same total.
        long totalDuration = 0;
        for (ItemVideo video : this.videos) {
            totalDuration += video.getDuration();
        }
        // Starts at 0 and is one holder shared by the callbacks of every conversion, not a
        // per-video value.
        final Ref.LongRef totalDurationModel = new Ref.LongRef();
        for (ItemVideo video : this.videos) {
            try {
                String name = new File(video.getUrl()).getName();
                Intrinsics.checkNotNullExpressionValue(name, "File(it.url).name");
                File file = FileUtils.getUniqueMusicFile(this.viewModel.getApplication(), name);
                // Command arguments: the source video as input, the new audio file as output
                String convertedMusic = new StringBuilder().append("-i ").append(FileUtils.escapePathSegments(video.getUrl())).append(" ").append(FileUtils.escapePathSegments(file.getAbsolutePath())).toString();
                // executeAsync returns immediately, so this loop starts every session and the work
                // goes on in the background after invokeSuspend returns.
                FFmpegKit.executeAsync(convertedMusic, new MetadataResultCallback(file, counter, totalDurationModel, video, totalDuration, this.viewModel, this.videos, videoList),
                        // The role of com.applovin.exoplayer2.a0_2 kind 4 (an R8-merged holder not in the build): FFmpeg's
                        // log lines are not used.
                        log -> { }, new ProgressCallback(totalDurationModel, totalDuration, this.viewModel));
            } catch (RuntimeException e) {
                // A runtime failure while preparing one video is printed, and the loop goes on
                // with the next video; the failed one starts no session.
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
