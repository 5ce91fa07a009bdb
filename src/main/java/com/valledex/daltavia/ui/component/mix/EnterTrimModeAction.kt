/*
 * Enters trim mode by copying the current audio selection, color pairs and per-block effects into
 * the view model's backup lists. It then swaps the visible control groups and switches the scroll
 * view into trim mode. The backups are taken before trimMode is set, so they hold the state as it
 * was before any trim edit.
 */
package com.valledex.daltavia.ui.component.mix

import app.util.ViewUtils
import android.view.View
import com.valledex.daltavia.data.model.AudioMixEffects
import com.valledex.daltavia.data.model.ItemSelectAudio
import databinding.TrimBinding

internal class EnterTrimModeAction(
    private val trimBinding: TrimBinding,
    private val activity: MixActivity,
) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel

        // Backup current selected audio list
        val listEffect = trimBinding.scrollView.blockViewEffectList
        // Each backup list is cleared before it is refilled, so it holds only the present entries
        // and nothing left from an earlier trim session. Each item is rebuilt as a new object.
        viewModel.pendingEffects.clear()
        viewModel.audioList.forEach {
            viewModel.pendingEffects.add(
                ItemSelectAudio(
                    id = it.id,
                    title = it.title,
                    url = it.url,
                    uri = it.uri,
                    duration = it.duration,
                    size = it.size,
                    check = it.check
                )
            )
        }

        // Backup current audio data
        viewModel.indexPairs.clear()
        viewModel.colorPairs.forEach {
            viewModel.indexPairs.add(
                Pair(it.first, it.second)
            )
        }

        // Backup current audio effects and volumes
        viewModel.history.clear()
        // Effects are read from the scroll view's blocks, not from the view model, so the saved
        // trim, volume, fade and delay values match what is on screen.
        listEffect.forEach {
            viewModel.history.add(
                AudioMixEffects(
                    colorIndex = it.colorIndex,
                    title = it.title,
                    url = it.url,
                    uri = it.uri,
                    duration = it.duration,
                    size = it.size,
                    trimLeft = it.trimLeft,
                    trimRight = it.trimRight,
                    volume = it.volume,
                    fadeIn = it.fadeIn,
                    fadeOut = it.fadeOut,
                    trimmedDuration = it.trimmedDuration,
                    delay = it.delay
                )
            )
        }

        // UI Toggle
        ViewUtils.invisible(trimBinding.groupHideOnTrimActive)
        // The hide group is made invisible, which keeps its layout space, while the trim group is
        // shown.
        trimBinding.groupShowOnTrimActive.visibility = View.VISIBLE
        trimBinding.scrollView.trimMode = true
    }
}
