package app.ringtone.support;

import androidx.lifecycle.r0_2;

import java.util.Arrays;

/**
 * A connector is used to convert colors from one color space to another.
 */
public class Connector {
    /**
     * Initialised to the destination (ignoring the original source) when built through the
     * three-argument constructor, as passed there.
     */
    public final ColorSpace source;
    public final ColorSpace destination;
    public final ColorSpace intermediate;
    /**
     * Per-component X, Y, Z multipliers that connect applies; null means no scaling.
     */
    public final float[] transform;

    /**
     * Creates a new connector between a source and a destination color space.
     *
     * With intent 3 (absolute) the colors are scaled by the ratio of the white
     * points when exactly one of the two color spaces is an RGB color space.
     *
     * @param source The color space to connect from
     * @param destination The color space to connect to
     * @param intent The rendering intent for this transform
     */
    public Connector(ColorSpace source, ColorSpace destination, int intent) {
        // The intermediate is the RGB-adapted source, and the transform is null unless intent is 3
        // with exactly one RGB side.
        this(destination, adaptIfNeeded(source), adaptIfNeeded(destination),
                whitePointAdaptation(source, destination, intent));
    }

    /**
     * Stores the arguments as given; a null transform makes connect skip the scaling step.
     */
    public Connector(ColorSpace source, ColorSpace intermediate, ColorSpace destination, float[] transform) {
        this.source = source;
        this.intermediate = intermediate;
        this.destination = destination;
        this.transform = transform;
    }

    /**
     * Only RGB-model spaces go through ColorMathKt.adapt; every other model is returned unchanged.
     */
    private static ColorSpace adaptIfNeeded(ColorSpace colorSpace) {
        if (ColorSpaceConstants.sameModel(colorSpace.model, ColorSpaceConstants.MODEL_RGB)) {
            ColorSpace adapted = ColorMathKt.adapt(colorSpace);

            return adapted;
        }
        return colorSpace;
    }

    /**
     * Returns the per-component white point scale used by the absolute intent,
     * or null when no scaling is needed.
     */
    private static float[] whitePointAdaptation(ColorSpace source, ColorSpace destination, int intent) {
        if (intent == 3) {

            boolean isSourceRgb = ColorSpaceConstants.sameModel(source.model, ColorSpaceConstants.MODEL_RGB);
            boolean isDestinationRgb = ColorSpaceConstants.sameModel(destination.model, ColorSpaceConstants.MODEL_RGB);

            // Scaling applies only when exactly one side is RGB; two RGB spaces or none give null.
            if ((isSourceRgb && isDestinationRgb) || (!isSourceRgb && !isDestinationRgb)) {
                // No adaptation required
                return null;
            }

            // Exactly one side is RGB here, so the cast always targets that side, and its white
            // point is the only one read.
            RgbColorSpace definedSpace;
            if (!isSourceRgb) {
                definedSpace = (RgbColorSpace) destination;
            } else {
                definedSpace = (RgbColorSpace) source;
            }

            float[] referenceXyz = androidx.browser.customtabs.b_2.e;
            WhitePoint whitePoint = definedSpace.whitePoint;
            // The RGB side uses its own white and the other side uses referenceXyz, so the scale
            // is RGB white over reference, or the reciprocal when the destination is RGB. An X of
            // 0.95 over 0.96 gives about 0.99.
            float[] srcXyz = isSourceRgb ? whitePoint.toXyz() : referenceXyz;
            float[] dstXyz = isDestinationRgb ? whitePoint.toXyz() : referenceXyz;

            // A zero component in dstXyz makes the matching factor infinite or NaN.
            return new float[] { srcXyz[0] / dstXyz[0], srcXyz[1] / dstXyz[1], srcXyz[2] / dstXyz[2] };
        }

        return null;
    }

    /**
     * Goes through the intermediate space's XYZ: toXy packs X into the high 32 bits and Y into the
     * low 32 bits of a long, and Z comes from a separate toZ call.
     */
    public long connect(float r, float g, float b, float alpha) {
        long d = intermediate.toXy(r, g, b);

        // Shifting right by 32 and casting to int recovers X's float bits.
        float x_ = Float.intBitsToFloat((int) (d >> 32));
        // 0xffffffff is the int -1, widened to a long of all ones, so the mask keeps every bit;
        // the int cast alone keeps the low 32 bits that hold Y.
        float y_ = Float.intBitsToFloat((int) (d & 0xffffffff));
        float z_ = intermediate.toZ(r, g, b);

        // Scale by the white point ratio when one is needed
        if (transform != null) {
            x_ = x_ * transform[0];
            y_ = y_ * transform[1];
            z_ = z_ * transform[2];
        }

        // Convert to the destination color space
        return destination.xyzaToColor(x_, y_, z_, alpha, source);
    }

