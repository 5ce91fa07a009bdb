/*
 * Holds the start, end and offset animations of one trim path and fans their updates out to
 * listeners. All three are registered with the layer and report to this object, which then calls
 * each added listener in the order added. PathContent.setContents is what adds them.
 */
package app.drawing;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import model.TrimPathItem;

import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements PathContentItem, BaseKeyframeAnimation.AnimationListener {
    public final boolean hidden;
    /**
     * PathContent collects only type 1.
     */
    public final int type;
    public final ArrayList<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
    public final FloatKeyframeAnimation start;
    public final FloatKeyframeAnimation end;
    public final FloatKeyframeAnimation offset;

    public TrimPathContent(BaseLayer layer, TrimPathItem trimPath) {

        hidden = trimPath.hidden;
        type = trimPath.type;
        start = (FloatKeyframeAnimation) trimPath.start.createAnimation();
        end = (FloatKeyframeAnimation) trimPath.end.createAnimation();
        offset = (FloatKeyframeAnimation) trimPath.offset.createAnimation();

        layer.addAnimation(start);
        layer.addAnimation(end);
        layer.addAnimation(offset);

        start.addUpdateListener(this);
        end.addUpdateListener(this);
        offset.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        // Each change to any of the three animations reaches every listener once per add, so a
        // listener added twice is notified twice.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /**
     * Neighboring contents are ignored here.
     */
    @Override
    public final void setContents(List<PathContentItem> contentsBefore, List<PathContentItem> contentsAfter) {

    }

    public final void addListener(BaseKeyframeAnimation.AnimationListener animationListener) {
        listeners.add(animationListener);
    }
}
