/*
 * Lays out the mix timeline from a list of track effects. It resets the progress and position and
 * shows the end time of the mix. It then adds one WaveformView per effect, with a width set by its
 * trimmed duration on a scale taken from the shortest track. The views are chained down
 * waveformContainer and placed across by their delay from mid-screen. Afterwards it stores the
 * effects in the view model, selects the shortest track and sizes the timeline to the summed
 * width. An empty list changes nothing.
 */
package app.mix

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.core.view.forEachIndexed
import i6.WaveformView
import com.valledex.daltavia.data.model.AudioMixEffects
import com.valledex.daltavia.ui.component.mix.MixActivity

class MixListUpdater(private val activity: MixActivity) : (List<AudioMixEffects>) -> Unit {
    override fun invoke(effects: List<AudioMixEffects>) {
        if (effects.isNotEmpty()) {
            activity.binding.progressView.reset()
            activity.position = 0
            // The mix button is selected only when two or more tracks are present.
            activity.binding.btnMix.isSelected = effects.size >= 2
            activity.binding.llBottom.forEachIndexed { i, child ->
                child.apply {
                    // Children after the first get full opacity; the first keeps whatever alpha it
                    // has.
                    if (i > 0) alpha = 1f
                }
            }
            // The mix ends at the latest delay plus trimmedDuration: tracks (delay 1000, 3000) and
            // (0, 2500) give 4000.
            val finalEffect = effects.maxByOrNull { it.delay + it.trimmedDuration }
            val finalDuration = finalEffect?.let { it.delay + it.trimmedDuration } ?: 0L
            // Minutes, seconds and tenths: 65432 ms shows as "01:05.4".
            activity.binding.tvDuration.text = String.format(
                "%02d:%02d.%d",
                finalDuration / 1000 / 60,
                finalDuration / 1000 % 60,
                finalDuration % 1000 / 100
            )
            activity.totalDuration = finalDuration
            val longestDuration = effects.maxOf { it.trimmedDuration }.toFloat()
            val shortestDuration = effects.minOf { it.trimmedDuration }.toFloat()
            val divideLine = longestDuration / shortestDuration
            val width = activity.resources.displayMetrics.widthPixels.toFloat()
            // With a longest track of 6000 ms and a shortest of 2000 ms the ratio is 3, so
            // splitScreen is a third of the screen width.
            val splitScreen = when {
                divideLine < 7.5f -> width.div(3)
                divideLine < 5f -> width.div(5)
                divideLine < 2.5f -> width.div(8)
                else -> width.div(16)
            }
            // Milliseconds per pixel, which makes the shortest track exactly splitScreen pixels
            // wide: 2000 ms over 360 px gives about 5.56.
            val secPixel2 = shortestDuration.div(splitScreen)
            // A gap unit; each later view takes half of it as top margin and half as bottom
            // margin.
            val minHeightWaveform = activity.binding.timeline.availableHeight
                .toFloat().div(effects.size * 17.5f)
            // Each track's share of the height minus count times the gap, capped at height / 2.5:
            // height 700 with 2 tracks gives 350 - 40 = 310, so 280.
            val waveformHeight = run {
                val calculate = (activity.binding.timeline.availableHeight / effects.size) - (minHeightWaveform * effects.size)
                val maxHeightPerWaveform = (activity.binding.timeline.availableHeight.toFloat() / 2.5f)
                if (calculate > maxHeightPerWaveform) maxHeightPerWaveform
                else calculate
            }
            var length = 0
            var longest = 0L
            effects.forEachIndexed { i, item ->
                longest += item.trimmedDuration
                // Compared after truncating to Long, so shortestIndex ends on the last track with
                // the shortest length.
                if (item.trimmedDuration == shortestDuration.toLong()) {
                    activity.shortestIndex = i
                }
                val new = WaveformView(activity).apply {
                    // The id equals the list index, so the next pass can find this view with
                    // findViewById(i - 1).
                    id = i
                }
                // Pixel width is the trimmed duration over the milliseconds per pixel.
                val width = item.trimmedDuration.div(secPixel2).toInt()
                length += width
                val params = LayoutParams(width, waveformHeight.toInt())
                // The previous view's bottom is tied to this one's top in a packed chain, and this
                // one is aligned left to the previous view.
                if (i != 0) {
                    // Chain the new waveform below the previous one
                    activity.binding.waveformContainer.findViewById<WaveformView>(i - 1).apply {
                        val last = (layoutParams as LayoutParams).also { it.bottomToTop = new.id }
                        last.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                        params.bottomMargin = minHeightWaveform.toInt().div(2)
                        params.leftToLeft = id
                        params.topToBottom = id
                        params.topMargin = minHeightWaveform.toInt().div(2)
                    }
                } else {
                    params.leftToLeft = activity.binding.waveformContainer.id
                    params.topToTop = activity.binding.waveformContainer.id
                }
                // A lone track is also pinned to the container's bottom so that it sits between
                // top and bottom.
                if (effects.size == 1) {
                    params.bottomToBottom = activity.binding.waveformContainer.id
                }
                // offsetTop is read before the view is added and laid out.
                new.tempYAxis = if (effects.size > 1) {
                    new.offsetTop.unaryMinus()
                } else {
                    new.offsetTop.div(2)
                }
                // Time zero is at the middle of the screen, and the delay moves the view right in
                // pixels.
                new.x = activity.resources.displayMetrics.widthPixels.div(2f) + item.delay.div(secPixel2)
                new.y = new.tempYAxis.toFloat()

                new.scaleDur = secPixel2
                new.bindEffects(item)

                activity.binding.waveformContainer.addView(new, params)
                new.listener = MixScrollListener(activity)
                // Waveform data comes from the first colorPairs entry whose key equals the track's
                // colorIndex; with no match, none is set here.
                val index = item.colorIndex
                if (activity.viewModel.colorPairs.isNotEmpty()) {
                    if (activity.viewModel.colorPairs.any { it.first == index }) {
                        activity.viewModel.colorPairs.indexOfFirst {
                            it.first == index
                        }.also {
                            new.setWaveData(activity.viewModel.colorPairs[it].second)
                        }
                    }
                }
            }

            activity.viewModel.setEffects(effects)
            // The shortest track is selected with the splitScreen width.
            activity.updateSelection(activity.shortestIndex, splitScreen.toInt())
            activity.binding.timeline.setTotalDuration(longest)
            // The timeline becomes as wide as all the waveforms together.
            activity.binding.timeline.layoutParams.width = length
            activity.binding.timeline.requestLayout()
        }
    }
}
