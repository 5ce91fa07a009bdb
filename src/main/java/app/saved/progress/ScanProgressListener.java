/*
 * Turns each statistics callback into a percentage, capped at 100, and passes it to the save
 * model. Example: a time of 1500 over a total of 3000 gives 50, while 3300 gives 110, which is
 * capped to 100.
 */
package app.saved.progress;

import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;

public final class ScanProgressListener implements StatisticsCallback {
  public final long totalSize;
  public final ItemSaveModel owner;

  public ScanProgressListener(final long totalSize, final ItemSaveModel owner) {
    this.totalSize = totalSize;
    this.owner = owner;
  }

  @Override
  public final void apply(final Statistics progressInfo) {
    // percentage of the total, capped at 100
    float progress = (float) progressInfo.getTime() / (float)this.totalSize * 100.0F;
    float rounded = progress > 100.0F ? 100.0F : progress;
    ItemSaveModel.updateProgress(this.owner, rounded);
  }
}
