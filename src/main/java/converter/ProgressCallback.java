package converter;

import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;
import kotlin.jvm.internal.Ref;

public final class ProgressCallback implements StatisticsCallback {
    public final Ref.LongRef processedDuration;
    public final long totalDuration;
    public final ConvertAudioViewModel viewModel;

    public ProgressCallback(Ref.LongRef longHolder, long totalDuration, ConvertAudioViewModel viewModel) {
        this.processedDuration = longHolder;
        this.totalDuration = totalDuration;
        this.viewModel = viewModel;
    }

    @Override
    public final void apply(Statistics progressInfo) {
        // Each report adds its time to the shared total, e.g. 60000 of 120000 ms gives 50.
        float progress = (float) (processedDuration.element += (long) progressInfo.getTime()) / totalDuration * 100;
        // Progress is capped at 100 in case the reported times add up past the total.
        float clamped = progress > 100.0F ? 100.0F : progress;
        ConvertAudioViewModel.updateProgress(viewModel, clamped);
    }
}
