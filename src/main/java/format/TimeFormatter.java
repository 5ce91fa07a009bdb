package format;

import java.util.Locale;

/** Slider labels of the trim screen: milliseconds as "mm:ss.t". */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String format(int ms) {
        return String.format(Locale.ENGLISH, "%02d:%02d.%d", ms / 1000 / 60, ms / 1000 % 60, ms % 1000 / 100);
    }
}
