package app.audio

import com.valledex.daltavia.data.model.CollectionDetail
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Every exception is caught and printed, so callers get no signal when the download fails. The
 * track is marked downloaded only after the transfer completes, and a failed file is removed.
 */
fun AudioViewModel.downloadMusicToStorage(audio: CollectionDetail, file: File) {
    try {
        val data = collections.value
        val url = URL(audio.url)
        val connection = url.openConnection() as HttpURLConnection
        connection.doInput = true
        connection.connect()
        val inputStream = connection.inputStream
        val outputStream = FileOutputStream(file)
        val buffer = ByteArray(4096)
        var bytesRead = inputStream.read(buffer)
        while (bytesRead != -1) {
            outputStream.write(buffer, 0, bytesRead)
            bytesRead = inputStream.read(buffer)
        }
        inputStream.close()
        outputStream.close()
        // Mark the matching track of the current collection as downloaded.
        data?.tracks?.map { item ->
            if (item.id == audio.id) {
                item.download = true
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        file.delete()
    }
}
