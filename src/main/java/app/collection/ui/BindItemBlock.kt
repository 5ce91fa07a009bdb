package app.collection.ui

import android.media.MediaMetadataRetriever
import com.valledex.daltavia.data.model.CollectionDetail
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * A recent row's bind work, launched by CollectionAdapter in the holder's scope: reads the track's
 * duration (a stream's through its URL) and shows it as mm:ss while the holder still shows the row.
 */
class BindItemBlock(val holder: CollectionViewHolder, val item: CollectionDetail, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val retriever = MediaMetadataRetriever()
        val durationMs = try {
            if (holder.isValidUrl(item.url)) retriever.setDataSource(item.url, HashMap()) else retriever.setDataSource(item.url)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            retriever.release()
        }
        val text = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(durationMs), TimeUnit.MILLISECONDS.toSeconds(durationMs) % 60)
        withContext(Dispatchers.Main) {
            if (holder.adapterPosition == holder.absoluteAdapterPosition) {
                holder.binding.tvDuration.text = text
            }
        }
    }
}
