/*
 * Forwards the given effect settings to the scroll view's setBlockAudioEffect and does nothing
 * else.
 */
package com.valledex.daltavia.ui.component.mix

import com.valledex.daltavia.data.model.AudioMixEffects

internal class SetCurrentEffectFunction(private val activity: MixActivity) :
    (AudioMixEffects) -> Unit {
    override fun invoke(audioMixEffects: AudioMixEffects) {
        activity.binding.scrollView.setBlockAudioEffect(audioMixEffects)
    }
}
