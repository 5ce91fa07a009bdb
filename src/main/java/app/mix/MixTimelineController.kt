/*
 * Keeps the mix screen's clock label, total duration, view model state and waveform views in step
 * with the effect list held by the scroll view, reacting to editor events. Several handlers
 * compute the mix length as the latest delay plus trimmed duration over all effects and write it
 * to tvTime as minutes, seconds and one digit. onSegmentChanged is the heavy path: it rebuilds
 * every WaveformView in clMix from scratch on one shared pixel scale, then resyncs the timeline,
 * seek line and players. Preview start and stop toggle the waveforms' unSelected flag and refresh
 * the duration and history delays.
 */
package app.mix

import android.annotation.SuppressLint
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEach
import com.valledex.daltavia.data.model.AudioMixEffects
import com.valledex.daltavia.ui.component.mix.MixActivity
import i6.MixEditorListener
import i6.WaveformView

/**
 * Holds only the activity; every value it reads or writes lives on the activity, its binding or
 * its view model.
 */
class MixTimelineController(
    private val activity: MixActivity
) : MixEditorListener {
    /**
     * Selects and seeks to the track without starting playback, then recomputes the mix length
     * from the current effects.
     */
    override fun onTrackSelected(trackIndex: Int) {
        activity.viewModel.selectedPosition = trackIndex
        activity.viewModel.seekPlayers(trackIndex, false)

        val mixEffectsList = activity.binding.scrollView.blockViewEffectList
        if (mixEffectsList.isNotEmpty()) {
            // With delays 0 and 2000 and trimmed durations 5000 and 4000, the ends are 5000 and
            // 6000, so the total is 6000 ms.
            val newTotalDuration = mixEffectsList.maxOf { it.delay + it.trimmedDuration }
                .also { activity.totalDuration = it }
            val s = newTotalDuration / 1000
            val m = s / 60
            // The digit is the hundreds digit of the millisecond remainder: 75430 ms gives s=75,
            // m=1 and 4, shown as "01:15.4".
            val tenMillis = (newTotalDuration % 1000 / 100)
            activity.binding.tvTime.text = String.format("%02d:%02d.%d", m, s % 60, tenMillis)

            // History delays are copied by position only when both lists have the same length;
            // otherwise history is left as it was.
            if (activity.viewModel.history.size == mixEffectsList.size) {
                for ((index, effect) in mixEffectsList.withIndex()) {
                    val currentEffect = activity.viewModel.history[index]
                    currentEffect.delay = effect.delay
                }
            }
        }
    }

    override fun onEffectsUpdated(effects: AudioMixEffects?) {
        effects?.let { effects -> activity.viewModel.selectedEffect = effects }
    }

    /**
     * Removes no views: every WaveformView in clMix whose id differs from trackIndex is marked
     * unselected, and the view with that id keeps its state.
     */
    override fun onTrackRemoved(trackIndex: Int) {
        with(activity) {
            binding.clMix.forEach { view ->
                (view as? WaveformView)?.takeIf { it.id != trackIndex }?.unSelected = true
            }
        }
    }

    /**
     * While a track moves, position takes the place of that track's delay. With durations 5000 and
     * 4000, delay 2000 on track 1 and position 3000 on track 0, the label shows max(8000, 6000) =
     * 8000 ms. totalDuration is not written here.
     */
    override fun onPositionChanged(trackIndex: Int, position: Long) {
        var newTotalDuration = 0L
        activity.binding.scrollView.blockViewEffectList.forEachIndexed { index, effect ->
            val duration = if (index == trackIndex) {
                effect.trimmedDuration + position
            } else {
                effect.trimmedDuration + effect.delay
            }
            if (duration > newTotalDuration) {
                newTotalDuration = duration
            }
        }

        val s = newTotalDuration / 1000
        val m = s / 60
        val tenMillis = (newTotalDuration % 1000 / 100)
        activity.binding.tvTime.text = String.format("%02d:%02d.%d", m, s % 60, tenMillis)
    }

    @SuppressLint("DefaultLocale")
    override fun onSegmentChanged(trackIndex: Int, newStart: Long, newEnd: Long) {
        // A zero or negative range skips the rebuild; the handle view is instead reset to its
        // bounds once layout has run.
        if (newEnd - newStart > 0) {
            var newTotalDuration = (newEnd - newStart)
            val mixEffectsList = activity.binding.scrollView.blockViewEffectList
                .also { activity.binding.scrollView.removeAllBlocks() }
            // pair each effect's delay with its trimmed duration
            val trimValues = mixEffectsList.mapIndexed { index, effect ->
                if (index == trackIndex) {
                    // The edited track uses the new range, because its trimLeft and trimRight are
                    // only written later in the loop below.
                    Pair(effect.delay, newTotalDuration)
                } else {
                    Pair(effect.delay, effect.trimRight - effect.trimLeft)
                }
            }.also {
                // Resets selection, enables btnAction only with two or more effects, and restores
                // full alpha on every bottom child except the first.
                activity.selectedIndex = 0
                activity.binding.btnAction.isSelected = mixEffectsList.size >= 2
                with(activity.binding.llBottom) {
                    for (i in 0 until childCount) {
                        getChildAt(i).also { if (i > 0) it.alpha = 1.0f }
                    }
                }
            }
            // The total is the latest end point over all entries, each being its delay plus its
            // trimmed length.
            newTotalDuration = trimValues.maxOfOrNull { it.first + it.second } ?: 0L
            run {
                val s = newTotalDuration / 1000
                val m = s / 60
                val tenMillis = (newTotalDuration % 1000 / 100)
                activity.binding.tvTime.text = String.format("%02d:%02d.%d", m, s % 60, tenMillis)
            }
            activity.totalDuration = newTotalDuration

            // milliseconds represented by one pixel
            val maxScaleDur = trimValues.maxOf { it.second }.toFloat()
            val minScaleDur = trimValues.minOf { it.second }.toFloat()
            // Ratio of the longest to the shortest trimmed length, e.g. 9000 over 3000 gives 3.
            val x = maxScaleDur / minScaleDur
            val widthStep = when {
                x < 7.5f -> activity.resources.displayMetrics.widthPixels / 3f
                x < 5f -> activity.resources.displayMetrics.widthPixels / 5f
                x < 2.5f -> activity.resources.displayMetrics.widthPixels / 8f
                else -> activity.resources.displayMetrics.widthPixels / 16f
            }
            // The shortest segment spans exactly widthStep pixels: with a width of 1080, widthStep
            // is 360, and a 3000 ms minimum gives about 8.33 ms per pixel, so a 6000 ms segment
            // becomes 720 px wide.
            val pixelPerMillisecond = minScaleDur / widthStep
            var totalWidth = 0
            var summedDuration = 0L
            // With availableHeight 700 and two effects: viewHeight = 700 / 35 = 20, height = 350 -
            // 40 = 310, capped at 700 / 2.5 = 280.
            val viewHeight =
                activity.binding.timeline.availableHeight / (mixEffectsList.size * 17.5f)
            val height =
                (activity.binding.timeline.availableHeight / mixEffectsList.size) - mixEffectsList.size * viewHeight
            val newViewHeight =
                if (height > activity.binding.timeline.availableHeight / 2.5f) activity.binding.timeline.availableHeight / 2.5f else height
            mixEffectsList.forEachIndexed { index, effect ->
                val newWaveformViewDuration = trimValues[index].second
                summedDuration += newWaveformViewDuration
                // On ties the last matching index wins, since every entry is checked.
                if (newWaveformViewDuration == minScaleDur.toLong()) {
                    activity.shortestIndex = index
                }
                // init view
                if (index == trackIndex) {
                    // Only the edited effect gets new trim bounds, but every effect gets its
                    // trimmedDuration from trimValues.
                    effect.trimLeft = newStart
                    effect.trimRight = newEnd
                }
                effect.trimmedDuration = newWaveformViewDuration
                val newWaveformView = WaveformView(activity).apply {
                    id = index
                }
                val width = (newWaveformViewDuration / pixelPerMillisecond).toInt()
                totalWidth += width
                val params =
                    ConstraintLayout.LayoutParams(width, newViewHeight.toInt())
                params.apply {
                    // Each later view sits below the previous one, which in turn gets its bottom
                    // tied to this view, forming a vertical chain; the margins split viewHeight
                    // between neighbours.
                    if (index != 0) {
                        // Ids equal list indexes, set above, so this finds the view added in the
                        // previous iteration.
                        val segmentView = activity.binding.clMix.findViewById<WaveformView>(index - 1)
                        (segmentView.layoutParams as ConstraintLayout.LayoutParams).apply {
                            bottomToTop = newWaveformView.id
                            verticalChainStyle = 2
                        }
                        bottomMargin = viewHeight.toInt() / 2
                        topMargin = viewHeight.toInt() / 2
                        leftToLeft = segmentView.id
                        topToBottom = segmentView.id
                    } else {
                        leftToLeft = activity.binding.clMix.id
                        topToTop = activity.binding.clMix.id
                    }
                    // A lone view is pinned to both the top and the bottom of clMix.
                    if (mixEffectsList.size == 1) {
                        bottomToBottom = activity.binding.clMix.id
                    }
                }
                with(newWaveformView) {
                    tempYAxis = if (mixEffectsList.size > 1) -offsetTop else offsetTop / 2
                    // Delay 0 starts at the screen centre; a 1500 ms delay at 8.33 ms per pixel
                    // moves it to 540 + 180 = 720 on a 1080 px screen.
                    this.x =
                        (activity.resources.displayMetrics.widthPixels / 2f) + effect.delay / pixelPerMillisecond
                    y = tempYAxis.toFloat()
                    scaleDur = pixelPerMillisecond
                    bindEffects(effect)

                    // The view must be in clMix before the next iteration, whose findViewById
                    // looks it up by id.
                    activity.binding.clMix.addView(this, params)
                    callback = MixScrollListener(activity)
                    // An effect whose colorIndex has no match in colorPairs gets no wave data.
                    activity.viewModel.colorPairs.find { it.first == effect.colorIndex }?.let {
                        setWaveData(it.second)
                    }
                }
            }

            // indexOfFirst passes -1 when no player is playing.
            activity.binding.scrollView.updateSeekLine(
                activity.viewModel.players.indexOfFirst { player -> player.isPlaying },
                activity.viewModel.selectedPosition
            )
            activity.viewModel.setEffects(mixEffectsList)
            activity.scrollToSegment(activity.shortestIndex, widthStep.toInt())
            // The timeline gets the sum of all durations and the sum of all widths, not the mix
            // length used for tvTime.
            activity.binding.timeline.updateDuration(summedDuration)
            activity.binding.timeline.layoutParams.width = totalWidth
            activity.binding.timeline.requestLayout()
            // Seeks again to the selected track, playing only if some player was already playing.
            activity.viewModel.apply {
                seekPlayers(selectedPosition, players.any { it.isPlaying })
            }
        } else {
            activity.postLayout {
                activity.binding.scrollView.handleView?.apply {
                    this.leftHandleX = leftBound
                    this.rightHandleX = rightBound
                    invalidate()
                    dispatchPositions(null, true)
                }
            }
        }
    }

    /**
     * Same refresh as onTrackSelected, without changing the selection or seeking the players.
     */
    override fun onPreviewStop() {
        val mixEffectsList = activity.binding.scrollView.blockViewEffectList
        if (mixEffectsList.isNotEmpty()) {
            val newTotalDuration = mixEffectsList.maxOf { it.delay + it.trimmedDuration }
                .also { activity.totalDuration = it }

            val s = newTotalDuration / 1000
            val m = s / 60
            val tenMillis = (newTotalDuration % 1000 / 100)
            activity.binding.tvTime.text = String.format("%02d:%02d.%d", m, s % 60, tenMillis)

            if (activity.viewModel.history.size == mixEffectsList.size) {
                for ((index, effect) in mixEffectsList.withIndex()) {
                    val currentEffect = activity.viewModel.history[index]
                    currentEffect.delay = effect.delay
                }
            }
        }
    }

    /**
     * Clears the unSelected flag on every WaveformView in clMix, undoing what onTrackRemoved sets.
     */
    override fun onPreviewStart() {
        with(activity.binding.clMix) {
            forEach { view ->
                (view as? WaveformView)?.let { waveformView ->
                    waveformView.unSelected = false
                }
            }
        }
    }
}
