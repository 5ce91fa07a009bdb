/*
 * Converts between CIE XYZ and Oklab through an LMS stage. Going forward, XYZ is multiplied by
 * xyzToLmsMatrix, each channel takes a signed cube root, and lmsToLabMatrix then yields L, a and
 * b. The reverse path multiplies by labToLmsMatrix, cubes each channel and applies lmsToXyzMatrix.
 * The static block builds the two forward matrices and derives both reverse matrices by inversion,
 * so the two directions stay consistent. Lab inputs are clamped to L 0..1 and a, b -0.5..0.5, the
 * bounds getMin and getMax report.
 */
package app.ringtone.support;

import androidx.lifecycle.r0_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class OklabColorSpace extends ColorSpace {

    public OklabColorSpace() {
        super("Oklab", ColorSpaceConstants.MODEL_LAB, 17);
    }

    @Override
    public long xyzaToColor(float x, float y, float z, float alpha, ColorSpace colorSpace) {
        Intrinsics.checkNotNullParameter(colorSpace, "colorSpace");

        float l = ColorMathKt.mulRow0(xyzToLmsMatrix, x, y, z);
        float m = ColorMathKt.mulRow1(xyzToLmsMatrix, x, y, z);
        float s = ColorMathKt.mulRow2(xyzToLmsMatrix, x, y, z);

        // Taking signum times the cube root of the absolute value keeps negative LMS values
        // defined; Math.pow with a negative base and a fractional exponent returns NaN. Example:
        // -8 becomes -2.
        l = (float) Math.signum(l) * (float) Math.pow(Math.abs(l), 1 / 3.0f);
        m = (float) Math.signum(m) * (float) Math.pow(Math.abs(m), 1 / 3.0f);
        s = (float) Math.signum(s) * (float) Math.pow(Math.abs(s), 1 / 3.0f);

        x = ColorMathKt.mulRow0(lmsToLabMatrix, l, m, s);
        y = ColorMathKt.mulRow1(lmsToLabMatrix, l, m, s);
        z = ColorMathKt.mulRow2(lmsToLabMatrix, l, m, s);
        return r0_2.a(x, y, z, alpha, colorSpace);
    }

    @Override
    public float[] fromXyz(float[] v) {
        // mul3x3Float3 writes its result back into v, so v holds LMS after this call and Lab at
        // the end.
        ColorMathKt.mul3x3Float3(xyzToLmsMatrix, v);

        v[0] = (float) Math.signum(v[0]) * (float) Math.pow(Math.abs(v[0]), 1 / 3.0f);
        v[1] = (float) Math.signum(v[1]) * (float) Math.pow(Math.abs(v[1]), 1 / 3.0f);
        v[2] = (float) Math.signum(v[2]) * (float) Math.pow(Math.abs(v[2]), 1 / 3.0f);

        ColorMathKt.mul3x3Float3(lmsToLabMatrix, v);

        return v;
    }

    @Override
    public long toXy(float l, float a, float b) {

        // This clamping uses the same bounds as toXyz, toZ, getMin and getMax, so all of them work
        // on the same clamped input.
        l = RangesKt.coerceIn(l, 0.0f, 1.0f);
        a = RangesKt.coerceIn(a, -0.5f, 0.5f);
        b = RangesKt.coerceIn(b, -0.5f, 0.5f);

        float L = ColorMathKt.mulRow0(labToLmsMatrix, l, a, b);
        float M = ColorMathKt.mulRow1(labToLmsMatrix, l, a, b);
        float S = ColorMathKt.mulRow2(labToLmsMatrix, l, a, b);

        // Cubing undoes the signed cube root of the forward path.
        L = L * L * L;
        M = M * M * M;
        S = S * S * S;

        // Only the first two rows are needed here. toZ repeats the LMS computation to get the
        // third row, so a full XYZ taken through toXy plus toZ does the cube work twice.
        float x = ColorMathKt.mulRow0(lmsToXyzMatrix, L, M, S);
        float y = ColorMathKt.mulRow1(lmsToXyzMatrix, L, M, S);

        return (Float.floatToIntBits(x) & 0xffffffffL) << 32 |
                (Float.floatToIntBits(y) & 0xffffffffL);
    }

    @Override
    public float[] toXyz(float[] v) {

        v[0] = RangesKt.coerceIn(v[0], 0.0f, 1.0f);
        v[1] = RangesKt.coerceIn(v[1], -0.5f, 0.5f);
        v[2] = RangesKt.coerceIn(v[2], -0.5f, 0.5f);

        ColorMathKt.mul3x3Float3(labToLmsMatrix, v);

        v[0] = v[0] * v[0] * v[0];
        v[1] = v[1] * v[1] * v[1];
        v[2] = v[2] * v[2] * v[2];

        ColorMathKt.mul3x3Float3(lmsToXyzMatrix, v);

        return v;
    }

    @Override
    public float toZ(float l, float a, float b) {
        l = RangesKt.coerceIn(l, 0.0f, 1.0f);
        a = RangesKt.coerceIn(a, -0.5f, 0.5f);
        b = RangesKt.coerceIn(b, -0.5f, 0.5f);

        float L = ColorMathKt.mulRow0(labToLmsMatrix, l, a, b);
        float M = ColorMathKt.mulRow1(labToLmsMatrix, l, a, b);
        float S = ColorMathKt.mulRow2(labToLmsMatrix, l, a, b);

        L = L * L * L;
        M = M * M * M;
        S = S * S * S;

        return ColorMathKt.mulRow2(lmsToXyzMatrix, L, M, S);
    }

    @Override
    public float getMin(int component) {
        return component == 0 ? 0.0f : -0.5f;
    }

    @Override
    public float getMax(int component) {
        return component == 0 ? 1.0f : 0.5f;
    }

    /**
     * Built in the static block by combining lmsMatrix with a chromatic adaptation between the two
     * white values given there.
     */
    public static final float[] xyzToLmsMatrix;

    public static final float[] lmsToLabMatrix;

    public static final float[] lmsToXyzMatrix;

    public static final float[] labToLmsMatrix;

    static {
        final float[] lmsMatrix = {
                0.818933f, 0.032984544f, 0.0482003f,
                0.36186674f, 0.9293119f, 0.26436627f,
                -0.12885971f, 0.03614564f, 0.6338517f
        };

        xyzToLmsMatrix = ColorMathKt.mul3x3(
                lmsMatrix,
                ColorMathKt.chromaticAdaptation(
                        Illuminant.ADAPTATION.matrix,
                        new float[] {0.964212f, 1.0f, 0.8251883f},
                        new float[] {0.95042855f, 1.0f, 1.0889004f}
                )
        );

        lmsToLabMatrix = new float[] {
                0.21045426f, 1.9779985f, 0.025904037f,
                0.7936178f, -2.4285922f, 0.78277177f,
                -0.004072047f, 0.4505937f, -0.80867577f
        };

        // Derived rather than written out, so editing either forward matrix also updates its
        // inverse.
        lmsToXyzMatrix = ColorMathKt.inverse3x3(xyzToLmsMatrix);
        labToLmsMatrix = ColorMathKt.inverse3x3(lmsToLabMatrix);

    }
}
