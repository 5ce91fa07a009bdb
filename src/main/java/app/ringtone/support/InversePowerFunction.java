/*
 * Applies m^(1/exponent) after mapping negatives to 0; with exponent 2.2, 0.5 gives about 0.73.
 */
package app.ringtone.support;

public final class InversePowerFunction implements TransferFunction {

    public final double exponent;

    public InversePowerFunction(final double exponent) {
        super();
        this.exponent = exponent;
    }

    @Override
    public final double transfer(final double m) {
        return Math.pow((m < 0.0) ? 0.0 : m, 1.0 / this.exponent);
    }
}
