/*
 * Downloads detail.url into the given file on the calling thread, then hands the file to the media
 * scanner with VideoScanListener. Before downloading, it marks the current collection as
 * downloaded and posts a copied collections list. Any exception deletes the file and posts false
 * to isDownloadingSuccess. The class can also be used as a suspend lambda whose invoke just calls
 * run.
 */
package app.ringtone.audiooptions

import android.app.Application
import android.media.MediaScannerConnection
import com.valledex.daltavia.data.model.CollectionDetail
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DownloadMusicCoroutine(
    private val viewModel: AudioOptionsViewModel,
    private val detail: CollectionDetail,
    private val file: File
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored; this builds the same object as the primary
     * constructor.
     */
    constructor(viewModel: AudioOptionsViewModel, detail: CollectionDetail, file: File, unused: Continuation<*>?) :
        this(viewModel, detail, file)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * run does blocking network and file I/O, so callers must keep it off the main thread, which
     * is also why it uses postValue.
     */
    fun run() {
        val list = arrayListOf<CollectionDetail>()
        viewModel.collections.value?.forEach {
            // isDownload is set before any byte arrives, so the list shows the item as downloaded
            // even while the transfer is still running.
            if (it.id == viewModel.collection.value?.id) {
                it.isDownload = true
            }
            list.add(it.copy())
        }
        viewModel.collections.postValue(list)
        try {
            val url = URL(detail.url)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val inputStream = connection.inputStream
            val fileOutputStream = FileOutputStream(file)
            val buffer = ByteArray(4096)
            // Copies in 4096-byte chunks until read returns -1 at end of stream, writing only the
            // bytes each read filled.
            while (true) {
                val nRead = inputStream.read(buffer)
                if (nRead == -1) break
                fileOutputStream.write(buffer, 0, nRead)
            }
            inputStream.close()
            fileOutputStream.close()
            MediaScannerConnection.scanFile(
                viewModel.getApplication<Application>(),
                arrayOf(file.absolutePath),
                null,
                VideoScanListener(viewModel, 0)
            )
        } catch (_: Exception) {
            // Any exception, including an HTTP error response thrown when the input stream is
            // opened, removes whatever was written.
            file.delete()
            viewModel.isDownloadingSuccess.postValue(false)
        }
    }
}
