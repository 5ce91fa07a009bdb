package com.valledex.daltavia.ui.component.mix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.AudioMixEffects;

import java.util.ArrayList;
import java.util.List;

import i6.MixEditorListener;
import i6.TrimListener;
import i6.TrimView;
import i6.WaveformView;

/**
 * The mix timeline (the mix twin of MergeHorizontalScrollView): the track blocks stand in clMix,
 * a block at delay d lying at centerX + d / scale (scale in ms per pixel). A touch on a block
 * selects it (onTrackRemoved dims the others, onEffectsUpdated hands its effects on); dragging
 * it sideways moves it in time: its delay is the distance from centerX times scale, never below 0
 * (onPositionChanged while it moves, onPreviewStop when it is let go). Scrolling elsewhere moves
 * the time under the centre line (onPreviewStart, then onTrackSelected with the time in ms).
 * In trim mode a tapped block gets the handles (handleView) instead; letting a handle go trims the
 * block by the handle's travel (onSegmentChanged with the new start and end in ms).
 */
public final class MixHorizontalScrollView extends HorizontalScrollView {
    public MixEditorListener callback;
    public int selectedBlockId;
    public TrimView handleView;
    public View currentBlockView;
    public final float centerX;
    public float scale = 1f;
    public int seekX;
    public int seekY;
    public boolean trimMode;
    private WaveformView dragged;
    private float lastX;
    private boolean onHandle;
    /** The screen's own scroll (updateSeekLine) is under way: it seeks nothing. */
    private boolean placing;

    public MixHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerX = getResources().getDisplayMetrics().widthPixels / 2f;
    }

    private ViewGroup blocks() {
        return findViewById(R.id.clMix);
    }

    /** The track blocks, in id (list) order. */
    public List<View> getBlockViews() {
        ArrayList<View> views = new ArrayList<>();
        ViewGroup container = blocks();
        for (int id = 0; container != null && container.findViewById(id) != null; id++) {
            views.add(container.findViewById(id));
        }
        return views;
    }

    /** The effects of every block (trim, volume, fade, delay), in list order. */
    public ArrayList<AudioMixEffects> getBlockViewEffectList() {
        ArrayList<AudioMixEffects> effects = new ArrayList<>();
        for (View view : getBlockViews()) {
            AudioMixEffects effect = ((WaveformView) view).mixEffects;
            if (effect != null) effects.add(effect);
        }
        return effects;
    }

    /** The selected block takes the effect again (the fade panel's Done republishes it). */
    public void setBlockAudioEffect(AudioMixEffects effect) {
        if (currentBlockView instanceof WaveformView) ((WaveformView) currentBlockView).updateEffects(effect);
    }

    public void removeAllBlocks() {
        dragged = null;
        handleView = null;
        currentBlockView = null;
        blocks().removeAllViews();
    }

    public void setManualBlockId(int id) {
        selectedBlockId = id;
    }

    public void setTrimMode$app_release(boolean trimMode) {
        this.trimMode = trimMode;
    }

    /** Leaves trim mode's handles. */
    public void removeHandle() {
        if (handleView != null) blocks().removeView(handleView);
        handleView = null;
    }

    private void showHandle(WaveformView block) {
        removeHandle();
        TrimView handle = new TrimView(getContext());
        handle.setTrimMode$app_release(true);
        blocks().addView(handle, new ViewGroup.LayoutParams(block.getWidth(), block.getHeight()));
        handle.setX(block.getX() - handle.handleWidth);
        handle.setY(block.getY());
        handle.listener = new TrimListener() {
            @Override
            public void onTrimChanged(float left, float right, float bound, Float leftTrim, Float rightTrim, boolean user) {
            }

            @Override
            public void onHandleSelected(int handleIndex) {
            }

            @Override
            public void onHandleReleased() {
                AudioMixEffects effect = block.mixEffects;
                long start = effect.getTrimLeft() + Math.round((handle.leftHandleX - handle.leftBound) * scale);
                long end = effect.getTrimRight() - Math.round((handle.rightBound - handle.rightHandleX) * scale);
                if (callback != null) callback.onSegmentChanged(block.getId(), start, end);
            }
        };
        handleView = handle;
    }

    /** Keeps the playing block and time, and brings the time under the centre line. */
    public void updateSeekLine(int blockIndex, int currentTime) {
        seekX = blockIndex;
        seekY = currentTime;
        placing = true;
        scrollTo(Math.round(currentTime / scale), getScrollY());
        placing = false;
    }

    private WaveformView blockAt(float x, float y) {
        for (View view : getBlockViews()) {
            if (viewAt(x, y, view) != null) return (WaveformView) view;
        }
        return null;
    }

    /** view when the touch at x, y (in this view) falls on it, else null. */
    private View viewAt(float x, float y, View view) {
        ViewGroup container = blocks();
        float contentX = x + getScrollX() - container.getLeft();
        float contentY = y + getScrollY() - container.getTop();
        boolean inside = contentX >= view.getX() && contentX <= view.getX() + view.getWidth()
                && contentY >= view.getY() && contentY <= view.getY() + view.getHeight();
        return inside ? view : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A touch on the trim handles is theirs for the whole gesture.
            onHandle = trimMode && handleView != null && handleView == viewAt(event.getX(), event.getY(), handleView);
            dragged = onHandle ? null : blockAt(event.getX(), event.getY());
            lastX = event.getX();
            if (dragged != null) {
                selectedBlockId = dragged.getId();
                currentBlockView = dragged;
                if (callback != null) {
                    callback.onTrackRemoved(selectedBlockId);
                    callback.onEffectsUpdated(dragged.mixEffects);
                }
                if (trimMode) {
                    showHandle(dragged);
                    dragged = null;
                }
                return true;
            }
            if (callback != null) callback.onPreviewStart();
        }
        return !onHandle && (dragged != null || super.onInterceptTouchEvent(event));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (trimMode) return true;
        if (dragged == null || dragged.mixEffects == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float x = Math.max(centerX, dragged.getTranslationX() + event.getX() - lastX);
                lastX = event.getX();
                dragged.setTranslationX(x);
                dragged.mixEffects.setDelay(Math.round((x - centerX) * scale));
                if (handleView != null && dragged.getId() == selectedBlockId) handleView.setTranslation$app_release(x);
                if (callback != null) callback.onPositionChanged(dragged.getId(), dragged.mixEffects.getDelay());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = null;
                if (callback != null) callback.onPreviewStop();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the user's scroll seeks; its time is the one the screen's re-layout keeps under the line.
        if (callback != null && l != oldl && !placing) callback.onTrackSelected(seekY = Math.round(l * scale));
    }
}
