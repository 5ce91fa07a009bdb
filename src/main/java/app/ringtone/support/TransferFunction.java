/*
 * Maps one channel value to another; TransformConnector applies it as eotf and oetf.
 */
package app.ringtone.support;

public interface TransferFunction {
    double transfer(double value);
}
