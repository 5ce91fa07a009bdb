/*
 * Draws one audio clip as a rounded, colored block of white peak bars with a title tab, and keeps
 * five zoom levels whose widths are one to five times a base width. The base width comes from the
 * first size the view gets, or in trimTo from the trimmed duration divided by scaleDur.
 * setWaveData and width changes call loadAllZoomLevels, which cuts the raw samples to the trimmed
 * range and computes one bar list per zoom width on a background thread, handing each back to the
 * main thread in order. onDraw shows the list for the current zoom level. selectZoom and trimTo
 * resize the view through layoutParams and report the new width to callback, so callback must be
 * set before either is called.
 */
package i6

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
import com.valledex.daltavia.R
import com.valledex.daltavia.data.model.AudioMixEffects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.dpToPx
import kotlin.math.abs
import androidx.core.content.res.ResourcesCompat

class WaveformView(context: Context) : View(context) {
    private val whitePaint: Paint
    private val orangePaint: Paint
    private val textPaint: Paint
    private val shadowPaint: Paint
    private val dimPaint: Paint
    private val cornerRadius: Float
    internal val offsetTop: Float
    internal val offsetBottom: Float
    private val minBarHeight: Float
    private val barGap: Float
    private val barWidth: Float
    /**
     * Pixel widths of the five zoom levels, indexed by zoom level. Example: a base width of 300
     * gives 300, 600, 900, 1200 and 1500.
     */
    private val zoomWidths = ArrayList<Int>()
    private var zoomLevel = 0// 0-4 - multiplied with the VIEW WIDTH
    private var clipLeft: Float = 0f
    private var clipRight: Float = 0f
    private var trimLeft = 0L
    private var trimRight = 0L
    private val zoomLevelData = ArrayList<Pair<*, List<Float>>>() // generated from rawData by zoomLevel
    private var rawData: IntArray? = null // raw wave data
    /**
     * True while a background run of loadAllZoomLevels is working, so a second call does not start
     * another run over the same lists.
     */
    private var dataLoading = false
    /**
     * Target height in pixels of the tallest bar, set in onSizeChanged to the view height divided
     * by 2.1.
     */
    private var maxHeight = 0f
    internal var tempYAxis = 0f
    @JvmField var mixEffects: AudioMixEffects? = null
    lateinit var callback: WaveformCallback
    /**
     * Milliseconds of audio per pixel of width; trimTo divides the kept duration by it to get the
     * new view width.
     */
    internal var scaleDur = 1.0f

