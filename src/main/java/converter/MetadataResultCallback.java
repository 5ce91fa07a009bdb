/*
 * Completion handler for one FFmpeg job in a batch conversion. It decides whether the output file
 * is usable and either hands it to a media scan or records it as failed. The counter, the duration
 * total, the source list and the converted list are shared with the other jobs of the batch. The
 * scan path passes the same shared objects on to MediaScanListener. On the failure path, this
 * callback publishes the final batch state itself when it is the last item handled.
 */
package converter;

import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;

import com.valledex.daltavia.data.model.ItemVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import kotlin.jvm.internal.Ref;

public final class MetadataResultCallback implements FFmpegSessionCompleteCallback {
    public final File file;
    /**
     * Shared across the batch: the number of items finished so far, whether they succeeded or not.
     */
    public final Ref.IntRef processedCount;
    /**
     * Shared running total of source duration already accounted for; it is the progress numerator.
     */
    public final Ref.LongRef processedDuration;
    public final ItemVideo video;
    /**
     * Progress denominator; progress is processedDuration divided by this, times 100.
     */
    public final long totalDuration;
    public final ConvertAudioViewModel viewModel;
    public final List sourceVideos;
    /**
     * Collects outputs that succeeded; its size at the end is the converted count.
     */
    public final List convertedVideos;

    public MetadataResultCallback(File file, Ref.IntRef counter, Ref.LongRef longHolder, ItemVideo itemVideo, long totalDuration, ConvertAudioViewModel viewModel, List list, ArrayList arrayList) {
        this.file = file;
        this.processedCount = counter;
        this.processedDuration = longHolder;
        this.video = itemVideo;
        this.totalDuration = totalDuration;
        this.viewModel = viewModel;
        this.sourceVideos = list;
        this.convertedVideos = arrayList;
    }

    @Override
    public final void apply(FFmpegSession probeResult) {
        Ref.IntRef processedCount = this.processedCount;
        List sourceVideos = this.sourceVideos;
        List convertedVideos = this.convertedVideos;
        ReturnCode exitCode = probeResult.getReturnCode();
        // A null return code counts as a failure, just like any nonzero value.
        boolean success = exitCode != null && exitCode.getValue() == 0;
        ConvertAudioViewModel viewModel = this.viewModel;
        String duration = null;
        if (success) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            File file = this.file;
            retriever.setDataSource(file.getAbsolutePath());
            // 9 is MediaMetadataRetriever.METADATA_KEY_DURATION, a millisecond string, or null
            // when the file reports none.
            duration = retriever.extractMetadata(9);
        }
        // An output without a duration is counted as a failure, so the batch still completes.
        if (duration != null) {
            MediaScannerConnection.scanFile(viewModel.getApplication(), new String[]{this.file.getAbsolutePath()}, null,
                    new MediaScanListener(convertedVideos, duration, this.file, processedCount, sourceVideos, viewModel));
        } else {
            processedCount.element++;
            Ref.LongRef processedDuration = this.processedDuration;
            long previous = processedDuration.element;
            // The whole source duration is counted as done even though nothing was produced. For
            // example, 30000 ms added to 60000 of 120000 gives 75. A zero total makes the division
            // infinite, and the clamp turns that into 100.
            float progress = (float) (processedDuration.element = video.getDuration() + previous) / totalDuration * 100;
            ConvertAudioViewModel.updateProgress(viewModel, progress > 100.0F ? 100.0F : progress);
            // all items handled: report converted and failed counts
            if (processedCount.element == sourceVideos.size()) {
                // postValue may be called from any thread, so these updates do not need the main
                // thread.
                viewModel.loading.postValue(Boolean.FALSE);
                // For example, with 5 sources and 3 converted, this posts the pair (3, 2).
                viewModel.progress.postValue(new Pair<>(convertedVideos.size(), sourceVideos.size() - convertedVideos.size()));
                viewModel.listVideo.postValue(convertedVideos);
            }
        }
    }
}
