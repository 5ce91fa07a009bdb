/*
 * Copies the bytes served at audio.url into file. Any I/O exception goes back to the caller.
 */
package app.audio

import com.valledex.daltavia.data.model.CollectionDetail
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

suspend fun AudioViewModel.downloadMusic(audio: CollectionDetail, file: File) {
    val url = URL(audio.url)
    val c = url.openConnection() as HttpURLConnection
    c.doInput = true
    c.connect()
    val `is` = c.inputStream
    val output = FileOutputStream(file)
    val buffer = ByteArray(4096)
    var bytesRead = `is`.read(buffer)
    while (bytesRead != -1) {
        // Only bytesRead bytes are written, so a short last read adds no stale bytes: 10000 bytes
        // arrive as 4096, 4096 and 1808.
        output.write(buffer, 0, bytesRead)
        bytesRead = `is`.read(buffer)
    }
    `is`.close()
    output.close()
}
