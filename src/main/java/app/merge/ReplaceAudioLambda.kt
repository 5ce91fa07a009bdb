/*
 * Runs the view model's audio analysis again for one existing slot with a new audio's url, leaving
 * the slot number unchanged.
 */
package app.merge

import com.valledex.daltavia.data.model.ItemSelectAudio
import kotlinx.coroutines.CoroutineScope

internal class ReplaceAudioLambda(
    private val viewModel: MergeViewModel,
    private val index: Int,
    private val audio: ItemSelectAudio
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analyzeAudio(index, audio.url)
    }
}
