/*
 * An immutable value recording four facts about a network: whether it is connected, validated and
 * metered, and whether it is not roaming. Equality compares all four flags. The hash gives each
 * flag its own hex digit, so equal states hash alike and different states hash apart.
 */
package app.work.constraints;

import androidx.annotation.NonNull;

/** Data model for Network state. */
public final class NetworkState {

    public final boolean connected;
    public final boolean validated;
    public final boolean metered;
    public final boolean notRoaming;

    public NetworkState(
            boolean connected,
            boolean validated,

            boolean metered,
            boolean notRoaming) {

        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof NetworkState)) {
            return false;
        } else {

            NetworkState other = (NetworkState) obj;
            boolean result;
            // All four flags must match; two states that differ only in roaming are not equal.
            if (this.connected == other.connected
                    && this.validated == other.validated
                    && this.metered == other.metered
                    && this.notRoaming == other.notRoaming) {

                result = true;
            } else {

                result = false;
            }

            return result;
        }
    }

    @Override
    public final int hashCode() {
        // The flags land at 0x1, 0x10, 0x100 and 0x1000, so connected and metered alone gives 1 +
        // 256 = 257, and each of the 16 possible states gets a different hash.
        int result = this.connected ? 1 : 0;

        if (this.validated) {
            result += 16;
        }

        if (this.metered) {
            result += 256;
        }

        if (this.notRoaming) {
            result += 4096;
        }

        return result;
    }

    @Override
    @NonNull
    public final String toString() {
        // %b prints each flag as true or false, for example "[ Connected=true Validated=false
        // Metered=true NotRoaming=true ]".
        String format = "[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]";
        Object[] args = new Object[]{this.connected, this.validated, this.metered, this.notRoaming};
        String text = String.format(format, args);
        return text;
    }
}
