package app.audio

import com.valledex.daltavia.data.model.CollectionDetail
import com.valledex.daltavia.data.model.RtCollection
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/** The collection screen's model under the name its jobs take. */
typealias AudioViewModel = RingtonePlayerViewModel

/** The coroutine blocks AudioActivity and AudioListAdapter launch, each running its job's function. */
class AddFavoriteJob(private val vm: AudioViewModel, private val item: CollectionDetail, unused: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.addFavorite(item)
}

class RemoveFavoriteJob(private val vm: AudioViewModel, private val item: CollectionDetail, unused: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.removeFavorite(item)
}

class DownloadAudioJob(
    private val vm: AudioViewModel, private val item: CollectionDetail, private val file: File, unused: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            vm.downloadMusic(item, file)
        } catch (e: Exception) {
            // A failed download leaves no partial file, which a later tap would take as done.
            e.printStackTrace()
            file.delete()
        }
    }
}

class SetRtCollectionContinuation(private val collection: RtCollection?, private val vm: AudioViewModel, unused: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.setRtCollection(collection)
}
