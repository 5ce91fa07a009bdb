/*
 * For each selected audio, claims the smallest slot number missing from assigned, records it and
 * starts analysis of that audio's url under it, then clears the processing flag.
 */
package app.merge

import com.valledex.daltavia.data.model.ItemSelectAudio
import kotlinx.coroutines.CoroutineScope

internal class AddListAudioLambda(
    private val audios: ArrayList<ItemSelectAudio>,
    private val mergeViewModel: MergeViewModel,
    private val assigned: MutableList<Int>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (audio in audios) {
            // Lowest index not yet in use
            var i = 0
            // Example: assigned [3,0,1] sorts to [0,1,3], so i goes 0 to 1 to 2, then 3 > 2 stops
            // the scan and slot 2 is used.
            for (index in assigned.sorted()) {
                when {
                    index == i -> i++
                    index > i -> break
                }
            }
            assigned.add(i)
            mergeViewModel.analyzeAudio(i, audio.url)
        }
        mergeViewModel.isProcessing = false
    }
}
