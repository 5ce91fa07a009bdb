/*
 * Mutable pair of float width and height, defaulting to 1x1, that prints as width, an x, then
 * height.
 */
package app.animation.keyframe;

public final class Dimension {
    public float width;
    public float height;

    public Dimension(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public Dimension() {
        this(1.0f, 1.0f);
    }

    @Override
    public final String toString() {
        return width + "x" + height;
    }
}
