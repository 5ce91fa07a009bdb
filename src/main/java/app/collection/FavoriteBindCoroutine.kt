package app.collection

import android.media.MediaMetadataRetriever
import com.valledex.daltavia.data.model.CollectionDetail
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

suspend fun loadDuration(holder: FavoriteViewHolder, audio: CollectionDetail) {
    val audioUrl = audio.url
    val mmr = MediaMetadataRetriever()
    // Any failure, or a duration that will not parse as a number, yields 0, which is shown as
    // 00:00:00.
    val durationMs = try {
        // If not a local url, use the overload that takes request headers
        if (holder.isValidUrl(audioUrl)) {
            val headers = java.util.HashMap<String, String>()
            mmr.setDataSource(audioUrl, headers)
        } else {
            mmr.setDataSource(audioUrl)
        }
        val durationString = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        durationString?.toLong() ?: 0L
    } catch (e: Exception) {
        e.printStackTrace()
        0L
    } finally {
        // Released in finally so the retriever is freed on success and failure alike.
        mmr.release()
    }

    // For example, 3,725,000 ms gives 01:02:05. Hours are not wrapped, so 100 hours shows as 100.
    val duration = String.format(
        "%02d:%02d:%02d",
        TimeUnit.MILLISECONDS.toHours(durationMs),
        TimeUnit.MILLISECONDS.toMinutes(durationMs) % 60,
        TimeUnit.MILLISECONDS.toSeconds(durationMs) % 60
    )

    withContext(Dispatchers.Main) {
        if ((holder.adapterPosition == holder.absoluteAdapterPosition)) {
            holder.binding.tvDuration.text = duration
        }
    }
}

/** The favourite row's holder under the name loadDuration gives it. */
typealias FavoriteViewHolder = CollectionViewHolder

/** The row's bind work as CollectionViewHolder launches it: loads and shows the duration. */
class FavoriteBindCoroutine(val holder: CollectionViewHolder, val audio: CollectionDetail, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadDuration(holder, audio)
}
