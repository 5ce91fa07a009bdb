package format

import helpers.FileNameValidator

/** "mm:ss" of a duration in milliseconds. */
fun Long.formatDuration(): String = FileNameValidator.formatDuration(this)

/** "1.2 MB" of a size in bytes. */
fun Long.formatSize(): String = FileNameValidator.formatSize(this)
