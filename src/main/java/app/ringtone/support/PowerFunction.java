/*
 * Applies m^exponent after mapping negatives to 0; with exponent 2.2, 0.5 gives about 0.218.
 */
package app.ringtone.support;

public final class PowerFunction implements TransferFunction {

    public final double exponent;

    public PowerFunction(final double exponent) {
        super();
        this.exponent = exponent;
    }

    @Override
    public final double transfer(final double m) {
        return Math.pow((m < 0.0) ? 0.0 : m, this.exponent);
    }
}
