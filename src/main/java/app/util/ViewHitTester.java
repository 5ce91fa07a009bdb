/*
 * Finds the topmost visible child of a ViewGroup under a point given in the group's coordinates.
 * Each child's transform is undone before the bounds test.
 */
package app.util;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ViewHitTester {
    /**
     * These are shared scratch buffers, so calls must not run concurrently or they overwrite each
     * other's values.
     */
    public static final Matrix tempMatrix = new Matrix();
    public static final float[] tempPoint = new float[2];

    public static View findChildAt(ViewGroup viewGroup, float x, float y) {
        int childCount = viewGroup.getChildCount();
        while (true) {
            // The loop goes from the last child down to index 0, so later-drawn children win
            // overlaps; an empty group returns null at once.
            childCount--;
            if (-1 >= childCount) {
                return null;
            }
            View childAt = viewGroup.getChildAt(childCount);
            if (childAt.getVisibility() == 0) {
                float[] point = tempPoint;
                // Example: with x 150, scrollX 0 and child left 100, the local x is 50, which is a
                // hit for any child wider than 50.
                point[0] = viewGroup.getScrollX() + x - childAt.getLeft();
                point[1] = viewGroup.getScrollY() + y - childAt.getTop();
                Matrix matrix = childAt.getMatrix();
                Intrinsics.checkNotNullExpressionValue(matrix, "child.matrix");
                // Map the point into the child's untransformed coordinates
                if (!matrix.isIdentity()) {
                    Matrix inverse = tempMatrix;
                    matrix.invert(inverse);
                    inverse.mapPoints(point);
                }
                float localX = point[0];
                float localY = point[1];
                // Bounds are half-open, so a point exactly on the right or bottom edge misses.
                if (localX >= 0.0f && localY >= 0.0f && localX < ((float) childAt.getWidth()) && localY < ((float) childAt.getHeight())) {
                    return childAt;
                }
            }
        }
    }
}
