package app.mix

import com.valledex.daltavia.data.model.ItemSelectAudio

/**
 * Continuation of [MixViewModel.replaceAudio] which analyzes the audio at the specified URL.
 *
 * @param index The index of the audio item.
 * @param audio The [ItemSelectAudio] object representing the audio to replace.
 */
internal suspend fun MixViewModel.replaceAudio(index: Int, audio: ItemSelectAudio) {
    // Analyze the audio at the specified URL
    analyzeAudio(index, audio.url)
}
