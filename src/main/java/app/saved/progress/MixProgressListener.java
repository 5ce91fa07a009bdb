/*
 * FFmpeg statistics callback for a mix run. It divides each statistics time by the expected total
 * length given to the constructor and passes the percentage to ItemSaveModel.updateProgress for
 * the stored view model.
 */
package app.saved.progress;

import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;

public final class MixProgressListener implements StatisticsCallback {
    public final long totalDurationMs;
    public final ItemSaveModel viewModel;

    // Reports progress as a percentage of the expected output length, capped at 100
    @Override
    public final void apply(Statistics statistics) {
        float f = 100.0f;
        // A time of 15000 against a total of 60000 gives 25. A total of zero gives Infinity, which
        // the cap turns into 100, or NaN, which fails the comparison and is passed on unchanged.
        float time = (((float) statistics.getTime()) / ((float) this.totalDurationMs)) * 100.0f;
        if (!(time > 100.0f)) {
            f = time;
        }
        ItemSaveModel.updateProgress(this.viewModel, f);
    }

    public MixProgressListener(long j, ItemSaveModel itemSaveModel) {
        this.totalDurationMs = j;
        this.viewModel = itemSaveModel;
    }
}
