/*
 * Handles timeline events from the merge screen's block editor. A changed trim range rebuilds
 * every wave block. The rebuild recomputes each block's trimmed length, the total-duration label
 * and a milliseconds-per-pixel scale taken from the longest-to-shortest length ratio. It lays the
 * blocks out as a left-to-right chain in blockContainer and writes the edited effects back to the
 * view model. A seek request either seeks inside the current track or switches track. Selecting an
 * effect makes it the view model's current effect and shows its speed.
 */
package app.merge;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.customview.CustomWaveBlock;
import app.ui.customview.MergeCallback;

import com.valledex.daltavia.data.model.AudioMergeEffects;
import com.valledex.daltavia.ui.component.merge.MergeActivity;
import com.valledex.daltavia.ui.component.merge.customview.CustomMergeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class MergeTimelineListener implements MergeCallback {
    public final MergeActivity activity;

    /**
     * i is the edited block's index; j and j2 are its new left and right trim in milliseconds, so
     * j3 is the new trimmed length.
     */
    @Override
    public final void onTrimRangeChanged(int i, long j, long j2) {
        int colorIndex;
        int colorIndex2;
        long j3 = j2 - j;
        MergeActivity activity = this.activity;
        // A zero or negative range, with the right handle at or before the left, is not applied;
        // the delete dialog is offered, and its action resets the editor's handles to their
        // bounds.
        if (j3 <= 0) {
            ResetEditorAction resetAction = new ResetEditorAction(activity);
            int index = MergeActivity.INITIAL_INDEX;
            activity.showDeleteDialog(resetAction);
            return;
        }
        int index2 = MergeActivity.INITIAL_INDEX;
        List<AudioMergeEffects> blockViewEffectList$app_release = activity.getBinding().blockEditor.getBlockViewEffectList$app_release();
        // Nothing is rebuilt when the edited block already has exactly these trims. Reaching
        // get(i) also proves the list is non-empty, which the later max and min calls rely on.
        if (blockViewEffectList$app_release.get(i).getTrimLeft() == j && blockViewEffectList$app_release.get(i).getTrimRight() == j2) {
            return;
        }
        // Old block views are removed first, because every block view is created again below.
        activity.getBinding().blockEditor.clearBlocks();
        // Holds each block's trimmed length in list order: the new j3 for block i, right minus
        // left trim for the others. E.g. trims 0–4000 and 1000–3000, with block 0 changed to
        // 500–2500, give [2000, 2000].
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(blockViewEffectList$app_release, 10));
        int i2 = 0;
        for (Object obj : blockViewEffectList$app_release) {
            int i3 = i2 + 1;
            // Index-overflow guard; it can only trip after more than Integer.MAX_VALUE elements.
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AudioMergeEffects audioMergeEffects = (AudioMergeEffects) obj;
            arrayList.add(Long.valueOf(i2 == i ? j3 : audioMergeEffects.getTrimRight() - audioMergeEffects.getTrimLeft()));
            i2 = i3;
        }
        activity.zoomLevel = 0;
        // The merge button is marked selected only when at least two blocks exist.
        activity.getBinding().btnMerge.setSelected(blockViewEffectList$app_release.size() >= 2);
        ViewGroup llBottom = activity.getBinding().llBottom;
        Intrinsics.checkNotNullExpressionValue(llBottom, "binding.llBottom");
        int childCount = llBottom.getChildCount();
        for (int i4 = 0; i4 < childCount; i4++) {
            View childAt = llBottom.getChildAt(i4);
            Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(index)");
            // Children after the first are set fully opaque; the first child's alpha is left
            // unchanged.
            if (i4 > 0) {
                childAt.setAlpha(1.0f);
            }
        }
        // Q is the total of all trimmed lengths in milliseconds, also stored below as
        // mergeView.durationMs.
        long Q = CollectionsKt.sumOfLong(arrayList);
        TextView textView = activity.getBinding().tvTotalDuration;
        long j4 = 100;
        // Minutes, seconds and tenths; e.g. Q = 65430 gives 1 minute, 5 seconds and 430 / 100 = 4
        // tenths, shown as 01:05.4.
        String format = String.format("%02d:%02d.%d", Arrays.copyOf(new Object[]{Long.valueOf((Q / 1000) / 60), Long.valueOf((Q / 1000) % 60), Long.valueOf((Q % 1000) / j4)}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
        float maxDuration = ((Number) CollectionsKt.maxOrThrow((Iterable<Comparable>) (Iterable) arrayList)).floatValue() + 0.0f;
        float minDuration = ((Number) CollectionsKt.minOrThrow((Iterable<Comparable>) (Iterable) arrayList)).floatValue() + 0.0f;
        float ratio = maxDuration / minDuration;
        // the shortest block gets a fraction of the screen width depending on the longest/shortest ratio
        float divider = 5.0f;
        float screenWidth;
        // E.g. lengths 2000 and 6000 ms give ratio 3, so the divider is 5. On a 1080 px wide
        // screen blockWidth is 216 px and scale is 2000 / 216 ≈ 9.26 ms per pixel.
        if (ratio < 2.5f) {
            screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            divider = 3.0f;
        } else if (ratio < 5.0f) {
            screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        } else {
            screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            divider = 8.0f;
        }
        float blockWidth = screenWidth / divider;
        // Every block's width is its length divided by scale, so the shortest block comes out
        // exactly blockWidth pixels wide.
        float scale = minDuration / blockWidth;
        CustomMergeView customMergeView = activity.getBinding().mergeView;
        customMergeView.msPerPixel = scale;
        customMergeView.invalidate();
        activity.getBinding().mergeView.durationMs = Q;
        activity.getBinding().blockEditor.setManualBlockId$app_release(i);
        // Shared height of every block, from screen height and mergeView's vertical padding; e.g.
        // a 2400 px tall screen with no padding gives (2400 / 3.003) / 3.34 ≈ 239 px.
        float generalHeightItem = ((activity.getResources().getDisplayMetrics().heightPixels / 3.003f) + activity.getBinding().mergeView.getPaddingTop() + activity.getBinding().mergeView.getPaddingBottom()) / 3.34f;
        Iterator it = blockViewEffectList$app_release.iterator();
        int i5 = 0;
        int i6 = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            int i7 = i6 + 1;
            if (i6 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AudioMergeEffects audioMergeEffects2 = (AudioMergeEffects) next;
            long longValue3 = ((Number) arrayList.get(i6)).longValue();
            // The minimum is recomputed on each pass, and later matches overwrite earlier ones, so
            // focusedBlockIndex ends on the last shortest block; e.g. lengths [2000, 1000, 1000]
            // give 2.
            if (longValue3 == ((Number) CollectionsKt.minOrThrow((Iterable<Comparable>) (Iterable) arrayList)).longValue()) {
                activity.focusedBlockIndex = i6;
            }
            // Only the edited block takes the new trims, but every block gets its trimmed duration
            // refreshed.
            if (i6 == i) {
                audioMergeEffects2.setTrimLeft(j);
                audioMergeEffects2.setTrimRight(j2);
            }
            audioMergeEffects2.setTrimmedDuration(longValue3);
            CustomWaveBlock customWaveBlock = new CustomWaveBlock(activity);
            // The view id equals the block index. The next block finds its predecessor through
            // findViewById(i6 - 1), so blocks must be given ids and added in list order.
            customWaveBlock.setId(i6);
            // Width is the length over scale, truncated to whole pixels; i5 sums these widths so
            // mergeView can be sized to fit all blocks.
            int floatValue = (int) (((Number) arrayList.get(i6)).floatValue() / scale);
            i5 += floatValue;
            ConstraintLayout.LayoutParams a_2Var = new ConstraintLayout.LayoutParams(floatValue, (int) generalHeightItem);
            // The first block is pinned to the container's left, top and bottom. Each later block
            // sits to the right of the previous one and aligns with it vertically.
            if (i6 != 0) {
                int id = ((CustomWaveBlock) activity.getBinding().blockContainer.findViewById(i6 - 1)).getId();
                a_2Var.leftToRight = id;
                a_2Var.topToTop = id;
                a_2Var.bottomToBottom = id;
            } else {
                a_2Var.leftToLeft = activity.getBinding().blockContainer.getId();
                a_2Var.topToTop = activity.getBinding().blockContainer.getId();
                a_2Var.bottomToBottom = activity.getBinding().blockContainer.getId();
            }
            customWaveBlock.setX(this.activity.getResources().getDisplayMetrics().widthPixels * 0.5f);
            customWaveBlock.setY(customWaveBlock.getOffsetTop$app_release() / 2);
            customWaveBlock.setScaleDur$app_release(scale);
            customWaveBlock.bindAudio(audioMergeEffects2);
            activity.getBinding().blockContainer.addView(customWaveBlock, a_2Var);
            // Each rebuilt block gets its own segment callback bound to the activity.
            customWaveBlock.segmentListener = new MergeSegmentCallback(this.activity);
            int colorIndex3 = audioMergeEffects2.getColorIndex();
            // sortedAmplitudes holds pairs of a color index and an int array. The first loop only
            // checks whether any pair matches this block's color index, with colorIndex2 acting as
            // a found flag. The second loop finds the position of the first match, whose array
            // becomes the block's wave data. If nothing matches, no wave data is set.
            if (!activity.getViewModel().sortedAmplitudes.isEmpty()) {
                ArrayList sorted = activity.getViewModel().sortedAmplitudes;
                if ((sorted instanceof Collection) && sorted.isEmpty()) {
                    colorIndex2 = 0;
                } else {
                    Iterator it2 = sorted.iterator();
                    do {
                        if (!it2.hasNext()) {
                            colorIndex2 = 0;
                            break;
                        }
                        colorIndex2 = 1;
                    } while (((Number) ((Pair) it2.next()).getFirst()).intValue() != colorIndex3);
                }
                if (colorIndex2 != 0) {
                    ArrayList sorted2 = activity.getViewModel().sortedAmplitudes;
                    Iterator it3 = activity.getViewModel().sortedAmplitudes.iterator();
                    int i8 = 0;
                    while (true) {
                        if (!it3.hasNext()) {
                            colorIndex = -1;
                            break;
                        } else if (((Number) ((Pair) it3.next()).getFirst()).intValue() == colorIndex3) {
                            colorIndex = i8;
                            break;
                        } else {
                            i8++;
                        }
                    }
                    customWaveBlock.setWaveData((int[]) ((Pair) sorted2.get(colorIndex)).getSecond());
                }
            }
            i6 = i7;
        }
        MediaPlayer mediaPlayer = activity.getViewModel().mediaPlayer;
        if (mediaPlayer != null) {
            // Scrolls the editor to the current track at the player's current position; skipped
            // when there is no player.
            activity.getBinding().blockEditor.scrollToBlock(activity.getViewModel().currentIndex, mediaPlayer.getCurrentPosition());
        }
        // The view model receives the same list, now carrying the new trims and trimmed durations.
        activity.getViewModel().setEffects(blockViewEffectList$app_release);
        // The shortest (focused) block is scaled to blockWidth, truncated to int pixels.
        activity.updateBlockScale(activity.focusedBlockIndex, (int) blockWidth);
        // Sizes mergeView to the summed block widths; requestLayout makes the new width take
        // effect.
        activity.getBinding().mergeView.getLayoutParams().width = i5;
        activity.getBinding().mergeView.requestLayout();
    }

    /**
     * Same track: seek to i2 in place, ignored when there is no player. Another track: make it
     * current and load it at i2, passing whether the player was playing.
     */
    @Override
    public final void onSeekRequested(int i, int i2) {
        int index = MergeActivity.INITIAL_INDEX;
        MergeViewModel viewModel = this.activity.getViewModel();
        if (viewModel.currentIndex == i) {
            MediaPlayer mediaPlayer = viewModel.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(i2);
                return;
            }
            return;
        }
        viewModel.currentIndex = i;
        MediaPlayer mediaPlayer2 = viewModel.mediaPlayer;
        viewModel.loadTrack(i2, false, mediaPlayer2 != null && mediaPlayer2.isPlaying());
    }

    @Override
    public final void onEffectSelected(AudioMergeEffects audioMergeEffects) {
        // A null selection is ignored. Otherwise the effect and its speed are stored in the view
        // model and the speed is shown in tvSpeed through formatVolume.
        if (audioMergeEffects != null) {
            int index = MergeActivity.INITIAL_INDEX;
            MergeViewModel viewModel = this.activity.getViewModel();
            viewModel.currentEffects = audioMergeEffects;
            viewModel.playbackSpeed = audioMergeEffects.getSpeed();
            TextView textView = this.activity.getBinding().tvSpeed;
            this.activity.getViewModel();
            float speed = audioMergeEffects.getSpeed();
            textView.setText(MergeViewModel.formatVolume(speed));
        }
    }

    public MergeTimelineListener(MergeActivity mergeActivity) {
        this.activity = mergeActivity;
    }
}
