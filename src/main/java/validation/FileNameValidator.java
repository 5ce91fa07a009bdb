package validation;

import java.util.Locale;

/**
 * File name checks for the rename and save dialogs, and the "duration | size" texts of the audio
 * lists.
 */
public final class FileNameValidator {
    private FileNameValidator() {
    }

    /** A name is valid when it has no character that a file name can't hold. */
    public static boolean isValidName(String name) {
        return !name.isEmpty() && !name.matches(".*[\\\\/:*?\"<>|\\x00-\\x1F].*");
    }

    /** Milliseconds as m:ss, or h:mm:ss from an hour on. */
    public static String formatDuration(long durationMs) {
        long seconds = durationMs / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** Bytes as B, KB or MB with one decimal. */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1f KB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0));
    }
}
