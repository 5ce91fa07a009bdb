/*
 * Draws one audio segment as a rounded coloured block with a bar waveform, a title tab and a
 * dimmed overlay outside the clip range. Callers bind an AudioMergeEffects with bindAudio and give
 * amplitudes with setWaveData. onSizeChanged then fills zoomWidths with five widths. loadWaveData
 * builds one bar list per width on a background coroutine and posts each list back to the main
 * thread into waveLevels. setZoomLevel and setTrim resize the view and report it through
 * segmentListener, which must be set before either is called.
 */
package app.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Region
import android.os.Build
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.toColorInt
import app.util.dpToPx
import com.valledex.daltavia.R
import com.valledex.daltavia.data.model.AudioMergeEffects
import i6.WaveformCallback as WaveCallback
import i6.keptPart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("UseCompatLoadingForDrawables", "ViewConstructor")
class CustomWaveBlock(
    context: Context,
) : View(context) {

    /**
     * Mirrors audioEffects in setAudioMergeEffect, setTrim and onSizeChanged, and is passed to
     * keptPart when wave data is loaded.
     */
    internal var trimLeft: Long = 0
    internal var trimRight: Long = 0
    var audioEffects: AudioMergeEffects? = null
    lateinit var segmentListener: SegmentListener

    /**
     * Index into both zoomWidths and waveLevels; setTrim resets it to 0 when it rebuilds the
     * widths.
     */
    private var zoomLevel = 0
    /**
     * Lets only one build run at a time; the callback posted after the build clears it on the main
     * thread.
     */
    private var isProcessing = false

    private val whitePaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    private val audioColorPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = "#FF6B00".toColorInt()
    }

    private val textPaint = Paint().apply {
        color = Color.WHITE
        textSize = this@CustomWaveBlock.dpToPx(10)
    }
    private val backgroundPaint = Paint().apply {
        color = Color.BLACK
        alpha = 64
        style = Paint.Style.FILL
    }

    private val overlayPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.BLACK
        alpha = 100
    }

    private val cornerRadius = dpToPx(4)
    internal val offsetTop = dpToPx(30)
    internal val offsetBottom = dpToPx(4)
    /**
     * Set in onSizeChanged to height / 2.1, so a 210 px view gives 100 px; onDraw scales the bars
     * toward it.
     */
    private var maxBarHeight = 0f
    private val minBarHeight = dpToPx(1.78f)
    private val barSpacing = dpToPx(0.59f)
    private val barWidth = dpToPx(1.18f)

    // Block width for each zoom level
    @JvmField val zoomWidths = ArrayList<Int>()

    // Bar heights computed for each zoom level, paired with the width they were built for
    private val waveLevels = ArrayList<Pair<Int, List<Float>>>()
    /**
     * Duration units per pixel: setTrim divides the kept duration by it, so 10000 with scaleDur 10
     * gives a width of 1000 px.
     */
    internal var scaleDur = 1f
    private var rawData: IntArray? = null
    /**
     * Horizontal range left undimmed in onDraw; everything outside it gets overlayPaint. Size
     * changes and trims reset it to the full width.
     */
    internal var clipLeft = 0f
    internal var clipRight = 0f

    init {
        ResourcesCompat.getFont(context, R.font.urbanist_regular)?.let {
            textPaint.typeface = it
        }
    }

    private val textBound = Rect()
    private val titlePath = Path()
    /**
     * A var because onDraw swaps in other corner shapes when the title does not fit.
     */
    private var titleRadii = floatArrayOf(
        cornerRadius, cornerRadius, // top-left
        0f, 0f,                     // top-right (bo nếu quá dài)
        cornerRadius, cornerRadius, // bottom-right
        0f, 0f                      // bottom-left
    )
    private val clipPath = Path()
    private val clipRadii = floatArrayOf(
        cornerRadius, cornerRadius, // top-left
        cornerRadius, cornerRadius, // top-right
        cornerRadius, cornerRadius, // bottom-right
        cornerRadius, cornerRadius  // bottom-left
    )

    /**
     * Claims every touch, so the gesture stays with this block.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = true

    private fun setAudioMergeEffect(data: AudioMergeEffects) {
        audioEffects = data
        audioEffects?.let {
            trimLeft = it.trimLeft
            trimRight = it.trimRight
        }
    }

    private fun setRawData(raw: IntArray) {
        rawData = raw
        loadWaveData()
    }

    /**
     * Returns when the range equals the stored one, and does nothing while audioEffects is null.
     * Otherwise it writes the trim into the shared effects and resizes the view to (right - left)
     * / scaleDur. For example, left 2000, right 12000 and scaleDur 10 give a width of 1000 and
     * zoom widths 1000 to 5000. Built levels are dropped so that loadWaveData starts over.
     */
    fun setTrim(left: Long, right: Long) {
        audioEffects?.let { effects ->
            if (left == effects.trimLeft && right == effects.trimRight) return

            val totalDuration = (right - left).toLong()
            val newWidth = (totalDuration / scaleDur).toInt()

            zoomWidths.clear()
            waveLevels.clear()

            effects.trimLeft = left
            effects.trimRight = right
            effects.trimmedDuration = totalDuration

            zoomLevel = 0
            // Needs layout params to exist already, as they do once the view has been added to a
            // parent.
            layoutParams.width = newWidth
            segmentListener.onSegmentResized(id, newWidth, true)

            zoomWidths.clear()
            waveLevels.clear()

            clipLeft = 0f
            clipRight = newWidth.toFloat()
            this.trimLeft = effects.trimLeft
            this.trimRight = effects.trimRight

            if (zoomWidths.size < MAX_ZOOM_WIDTH) {
                zoomWidths.clear()
                // Zoom level i is (i + 1) times the base width.
                for (i in 0 until 5) {
                    zoomWidths.add(newWidth.times(i + 1))
                }
            }

            loadWaveData()
        }
    }

    fun bindAudio(audio: AudioMergeEffects) {
        setAudioMergeEffect(audio)
        // Indices past 2 all share the last colour; requestLayout lets the parent measure again.
        audioColorPaint.color = when (audio.colorIndex) {
            0 -> "#FF6B00".toColorInt()
            1 -> "#01AC08".toColorInt()
            2 -> "#FF494B".toColorInt()
            else -> "#349CFF".toColorInt()
        }
        requestLayout()
    }

    fun setWaveData(data: IntArray) {
        setRawData(data)
    }

    private fun loadWaveData() {
        // Returns until the view is laid out and all five widths exist, so data given before
        // layout is built from onSizeChanged.
        if (width <= 0 || height <= 0 || zoomWidths.size != MAX_ZOOM_WIDTH) return
        // Only the samples of the kept part.
        val rawWave = rawData?.keptPart(trimLeft, trimRight, audioEffects?.duration ?: 0L) ?: return

        // The posted callback calls back in here, so a request turned away by isProcessing is
        // still served once the running build ends.
        if (isProcessing || waveLevels.size == MAX_ZOOM_WIDTH) return

        isProcessing = true
        // Copied so the loop walks a fixed list even if setTrim clears zoomWidths meanwhile.
        val widths = ArrayList(zoomWidths)
        CoroutineScope(Dispatchers.Default).launch {
            for (index in widths.indices) {
                val width = widths[index]
                withContext(Dispatchers.Default) {
                    buildWaveLevel(rawWave, width)
                }
            }
            // A trim during the build replaced the widths, so the levels are built again for them.
            post {
                isProcessing = false
                loadWaveData()
                invalidate()
            }
        }
    }

    // Samples the raw amplitudes down to as many bars as fit into the given width
    private fun buildWaveLevel(raw: IntArray, targetWidth: Int) {
        // Each bar takes barWidth + barSpacing, so 1000 px with a 5 px step gives 200 bars.
        val barCount = (targetWidth / (barWidth + barSpacing)).toInt()
        val bars = if (barCount <= 0 || raw.isEmpty()) {
            emptyList()
        } else {
            // Bar i takes the sample at i * size / barCount, multiplied as Long so the product
            // cannot overflow Int; 1000 samples over 200 bars pick indices 0, 5, 10 and so on.
            List(barCount) { bar -> raw[(bar.toLong() * raw.size / barCount).toInt()].toFloat() }
        }
        // Levels are appended on the main thread in the same order as zoomWidths because the loop
        // runs one width at a time. This lets onDraw index waveLevels with zoomLevel; a level for a
        // width replaced meanwhile is dropped.
        post {
            if (zoomWidths.getOrNull(waveLevels.size) == targetWidth) waveLevels.add(Pair(targetWidth, bars))
        }
    }

    /**
     * Refreshes the effect data only when both colour index and url match the bound audio; it asks
     * for no repaint or reload.
     */
    fun updateAudioIfSameUrl(audio: AudioMergeEffects) {
        if (audioEffects != null && audio.colorIndex == audioEffects?.colorIndex && audio.url == audioEffects?.url) {
            setAudioMergeEffect(audio)
        }
    }

    /**
     * Ignored until the five widths exist, and for levels outside 0 to 4. If that level is not
     * built yet, onDraw simply shows no bars.
     */
    fun setZoomLevel(level: Int) {
        if (zoomWidths.size < MAX_ZOOM_WIDTH) return
        if (level >= MAX_ZOOM_WIDTH || level < 0) return
        zoomLevel = level
        layoutParams.width = zoomWidths[zoomLevel]
        segmentListener.onSegmentResized(id, zoomWidths[zoomLevel], false)
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        canvas.drawRoundRect(0f, 0f, viewWidth, viewHeight, cornerRadius, cornerRadius, audioColorPaint)

        if (zoomLevel < waveLevels.size) {
            val bars = waveLevels[zoomLevel].second
            if (bars.isNotEmpty()) {
                // The tallest bar sets the scale. It stays 1 when the tallest is above
                // maxBarHeight / 2 and at most maxBarHeight; otherwise every bar is scaled so the
                // tallest equals maxBarHeight. With maxBarHeight 100 and a tallest bar of 300 the
                // scale is 1/3.
                val barHeight = dpToPx(bars.maxOrNull() ?: 2f).coerceAtLeast(minBarHeight)
                val scale = if (barHeight <= maxBarHeight && barHeight > maxBarHeight / 2) 1f else maxBarHeight / barHeight
                var x = barSpacing
                val y = height / 2f + paddingTop
                for (height in bars) {
                    var h = dpToPx(height) * scale
                    // Short bars get minBarHeight added instead of being clamped, so near-silent
                    // parts stay visible.
                    if (h < minBarHeight) h += minBarHeight
                    val barTop = y - h / 2
                    canvas.drawRect(x, barTop, x + barWidth, barTop + h, whitePaint)
                    x += barWidth + barSpacing
                }
            }
        }

        audioEffects?.let { recordInfo ->
            val text = recordInfo.title
            val length = text.length
            textPaint.getTextBounds(text, 0, length, textBound)
            val textX = cornerRadius
            val textY = cornerRadius * 2 - textBound.centerY()
            val bgWidth = textX + textBound.width() + cornerRadius
            val bgHeight = textBound.height().toFloat() + cornerRadius

            val radius = cornerRadius
            titlePath.reset()
            // A tab wider than width minus one radius is stretched to the full width with a square
            // bottom-left corner; if it is wider than the view, both bottom corners become square.
            if (bgWidth > (width - cornerRadius)) {
                titleRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, 0f, 0f)
            }
            if (bgWidth > width) {
                titleRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            }
            val finalWidth = if (bgWidth > width - cornerRadius) width.toFloat() else bgWidth
            titlePath.addRoundRect(0f, 0f, finalWidth, bgHeight, titleRadii, Path.Direction.CW)

            canvas.drawPath(titlePath, backgroundPaint)
            canvas.drawText(text, textX, textY, textPaint)
        }

        // The clip-out applies only to the overlay drawn next; restore removes it.
        canvas.save()
        clipPath.reset()
        clipPath.addRoundRect(clipLeft, 0f, clipRight, viewHeight, clipRadii, Path.Direction.CW)

        // clipOutPath exists from API 26; older versions use the DIFFERENCE op for the same
        // result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutPath(clipPath)
        } else {
            @Suppress("DEPRECATION")
            canvas.clipPath(clipPath, Region.Op.DIFFERENCE)
        }

        canvas.drawRoundRect(0f, 0f, viewWidth, viewHeight, cornerRadius, cornerRadius, overlayPaint)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipLeft = 0f
        clipRight = w.toFloat()
        audioEffects?.let {
            trimLeft = it.trimLeft
            trimRight = it.trimRight
        }
        maxBarHeight = h / 2.1f

        // Widths are filled only while missing, so the resize that setZoomLevel causes keeps the
        // five widths built from the first size.
        if (zoomWidths.size < MAX_ZOOM_WIDTH) {
            zoomWidths.clear()
            for (i in 0 until 5) {
                zoomWidths.add(w * (i + 1))
            }
        }

        loadWaveData()
    }

    companion object {
        /**
         * Number of zoom levels; both zoomWidths and waveLevels are checked against it.
         */
        private const val MAX_ZOOM_WIDTH = 5
    }
}