    init {
        whitePaint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.WHITE
        }
        orangePaint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.parseColor("#FF6B00")
        }
        textPaint = Paint().apply {
            color = Color.WHITE
            textSize = dpToPx(10)
        }
        shadowPaint = Paint().apply {
            color = Color.BLACK
            alpha = 64
            style = Paint.Style.FILL
        }
        dimPaint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.BLACK
            alpha = 100 // 0-255
        }
        cornerRadius = dpToPx(4)
        offsetTop = dpToPx(30)
        offsetBottom = dpToPx(4)
        minBarHeight = dpToPx(1.78f)
        barGap = dpToPx(0.59f)
        barWidth = dpToPx(1.18f)
        ResourcesCompat.getFont(context, R.font.urbanist_regular)?.let {
            textPaint.typeface = it
        }
    }

    private val textBounds = Rect()
    private val labelPath = Path()
    /**
     * Corner radii of the title tab as x/y pairs for top-left, top-right, bottom-right and
     * bottom-left, so by default only the top-left and bottom-right corners are rounded. onDraw
     * replaces the array when the tab is about as wide as the view.
     */
    private var labelRadii = floatArrayOf(
        cornerRadius,
        cornerRadius,
        0f, 0f,
        cornerRadius,
        cornerRadius,
        0f, 0f
    )
    private val clipPath = Path()
    private val clipRadii = floatArrayOf(
        cornerRadius, cornerRadius, cornerRadius, cornerRadius,
        cornerRadius, cornerRadius, cornerRadius, cornerRadius
    )

    /**
     * Returns at once when no effects are bound or the range is unchanged. Example: trimming to
     * 1000..6000 ms with scaleDur 10 gives a width of 500 px, zoom widths 500 to 2500 and zoom
     * level 0.
     */
    fun trimTo(leftMs: Long, rightMs: Long) {
        val mixEffects = this@WaveformView.mixEffects ?: return

        if (leftMs == mixEffects.trimLeft && rightMs == mixEffects.trimRight)
            return

        val newDur = rightMs - leftMs
        val newWidth = (newDur / scaleDur).toInt()

        zoomWidths.clear()
        zoomLevelData.clear()

        mixEffects.trimLeft = leftMs
        mixEffects.trimRight = rightMs
        mixEffects.trimmedDuration = newDur

        zoomLevel = 0
        layoutParams.width = newWidth

        // The callback hears of the new width before the zoom lists are rebuilt; it gets true
        // here, where selectZoom passes false.
        callback.onWidthChanged(id, newWidth, true)

        zoomWidths.clear()
        zoomLevelData.clear()

        // The undimmed range is reset to the whole new width.
        clipLeft = 0f
        clipRight = newWidth.toFloat()

        this@WaveformView.mixEffects?.let {
            trimLeft = it.trimLeft
            trimRight = it.trimRight
        }

        // The lists were cleared above, so this check always passes. The five widths are rebuilt
        // from the new width, replacing those made from the first layout size.
        if (zoomWidths.size < 5) {
            zoomWidths.clear()

            repeat(5) { zoom ->
                zoomWidths.add(newWidth * (zoom + 1))
            }
        }

        loadAllZoomLevels()
    }

    /**
     * Copies the clip's trim range and picks the block color from colorIndex, with any index other
     * than 0, 1 or 2 falling back to the last color, then asks for a new layout.
     */
    fun bindEffects(effects: AudioMixEffects) {
        mixEffects = effects
        trimLeft = effects.trimLeft
        trimRight = effects.trimRight
        orangePaint.color = when (effects.colorIndex) {
            0 -> Color.parseColor("#FF6B00")      // orange
            1 -> Color.parseColor("#01AC08")      // green
            2 -> Color.parseColor("#FF494B")      // red
            else -> Color.parseColor("#349CFF")   // blue
        }
        requestLayout()
    }

    /**
     * Keeps the full sample array; each zoom-level load cuts it to the kept range.
     */
    fun setWaveData(data: IntArray) {
        rawData = data
        loadAllZoomLevels()
    }

    private fun loadAllZoomLevels() {
        // Nothing is computed until the view has a size, five zoom widths, samples and no run in
        // progress, and nothing is redone once all five lists exist. A call made too early does
        // nothing and relies on a later call from onSizeChanged, trimTo, setWaveData or the end of
        // a run.
        if (width <= 0 || height <= 0) return
        if (zoomWidths.size != 5) return
        // Only the samples of the kept part.
        val data = rawData?.keptPart(trimLeft, trimRight, mixEffects?.duration ?: 0L) ?: return
        if (dataLoading) return
        if (zoomLevelData.size == 5) return

        dataLoading = true
        // A copy of the widths, so the background loop does not read the list that the main thread
        // may clear meanwhile.
        val widths = ArrayList(zoomWidths)
        CoroutineScope(Dispatchers.IO).launch {
            repeat(widths.size) { index ->
                val width = widths.getOrElse(index) {
                    width * (index + 1)
                }

                withContext(Dispatchers.IO) {
                    // one bar per slot of this width, holding the peak of its samples
                    val barCount = (width / (barGap + barWidth)).toInt()
                    // When there are fewer samples than bars, samplesPerBar is 0 and the list
                    // stays empty, so onDraw draws no bars for this level.
                    val samplesPerBar = if (barCount > 0) data.size / barCount else 0
                    val bars = ArrayList<Float>()
                    if (samplesPerBar > 0) {
                        for (bar in 0 until barCount) {
                            var peak = 0
                            for (sample in bar * samplesPerBar until (bar + 1) * samplesPerBar) {
                                peak = maxOf(peak, abs(data[sample]))
                            }
                            bars.add(peak.toFloat())
                        }
                    }
                    // Appended on the main thread, in zoom order, so list index matches zoom
                    // level; results for widths replaced meanwhile are dropped.
                    post {
                        if (zoomWidths.getOrNull(index) == width && zoomLevelData.size == index) {
                            zoomLevelData.add(Pair(width, bars))
                        }
                    }
                }
            }

            // Posts run in order, so this runs after every per-level post. Clearing the flag and
            // calling again starts a new run for any level still missing, such as when the widths
            // were replaced during this run.
            post {
                dataLoading = false
                loadAllZoomLevels()
                invalidate()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    fun updateEffects(audio: AudioMixEffects) {
        // Ignored unless effects are already bound and the new ones have the same colorIndex and
        // url; only then are the effects and trim range copied.
        if (mixEffects == null || audio.colorIndex != mixEffects?.colorIndex || audio.url != mixEffects?.url) return
        setAudioMixEffect(audio)
    }

    private fun setAudioMixEffect(effects: AudioMixEffects) {
        mixEffects = effects
        effects.trimLeft.let { trimLeft = it }
        effects.trimRight.let { trimRight = it }
    }

    var unSelected = false

    internal fun setUnSelected(data: Boolean) {
        unSelected = data
        invalidate()
    }


    /**
     * Does nothing before five zoom widths exist or for a level outside 0..4. Otherwise it sets
     * the view width to that level's width and passes false to the callback.
     */
    fun selectZoom(level: Int) {

        if (zoomWidths.size < 5) {
            return
        }
        if (level < 5 && level >= 0) {
            zoomLevel = level
            layoutParams.width = zoomWidths[zoomLevel]

            callback.onWidthChanged(id, zoomWidths[zoomLevel], false)

            requestLayout()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()
        canvas.drawRoundRect(0f, 0f, width, height, cornerRadius, cornerRadius, orangePaint)

        if (zoomLevelData.isNotEmpty()) {
            // Clamped to the lists loaded so far, so while higher levels are still loading, the
            // highest loaded level is drawn.
            val clampedZoom = zoomLevel.coerceIn(0, zoomLevelData.lastIndex)
            val bars = zoomLevelData[clampedZoom].second
            if (bars.isNotEmpty()) {
                // Normalize the bar heights
                val maxAmp = dpToPx(bars.maxOrNull() ?: 2f)
                val normAmp = if (maxAmp < minBarHeight) minBarHeight else maxAmp
                var scale = if (normAmp <= maxHeight) {
                    if (normAmp > maxHeight / 2) 1f else maxHeight / normAmp
                } else {
                    maxHeight / normAmp
                }


                var xOffset = barGap
                val yCenter = paddingTop + height / 2
                for (bar in bars) {
                    var barH = dpToPx(bar) * scale
                    // Short bars get the minimum added rather than set, so bars of different small
                    // heights still differ in height.
                    if (barH < minBarHeight) barH += minBarHeight
                    canvas.drawRect(
                        xOffset,
                        yCenter - barH / 2,
                        xOffset + barWidth,
                        yCenter + barH / 2,
                        whitePaint
                    )
                    xOffset += (barGap + barWidth)
                }
            }
        }

        // Label text
        mixEffects?.let { effects ->
            val text = effects.title

            textPaint.getTextBounds(text, 0, text.length, textBounds)
            val tx = cornerRadius
            // textBounds is measured from the baseline, so subtracting its centerY puts the text's
            // vertical middle at twice the corner radius.
            val ty = cornerRadius * 2 - textBounds.centerY()

            val rectWidth = tx + textBounds.width() + cornerRadius
            val rectHeight = cornerRadius + textBounds.height()

            labelPath.reset()
            // When the tab would reach into the last corner radius of the block, it is stretched
            // to the full view width and its top-right corner is rounded too. When it is wider
            // than the view, the bottom-right corner is squared as well.
            if (rectWidth > (width - cornerRadius)) {
                labelRadii = floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    cornerRadius, // Top right
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    0f, // Bottom left
                    0f
                )
            }
            if (rectWidth > width) {
                labelRadii = floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    cornerRadius, // Top right
                    cornerRadius,
                    0f,
                    0f,
                    0f, // Bottom left
                    0f
                )
            }
            labelPath.addRoundRect(
                0f, 0f, if (rectWidth > (width - cornerRadius)) this.width.toFloat() else rectWidth, rectHeight,
                labelRadii,
                Path.Direction.CW
            )

            canvas.drawPath(labelPath, shadowPaint)
            canvas.drawText(text, tx, ty, textPaint)
        }

        // Dim everything outside the clip range
        canvas.save()
        clipPath.reset()
        clipPath.addRoundRect(
            clipLeft,
            0f,
            clipRight,
            height,
            clipRadii,
            Path.Direction.CW,
        )
        // clipOutPath exists from API 26; older versions use the DIFFERENCE clip operation, which
        // gives the same result.
        if (Build.VERSION.SDK_INT >= 26) {
            canvas.clipOutPath(clipPath)
        } else {
            @Suppress("DEPRECATION")
            canvas.clipPath(clipPath, Region.Op.DIFFERENCE)
        }

        canvas.drawRoundRect(0f, 0f, width, height, cornerRadius, cornerRadius, dimPaint)
        canvas.restore()

        // An unselected clip gets a second dim layer over the whole block.
        if (unSelected) {
            canvas.drawRoundRect(0f, 0f, width, height, cornerRadius, cornerRadius, dimPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        clipLeft = 0f
        clipRight = w.toFloat()
        mixEffects?.let { effects ->
            effects.trimLeft.let { trimLeft = it }
            effects.trimRight.let { trimRight = it }
        }
        // Example: a height of 210 px gives a maxHeight of 100 px.
        maxHeight = (h / 2.1f)

        // The five widths are built only once, from the first size, because selectZoom itself
        // changes the size. Example: w=300 gives 300 to 1500, and a later size of 900 from zoom
        // level 2 leaves them unchanged.
        if (zoomWidths.size < 5 && !dataLoading) {
            zoomWidths.clear()

            repeat(5) { zoom ->
                zoomWidths.add(w * (zoom + 1))
            }
        }

        loadAllZoomLevels()
    }
}

/** The samples of trimLeft..trimRight of a track's whole duration; all of them when the duration is unknown. */
internal fun IntArray.keptPart(trimLeft: Long, trimRight: Long, duration: Long): IntArray =
    if (duration > 0) copyOfRange((size * trimLeft / duration).toInt(), (size * trimRight.coerceAtMost(duration) / duration).toInt()) else this
