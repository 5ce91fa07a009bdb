package app.util

import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import java.io.File

/** The media permission the audio pickers need, by API level. */
fun hasAudioPermission(context: Context): Boolean = context.checkSelfPermission(
    when {
        Build.VERSION.SDK_INT >= 33 -> "android.permission.READ_MEDIA_AUDIO"
        Build.VERSION.SDK_INT >= 30 -> "android.permission.READ_EXTERNAL_STORAGE"
        else -> "android.permission.WRITE_EXTERNAL_STORAGE"
    }
) == PackageManager.PERMISSION_GRANTED

/** One audio row of MediaStore. */
class AudioRow(val id: Long, val name: String, val path: String, val uri: String, val duration: Long, val size: Long)

/** MediaStore's audio, newest first (date_modified); rows without a path or with an empty size are skipped. */
fun queryAudioRows(context: Context): List<AudioRow> {
    val rows = ArrayList<AudioRow>()
    val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    context.contentResolver.query(uri, null, null, null, "date_modified DESC")?.use { cursor ->
        val id = cursor.getColumnIndexOrThrow("_id")
        val name = cursor.getColumnIndexOrThrow("_display_name")
        val data = cursor.getColumnIndexOrThrow("_data")
        val size = cursor.getColumnIndexOrThrow("_size")
        val duration = cursor.getColumnIndexOrThrow("duration")
        while (cursor.moveToNext()) {
            val path = cursor.getString(data) ?: continue
            if (cursor.getLong(size) == 0L) continue
            rows.add(AudioRow(cursor.getLong(id), cursor.getString(name) ?: File(path).name, path,
                ContentUris.withAppendedId(uri, cursor.getLong(id)).toString(), cursor.getLong(duration), cursor.getLong(size)))
        }
    }
    return rows
}
