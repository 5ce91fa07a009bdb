/*
 * Delivers waveform data for one color index, given as (colorIndex, data), to every waveform view
 * among clMix's direct children whose effects carry that index.
 */
package com.valledex.daltavia.ui.component.mix

import i6.WaveformView

internal class SetAudioDataToWaveViewFunction(private val activity: MixActivity) :
    (Pair<Int, IntArray>) -> Unit {
    override fun invoke(pair: Pair<Int, IntArray>) {
        val clMix = activity.binding.clMix
        for (i in 0 until clMix.childCount) {
            val child = clMix.getChildAt(i)
            if (child is WaveformView) {
                // A view whose mixEffects is null never matches.
                if (child.mixEffects?.colorIndex == pair.first) {
                    child.setWaveData(pair.second)
                }
            }
        }
    }
}
