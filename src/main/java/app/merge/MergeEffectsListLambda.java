/*
 * Rebuilds the merge timeline when a new list of audio effects arrives. It clears the old blocks,
 * sums trimmed durations for the total-time label, and picks a milliseconds-per-pixel scale from
 * the ratio of longest to shortest clip. It then creates one CustomWaveBlock per effect, chained
 * left to right inside clMerge, with a width proportional to its duration. Cached amplitudes from
 * the view model are attached by color index. Last, it updates the view model's effects, the
 * focused block's scale and the merge view's width. An empty list changes nothing.
 */
package app.merge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.customview.CustomWaveBlock;

import com.valledex.daltavia.data.model.AudioMergeEffects;
import com.valledex.daltavia.ui.component.merge.MergeActivity;
import com.valledex.daltavia.ui.component.merge.customview.CustomMergeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MergeEffectsListLambda extends Lambda implements Function1 {
    public final MergeActivity activity;

    public MergeEffectsListLambda(MergeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        // Skipping empty lists also keeps maxOrThrow and minOrThrow below from throwing.
        if (!list.isEmpty()) {
            activity.getBinding().mergeScrollView.clearBlocks();
            Iterable effectsList = (Iterable) list;
            ArrayList<Long> durations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(effectsList, 10));
            for (AudioMergeEffects effects : (Iterable<AudioMergeEffects>) effectsList) {
                durations.add(Long.valueOf(effects.getTrimmedDuration()));
            }
            // Zoom is reset because every block width is recomputed from scratch.
            activity.zoomLevel = 0;
            // The toolbar is marked selected only when at least two clips are present.
            activity.getBinding().rlToolbar.setSelected(list.size() >= 2);
            ViewGroup llBottom = activity.getBinding().llBottom;
            int childCount = llBottom.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View child = llBottom.getChildAt(index);
                // Every bottom-bar child except the first is made fully opaque.
                if (index > 0) {
                    child.setAlpha(1.0F);
                }
            }
            long totalDuration = CollectionsKt.sumOfLong(durations);
            TextView textView = activity.getBinding().tvLinearRepeat;
            // The label is mm:ss.t; e.g. 83,456 ms gives 83 seconds and 4 tenths, shown as
            // 01:23.4.
            long tenths = (totalDuration % (long) 1000) / 100;
            long seconds = totalDuration / (long) 1000;
            textView.setText(String.format("%02d:%02d.%d", Arrays.copyOf(new Object[]{Long.valueOf(seconds / ((long) 60)), Long.valueOf(seconds % ((long) 60)), Long.valueOf(tenths)}, 3)));
            float longest = ((Number) CollectionsKt.maxOrThrow(durations)).floatValue() + 0.0F;
            float shortest = ((Number) CollectionsKt.minOrThrow(durations)).floatValue() + 0.0F;
            float scaleFactor = longest / shortest;
            // The shortest block gets a share of the screen width that shrinks as the spread of durations grows.
            float zoomFactor = 5.0F;
            float screenWidth;
            // A ratio below 2.5 gives the shortest block a third of the screen width, below 5 a
            // fifth, otherwise an eighth. E.g. clips of 2,000 and 12,000 ms give a ratio of 6, so
            // on a 1,080 px screen the shortest block is 135 px.
            if (scaleFactor < 2.5F) {
                screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                zoomFactor = 3.0F;
            } else if (scaleFactor < 5.0F) {
                screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            } else {
                screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                zoomFactor = 8.0F;
            }
            float blockWidth = screenWidth / zoomFactor;
            // Milliseconds per pixel, chosen so the shortest clip spans exactly blockWidth.
            // Continuing the example, 2,000 / 135 is about 14.8 ms per px, so the 12,000 ms clip
            // becomes about 810 px wide.
            float scale = shortest / blockWidth;
            CustomMergeView mergeView = activity.getBinding().mergeView;
            mergeView.msPerPixel = scale;
            mergeView.invalidate();
            activity.getBinding().mergeView.durationMs = totalDuration;
            // Block height comes from the screen height and the merge view's vertical padding, not
            // from any measured size.
            float totalHeight = (activity.getResources().getDisplayMetrics().heightPixels / 3.003F + activity.getBinding().mergeView.getPaddingTop()
                    + activity.getBinding().mergeView.getPaddingBottom()) / 3.34F;
            int totalWidth = 0;
            int index = 0;
            for (Object item : effectsList) {
                int nextIndex = index + 1;
                // Kotlin's guard against the index counter wrapping past Integer.MAX_VALUE.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                AudioMergeEffects effect = (AudioMergeEffects) item;
                // When several clips share the minimum duration, the focused index ends on the
                // last of them, because later matches overwrite earlier ones.
                if (((Number) durations.get(index)).longValue() == ((Number) CollectionsKt.minOrThrow(durations)).longValue()) {
                    activity.focusedBlockIndex = index;
                }
                CustomWaveBlock customBlock = new CustomWaveBlock(activity);
                // The view id equals the list position, which lets the next block find its left
                // neighbour with findViewById(index - 1).
                customBlock.setId(index);
                // Widths are truncated to whole pixels, so totalWidth can fall slightly short of
                // totalDuration / scale.
                int blockWidthInPixels = (int) (((Number) durations.get(index)).floatValue() / scale);
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(blockWidthInPixels, (int) totalHeight);
                if (index != 0) {
                    // Chain each block to the right of the previous one.
                    View clMerge = activity.getBinding().clMerge;
                    int id = ((CustomWaveBlock) clMerge.findViewById(index - 1)).getId();
                    layoutParams.leftToRight = id;
                    layoutParams.topToTop = id;
                    layoutParams.bottomToBottom = id;
                } else {
                    // The first block is pinned to the left, top and bottom of clMerge itself.
                    layoutParams.leftToLeft = activity.getBinding().clMerge.getId();
                    layoutParams.topToTop = activity.getBinding().clMerge.getId();
                    layoutParams.bottomToBottom = activity.getBinding().clMerge.getId();
                }
                // Before layout the block's left edge is 0, so this becomes a translation of half
                // the screen width, applied equally to every block.
                customBlock.setX(activity.getResources().getDisplayMetrics().widthPixels / 2.0F);
                customBlock.setY(customBlock.getOffsetTop$app_release() / 2);
                customBlock.setScaleDur$app_release(scale);
                customBlock.bindAudio(effect);
                activity.getBinding().clMerge.addView(customBlock, layoutParams);
                // Each block reports resizes back to this activity through its own
                // MergeSegmentCallback.
                customBlock.segmentListener = new MergeSegmentCallback(activity);
                totalWidth += blockWidthInPixels;
                int colorIndex = effect.getColorIndex();
                // Amplitude pairs are matched on their first element against the effect's color
                // index; a block with no match gets no wave data here.
                if (!activity.getViewModel().sortedAmplitudes.isEmpty()) {
                    ArrayList amplitudes = activity.getViewModel().sortedAmplitudes;
                    boolean hasLevels = false;
                    for (Object entry : amplitudes) {
                        if (((Number) ((Pair) entry).getFirst()).intValue() == colorIndex) {
                            hasLevels = true;
                            break;
                        }
                    }
                    if (hasLevels) {
                        ArrayList levelsList = activity.getViewModel().sortedAmplitudes;
                        int levelsIndex = -1;
                        int position = 0;
                        for (Object entry : activity.getViewModel().sortedAmplitudes) {
                            if (((Number) ((Pair) entry).getFirst()).intValue() == colorIndex) {
                                levelsIndex = position;
                                break;
                            }
                            position++;
                        }
                        // levelsIndex cannot be -1 here, since hasLevels already confirmed a match
                        // in the same list.
                        customBlock.setWaveData((int[]) ((Pair) levelsList.get(levelsIndex)).getSecond());
                    }
                }
                index = nextIndex;
            }
            // The view model gets the new list only after all blocks have been built.
            activity.getViewModel().setEffects(list);
            // The shortest, focused block is given the base width computed from the screen above.
            activity.updateBlockScale(activity.focusedBlockIndex, (int) blockWidth);
            // The merge view's width is the sum of the truncated block widths, so it matches what
            // was laid out.
            activity.getBinding().mergeView.getLayoutParams().width = totalWidth;
            activity.getBinding().mergeView.requestLayout();
        }
        return Unit.INSTANCE;
    }
}
