package helpers

import java.util.Locale

/** Texts of the audio lists ("mm:ss | 1.2 MB") and the check of a file name typed by the user. */
object FileNameValidator {
    @JvmStatic
    fun formatDuration(ms: Long): String {
        val seconds = ms / 1000
        return if (seconds >= 3600) String.format(Locale.ENGLISH, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        else String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60)
    }

    @JvmStatic
    fun formatSize(bytes: Long): String = when {
        bytes >= 1024 * 1024 -> String.format(Locale.ENGLISH, "%.1f MB", bytes / 1024f / 1024f)
        bytes >= 1024 -> String.format(Locale.ENGLISH, "%.1f KB", bytes / 1024f)
        else -> "$bytes B"
    }

    /** A name the file system takes: no path separators or reserved characters. */
    @JvmStatic
    fun isValid(name: String): Boolean = name.none { it in "/\\:*?\"<>|" }
}
