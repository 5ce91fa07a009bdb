package app.saved.progress;

public final class ScanProgressListener implements v4.k_2 {
  public final long totalSize;
  public final ItemSaveModel owner;

  public ScanProgressListener(final long totalSize, final ItemSaveModel owner) {
    this.totalSize = totalSize;
    this.owner = owner;
  }

  @Override
  public final void a(final v4.j_2 progressInfo) {
    // percentage of the total, capped at 100
    float progress = progressInfo.f / (float)this.totalSize * 100.0F;
    float rounded = progress > 100.0F ? 100.0F : progress;
    ItemSaveModel.updateProgress(this.owner, rounded);
  }
}
