package converter;

import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;
import kotlin.jvm.internal.Ref;

public final class ProgressCallback implements StatisticsCallback {
    public final Ref.LongRef processedDuration;
    public final long totalDuration;
    public final ConvertAudioViewModel viewModel;
    // FFmpeg reports the time reached in this video, so only the gain since the last report is added.
    public long lastTime;

    public ProgressCallback(Ref.LongRef longHolder, long totalDuration, ConvertAudioViewModel viewModel) {
        this.processedDuration = longHolder;
        this.totalDuration = totalDuration;
        this.viewModel = viewModel;
    }

    @Override
    public final void apply(Statistics progressInfo) {
        // Each report adds its gain to the shared total, e.g. 60000 of 120000 ms gives 50.
        float progress = (float) (processedDuration.element += (long) progressInfo.getTime() - lastTime) / totalDuration * 100;
        lastTime = (long) progressInfo.getTime();
        // Progress is capped at 100 in case the reported times add up past the total.
        float clamped = progress > 100.0F ? 100.0F : progress;
        ConvertAudioViewModel.updateProgress(viewModel, clamped);
    }
}
