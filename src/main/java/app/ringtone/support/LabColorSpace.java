/*
 * Converts between CIE XYZ and generic L*a*b*, dividing by the array in b_2.e on the way in and
 * multiplying by it on the way out. L is clamped to 0..100 and a and b to -128..128, the same
 * bounds getMin and getMax report. toXy and toZ split the reverse conversion so a caller such as
 * Connector.connect can fetch X, Y and Z separately. fromXyz and toXyz work in place on a
 * three-element array.
 */
package app.ringtone.support;

import androidx.lifecycle.r0_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class LabColorSpace extends ColorSpace {

    public LabColorSpace() {
        super("Generic L*a*b*", ColorSpaceConstants.MODEL_LAB, 15);
    }

    @Override
    public long xyzaToColor(float x, float y, float z, float alpha, ColorSpace colorSpace) {
        Intrinsics.checkNotNullParameter(colorSpace, "colorSpace");

        float[] w = androidx.browser.customtabs.b_2.e;
        x = x / w[0];
        y = y / w[1];
        z = z / w[2];

        // Above the 0.008856452 threshold the cube root is used; below it a linear segment takes
        // over, so small and zero inputs still map smoothly.
        float fx = x > 0.008856452f ? (float) Math.pow(x, 1 / 3.0f)
                : 7.787037f * x + 16 / 116.0f;
        float fy = y > 0.008856452f ? (float) Math.pow(y, 1 / 3.0f)
                : 7.787037f * y + 16 / 116.0f;
        float fz = z > 0.008856452f ? (float) Math.pow(z, 1 / 3.0f)
                : 7.787037f * z + 16 / 116.0f;

        // Example: an input equal to the b_2.e components gives fx = fy = fz = 1, so L = 100, a =
        // 0, b = 0.
        y = 116.0f * fy - 16.0f;
        x = 500.0f * (fx - fy);
        z = 200.0f * (fy - fz);

        // Results outside the Lab range are clamped rather than rejected.
        float l = RangesKt.coerceIn(y, 0.0f, 100.0f);
        float a = RangesKt.coerceIn(x, -128.0f, 128.0f);
        float b = RangesKt.coerceIn(z, -128.0f, 128.0f);

        return r0_2.a(l, a, b, alpha, colorSpace);
    }

    @Override
    public float[] fromXyz(float[] v) {
        float x = v[0];
        float y = v[1];
        float z = v[2];

        float[] w = androidx.browser.customtabs.b_2.e;
        x = x / w[0];
        y = y / w[1];
        z = z / w[2];

        float fx = x > 0.008856452f ? (float) Math.pow(x, 1 / 3.0f)
                : 7.787037f * x + 16 / 116.0f;
        float fy = y > 0.008856452f ? (float) Math.pow(y, 1 / 3.0f)
                : 7.787037f * y + 16 / 116.0f;
        float fz = z > 0.008856452f ? (float) Math.pow(z, 1 / 3.0f)
                : 7.787037f * z + 16 / 116.0f;

        y = 116.0f * fy - 16.0f;
        x = 500.0f * (fx - fy);
        z = 200.0f * (fy - fz);

        // Overwrites the caller's array with L, a, b and returns that same array.
        v[0] = RangesKt.coerceIn(y, 0.0f, 100.0f);
        v[1] = RangesKt.coerceIn(x, -128.0f, 128.0f);
        v[2] = RangesKt.coerceIn(z, -128.0f, 128.0f);

        return v;
    }

    @Override
    public long toXy(float l, float a, float b) {
        float L = RangesKt.coerceIn(l, 0.0f, 100.0f);
        float A = RangesKt.coerceIn(a, -128.0f, 128.0f);

        // X and Y do not depend on b, so b is ignored here, just as toZ ignores a.
        float fy = (L + 16.0f) / 116.0f;
        float fx = fy + A * 0.002f;
        float X = fx > 6 / 29.0f ? fx * fx * fx : (fx - 16 / 116.0f) * 0.12841855f;
        float Y = fy > 6 / 29.0f ? fy * fy * fy : (fy - 16 / 116.0f) * 0.12841855f;

        float[] w = androidx.browser.customtabs.b_2.e;
        X *= w[0];
        Y *= w[1];

        // Packs X into the high 32 bits and Y into the low 32 bits as raw float bits;
        // Connector.connect unpacks them in that order.
        return (Float.floatToIntBits(X) & 0xffffffffL) << 32 |
                (Float.floatToIntBits(Y) & 0xffffffffL);
    }

    @Override
    public float[] toXyz(float[] v) {
        v[0] = RangesKt.coerceIn(v[0], 0.0f, 100.0f);
        v[1] = RangesKt.coerceIn(v[1], -128.0f, 128.0f);
        v[2] = RangesKt.coerceIn(v[2], -128.0f, 128.0f);

        // Example: L = 100, a = 0, b = 0 gives fy = fx = fz = 1, so each output equals the
        // matching b_2.e component.
        float fy = (v[0] + 16.0f) / 116.0f;
        float fx = fy + v[1] * 0.002f;
        float fz = fy - v[2] * 0.005f;
        float X = fx > 6 / 29.0f ? fx * fx * fx : (fx - 16 / 116.0f) * 0.12841855f;
        float Y = fy > 6 / 29.0f ? fy * fy * fy : (fy - 16 / 116.0f) * 0.12841855f;
        float Z = fz > 6 / 29.0f ? fz * fz * fz : (fz - 16 / 116.0f) * 0.12841855f;

        float[] w = androidx.browser.customtabs.b_2.e;
        v[0] = X * w[0];
        v[1] = Y * w[1];
        v[2] = Z * w[2];

        return v;
    }

    @Override
    public float toZ(float l, float a, float b) {
        l = RangesKt.coerceIn(l, 0.0f, 100.0f);
        b = RangesKt.coerceIn(b, -128.0f, 128.0f);

        float fy = (l + 16.0f) / 116.0f;
        float fz = fy - b * 0.005f;
        float Z = fz > 6 / 29.0f ? fz * fz * fz : (fz - 16 / 116.0f) * 0.12841855f;

        return Z * androidx.browser.customtabs.b_2.e[2];
    }

    @Override
    public float getMin(int component) {
        // Component 0 is L; components 1 and 2 share the a/b bound.
        return component == 0 ? 0.0f : -128.0f;
    }

    @Override
    public float getMax(int component) {
        return component == 0 ? 100.0f : 128.0f;
    }
}
