package format;

import java.util.Locale;

/** Texts of a file's duration and size as the lists show them. */
public final class FileNameValidator {
    private FileNameValidator() {
    }

    /** A file name without the characters that file systems reserve, e.g. "song: 1" is not valid. */
    public static boolean isValidName(String name) {
        return !name.matches(".*[\\\\/:*?\"<>|].*");
    }

    /** Milliseconds as minutes and seconds, e.g. 125000 gives "02:05". */
    public static String formatDuration(long durationMs) {
        long seconds = durationMs / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Bytes in KB below one megabyte, else in MB, e.g. 1572864 gives "1.50 MB". */
    public static String formatSize(long bytes) {
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.2f KB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.2f MB", bytes / (1024.0 * 1024.0));
    }
}