    public static final SrgbColorSpace srgb;

    /**
     * A connector from Oklab to sRGB.
     */
    public static final Connector toSrgb;

    static {
        new Initializer();
        srgb = new SrgbColorSpace(ColorSpaces.SRGB);

        new Connector(ColorSpaces.SRGB, ColorSpaces.OKLAB, 0);
        // Intent 0 means whitePointAdaptation returns null, so connect does no white point
        // scaling.
        toSrgb = new Connector(ColorSpaces.OKLAB, ColorSpaces.SRGB, 0);
    }

    /**
     * RGB-to-RGB connector in linear light: decode with the source EOTF, apply one 3x3 matrix,
     * then encode with the destination OETF.
     */
    public static final class TransformConnector extends Connector {

        public final RgbColorSpace source2;
        public final RgbColorSpace destination2;
        public final float[] adaptation;

        public TransformConnector(RgbColorSpace source, RgbColorSpace destination, int intent) {
            // The base transform stays null; this class overrides connect and uses adaptation
            // instead.
            super(destination, source, destination, null);

            source2 = source;
            destination2 = destination;

            float[] transform;

            // With equal white points, destination inverse times source transform goes RGB to XYZ
            // to RGB with no adaptation.
            if (ColorMathKt.sameWhitePoint(source.whitePoint, destination.whitePoint)) {
                // Compute the primaries matrix
                transform = ColorMathKt.mul3x3(
                        destination.inverseTransform,
                        source.transform
                );
            } else {
                // Compute the primaries + chromatic adaptation matrix
                float[] srcXyz = source.whitePoint.toXyz();
                float[] dstXyz = destination.whitePoint.toXyz();

                float[] srcTransform = source.transform;
                float[] dstTransform = destination.inverseTransform;

                // Each side whose white differs from b_2.b gets a chromatic adaptation toward
                // b_2.e folded into its matrix; a side already on b_2.b keeps its own.
                if (!ColorMathKt.sameWhitePoint(source.whitePoint, androidx.browser.customtabs.b_2.b)) {
                    // Arrays.copyOf gives chromaticAdaptation its own three-element array instead
                    // of the shared static one.
                    float[] srcWXyz = Arrays.copyOf(
                            androidx.browser.customtabs.b_2.e, 3);
                    float[] w = ColorMathKt.chromaticAdaptation(
                            Illuminant.ADAPTATION.matrix, srcXyz, srcWXyz
                    );
                    srcTransform = ColorMathKt.mul3x3(w, source.transform);
                }

                if (!ColorMathKt.sameWhitePoint(destination.whitePoint, androidx.browser.customtabs.b_2.b)) {
                    float[] srcWXyz = Arrays.copyOf(
                            androidx.browser.customtabs.b_2.e, 3);
                    float[] w = ColorMathKt.chromaticAdaptation(
                            Illuminant.ADAPTATION.matrix, dstXyz, srcWXyz
                    );
                    // Adapt first, then invert, so dstTransform maps adapted XYZ back to
                    // destination RGB.
                    dstTransform = ColorMathKt.inverse3x3(ColorMathKt.mul3x3(w,
                            destination.transform));
                }

                // Absolute intent only: scaling rows by source white over destination white before
                // the destination matrix keeps the source white's absolute XYZ.
                if (intent == 3) {
                    // Scale the source white to match the destination white
                    float[] w = ColorMathKt.mul3x3Diag(
                            new float[] { srcXyz[0] / dstXyz[0],
                                    srcXyz[1] / dstXyz[1],
                                    srcXyz[2] / dstXyz[2] },
                            srcTransform
                    );
                    srcTransform = w;
                }
                // srcTransform runs first and dstTransform second; swapping the operands changes
                // the result.
                transform = ColorMathKt.mul3x3(dstTransform, srcTransform);
            }

            adaptation = transform;
        }

        @Override
        public final long connect(float r, float g, float b, float alpha) {
            // Linearises the source components so the matrix works on linear values.
            TransferFunction eotf = source2.eotf;
            r = (float) eotf.transfer(r);
            g = (float) eotf.transfer(g);
            b = (float) eotf.transfer(b);

            float r_ = ColorMathKt.mulRow0(adaptation, r, g, b);
            float g_ = ColorMathKt.mulRow1(adaptation, r, g, b);
            float b_ = ColorMathKt.mulRow2(adaptation, r, g, b);

            TransferFunction oetf = destination2.oetf;
            r_ = (float) destination2.oetf.transfer(r_);
            g_ = (float) oetf.transfer(g_);
            b_ = (float) oetf.transfer(b_);

            return r0_2.a(r_, g_, b_, alpha, destination2);
        }
    }

    public static final class Initializer {
    }
}
