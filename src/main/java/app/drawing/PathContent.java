/*
 * Builds the Path for one animated shape and caches it until an animation reports a change. Shape
 * and trim path updates land in onValueChanged, which marks the cache stale and requests a redraw.
 * getPath then rebuilds from the current shape value and applies the trim paths that setContents
 * collected.
 */
package app.drawing;

import android.graphics.Path;

import render.AnimatedDrawable;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;

import model.ShapeItem;

import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class PathContent implements PathProvider, BaseKeyframeAnimation.AnimationListener {
    public final AnimatedDrawable drawable;
    public final boolean hidden;
    public final PathKeyframeAnimation shapeAnimation;
    public boolean pathValid;
    public final Path path = new Path();
    public final TrimPaths trimPaths = new TrimPaths();

    public PathContent(AnimatedDrawable drawable, BaseLayer baseLayer, ShapeItem polystarShape) {
        this.hidden = polystarShape.hidden;
        this.drawable = drawable;
        this.shapeAnimation = new PathKeyframeAnimation(polystarShape.shapeValue.keyframes);
        baseLayer.addAnimation(shapeAnimation);
        shapeAnimation.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        // Clearing the flag is what forces the next getPath to rebuild. Trim path changes arrive
        // here too, since setContents subscribes this object to them.
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<PathContentItem> contentsBefore, List<PathContentItem> contentsAfter) {
        List<ShapeModifier> shapeModifiers = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            PathContentItem content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                // Only trim paths whose type is 1 are collected. A trim path with another type is
                // not a ShapeModifier, so it is skipped.
                if (trimPath.type == 1) {
                    trimPaths.contents.add(trimPath);
                    trimPath.addListener(this);
                    continue;
                }
            }
            if (content instanceof ShapeModifier) {
                if (shapeModifiers == null) {
                    shapeModifiers = new ArrayList<>();
                }
                shapeModifiers.add((ShapeModifier) content);
            }
        }
        // Stays null when no modifiers were found, replacing any list set earlier.
        shapeAnimation.shapeModifiers = shapeModifiers;
    }

    @Override
    public final Path getPath() {
        if (pathValid) {
            return path;
        }
        path.reset();
        // A hidden shape yields an empty path, which is cached as valid.
        if (hidden) {
            pathValid = true;
            return path;
        }

        // This local shadows the field; this.path is the cached output.
        Path path = shapeAnimation.getValue();
        if (path == null) {
            // The flag is left false here, so the next call tries again.
            return this.path;
        }
        this.path.set(path);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        trimPaths.apply(this.path);
        pathValid = true;
        return this.path;
    }
}
