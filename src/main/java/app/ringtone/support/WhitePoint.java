/*
 * Holds a chromaticity pair and expands it to XYZ with Y fixed at 1, so X = x/y and Z = (1-x-y)/y.
 * For example, x 0.3127 and y 0.329 give about 0.9505, 1 and 1.0891.
 */
package app.ringtone.support;

/**
 * A white point defined by a pair of chromaticity coordinates (x, y).
 */
public final class WhitePoint {

    public final float x;

    public final float y;

    public WhitePoint(float x, float y) {
        super();
        this.x = x;
        this.y = y;
    }

    public final float[] toXyz() {
        return new float[] { this.x / this.y, 1.0f, (1.0f - this.x - this.y) / this.y };
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WhitePoint)) {
            return false;
        }
        final WhitePoint whitePoint = (WhitePoint) o;
        // Float.compare treats NaN as equal to itself and 0.0f as differing from -0.0f, which
        // matches the bit-based hashCode.
        return Float.compare(this.x, whitePoint.x) == 0 && Float.compare(this.y, whitePoint.y) == 0;
    }

    @Override
    public final int hashCode() {
        return (((Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y)));
    }

    @Override
    public final String toString() {
        return "WhitePoint(x=" + this.x + ", y=" + this.y + ")";
    }
}
