/*
 * Reads a clip's duration from its media source and writes it, as hours:minutes:seconds, into the
 * list row that started the job. It runs as a suspend function of a CoroutineScope. The retriever
 * work happens in the caller's context, and only the text update switches to the main dispatcher.
 */
package app.audio.list

import android.media.MediaMetadataRetriever
import com.valledex.daltavia.data.model.CollectionDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext
import java.util.HashMap
import java.util.concurrent.TimeUnit

class DurationBindJob(
    private val holder: AudioViewHolder,
    private val detail: CollectionDetail
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored.
     */
    constructor(holder: AudioViewHolder, detail: CollectionDetail, unused: Continuation<*>?) : this(holder, detail)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val filePath = detail.url
        val mmr = MediaMetadataRetriever()
        val durationMillis = try {
            if (holder.isUrl(filePath)) {
                // Sources the holder reports as URLs go through the overload that takes a header
                // map, here an empty one.
                mmr.setDataSource(filePath, HashMap())
            } else {
                mmr.setDataSource(filePath)
            }
            // A missing or failing read yields 0 ms, shown as 00:00:00. The finally block releases
            // the retriever on every path.
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        } finally {
            mmr.release()
        }

        // Example: 3,725,000 ms gives 01:02:05.
        val durationStr = String.format(
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(durationMillis),
            TimeUnit.MILLISECONDS.toMinutes(durationMillis) % 60,
            TimeUnit.MILLISECONDS.toSeconds(durationMillis) % 60
        )

        withContext(Dispatchers.Main) {
            // The text is set only when adapterPosition and absoluteAdapterPosition are equal;
            // otherwise the result is dropped.
            if (holder.adapterPosition == holder.absoluteAdapterPosition) {
                holder.binding.tvSize.text = durationStr
            }
        }
    }
}
