package app.ui.customview;

/** A merge block's width changed (a trim, final; or a zoom step): CustomWaveBlock's listener. */
public interface SegmentListener {
    void onSegmentResized(int blockId, int newWidth, boolean finished);
}
