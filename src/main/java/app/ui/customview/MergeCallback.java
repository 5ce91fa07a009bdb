package app.ui.customview;

import com.valledex.daltavia.data.model.AudioMergeEffects;

/** What the merge timeline (MergeHorizontalScrollView) reports: the block under focus, a seek, a trim. */
public interface MergeCallback {
    void onEffectSelected(AudioMergeEffects effects);

    void onSeekRequested(int blockIndex, int positionMs);

    void onTrimRangeChanged(int blockId, long trimLeft, long trimRight);
}
