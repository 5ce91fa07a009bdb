/*
 * Downloads in the same way as the non-reward variant: it marks the current collection downloaded,
 * streams detail.url into the file, and on any exception deletes the file and posts false. After a
 * successful copy, the scan result goes to CollectionScanListener, which also receives the detail,
 * the file and a Context. The class also works as a suspend lambda whose invoke calls run
 * directly.
 */
package app.ringtone.audiooptions

import android.app.Application
import android.content.Context
import android.media.MediaScannerConnection
import com.valledex.daltavia.data.model.CollectionDetail
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * context is used only to pass it on to the scan listener.
 */
class DownloadMusicRewardCoroutine(
    private val viewModel: AudioOptionsViewModel,
    private val detail: CollectionDetail,
    private val file: File,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: AudioOptionsViewModel, detail: CollectionDetail, file: File, context: Context, unused: Continuation<*>?) :
        this(viewModel, detail, file, context)

    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        val list = arrayListOf<CollectionDetail>()
        // The matching item is flagged, and each item is copied into a new list that is posted
        // from this background thread.
        viewModel.collections.value?.forEach {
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
            // Reads 4096 bytes at a time; a read of -1 ends the loop, and each write copies only
            // the bytes just read.
            while (true) {
                val nRead = inputStream.read(buffer)
                if (nRead == -1) break
                fileOutputStream.write(buffer, 0, nRead)
            }
            inputStream.close()
            fileOutputStream.close()

            // scanFile returns at once; the listener is called later, when scanning finishes.
            MediaScannerConnection.scanFile(
                viewModel.getApplication<Application>(),
                arrayOf(file.absolutePath),
                null,
                CollectionScanListener(detail, viewModel, file, context)
            )
        } catch (_: Exception) {
            // Any exception, including an HTTP error response thrown when the input stream is
            // opened, deletes the partly written file.
            file.delete()
            viewModel.isDownloadingSuccess.postValue(false)
        }
    }
}
