/*
 * Models a color space whose coordinates are XYZ values themselves. Conversion in either direction
 * is therefore only a clamp of each component to [-2, 2], done in place on the caller's array,
 * which is then returned.
 */
package app.ringtone.support;

import androidx.lifecycle.r0_2;
import kotlin.ranges.RangesKt;

public final class GenericXyzColorSpace extends AbstractColorSpace {

    public GenericXyzColorSpace() {
        super("Generic XYZ", ColorSpaceConstants.XYZ, 14);
    }

    /**
     * Example: 3.5 becomes 2.0, -5 becomes -2.0, and 0.7 is unchanged.
     */
    public static float clamp(final float value) {
        return RangesKt.coerceIn(value, -2.0f, 2.0f);
    }

    @Override
    public final float getMinValue(final int n) {
        return -2.0f;
    }

    @Override
    public final float getMaxValue(final int n) {
        return 2.0f;
    }

    @Override
    public final float[] toXyzClamped(float[] array) {
        array[0] = clamp(array[0]);
        array[1] = clamp(array[1]);
        array[2] = clamp(array[2]);
        return array;
    }

    @Override
    public final float[] fromXyzClamped(float[] array) {
        array[0] = clamp(array[0]);
        array[1] = clamp(array[1]);
        array[2] = clamp(array[2]);
        return array;
    }

    @Override
    public final float clampZ(final float n, final float n2, final float n3) {
        // Only the third argument is used.
        return clamp(n3);
    }

    // packs the clamped x and y into the high and low 32 bits of one long
    @Override
    public final long packXy(float n, final float n2, final float n3) {
        n = clamp(n);
        final float clamp = clamp(n2);
        // The mask keeps a negative y, sign-extended when widened to long, from overwriting x's
        // high bits.
        return ((long) Float.floatToIntBits(n) << 32) | ((long) Float.floatToIntBits(clamp) & 0xFFFFFFFFL);
    }

    @Override
    public final long packWithAlpha(final float n, final float n2, final float n3, final float n4, final AbstractColorSpace colorSpace) {
        final float clamp = clamp(n);
        final float clamp2 = clamp(n2);
        // The fourth value is passed through unclamped.
        return r0_2.a(clamp, clamp2, clamp(n3), n4, colorSpace);
    }

}
