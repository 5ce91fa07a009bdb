/*
 * Hosts a horizontal row of wave blocks inside a container. It tracks which block is selected,
 * lays a trim handle over that block and keeps a seek line at the screen's horizontal center.
 * onLayout finds the container and seek line, resolves the selected block from blockId, creates
 * the handle once and rebuilds the blocks list in child order, which the snap and scroll methods
 * index into. After a user touch, scrolling is watched until it settles, then snapToNearestBlock
 * turns the centered position into a block index and playback position for callback. scrollToBlock
 * goes the other way. callback must be set before the first layout, since onLayout reports the
 * selection through it.
 */
package com.valledex.daltavia.ui.component.merge.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valledex.daltavia.R
import com.valledex.daltavia.data.model.AudioMergeEffects
import i6.TrimView as CustomHandleBlock
import app.ui.customview.CustomWaveBlock
import i6.TrimListener
import app.ui.customview.MergeCallback
import app.util.ViewHitTester

@SuppressLint("ClickableViewAccessibility")
class MergeHorizontalScrollView constructor(
    context: Context,
    attrs: AttributeSet
) :
    HorizontalScrollView(context, attrs) {
    private val gestureDetector: GestureDetector
    /**
     * Wave blocks in container child order, rebuilt on every layout; the indices exchanged with
     * callback refer to this list.
     */
    private val blocks: ArrayList<CustomWaveBlock> = ArrayList()

    private var currentBlock: CustomWaveBlock? = null
    /**
     * Trim handle placed over the selected block; created at most once per container by onLayout.
     */
    @JvmField var handleView: CustomHandleBlock? = null
    private var blockContainer: ViewGroup? = null
    private var seekLine: View? = null
    /**
     * Id of the selected block; onLayout re-resolves currentBlock from it on every pass.
     */
    @JvmField var blockId: Int = 0
    private var trimMode = false
    /**
     * -1 when no handle is being dragged, otherwise the side reported by onHandleSelected (0 left,
     * 1 right); while not -1 this view stops intercepting so the handle keeps the touch.
     */
    private var trimSide = -1
    /**
     * Set by onDown and cleared by any scroll, fling or long press, so at ACTION_UP it is true
     * only for a tap.
     */
    private var touching = false
    /**
     * Multiplies a pixel offset into a playback position and divides a position back into pixels.
     */
    var scale: Float = 1f
    /**
     * False while a finger is down; scrollToBlock only moves the view while this is true.
     */
    private var autoScroll: Boolean = true
    private var lastScrollX: Int = 0
    /**
     * True while ScrollSettleRunnable is polling for the scroll to stop.
     */
    private var scrolling = false

    init {
        // The detector is used only to keep touching accurate.
        gestureDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean {
                    touching = true
                    return super.onDown(e)
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    touching = false
                    return super.onFling(e1, e2, velocityX, velocityY)
                }

                override fun onLongPress(e: MotionEvent) {
                    touching = false
                    super.onLongPress(e)
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    touching = false
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }
            })
    }

    lateinit var callback: MergeCallback

    private fun setCurrentBlockView(block: CustomWaveBlock?) {
        currentBlock = block
        callback.onEffectSelected(block?.audioEffects)
    }

    private fun setHandleBlockView(block: CustomHandleBlock?) {
        handleView = block
        // A handle created after setTrimMode still picks up the current mode here.
        handleView?.let { it.`setTrimMode$app_release`(trimMode) }
        setHandleTrimListener(handleView)
    }

    private fun setHandleTrimListener(handleView: CustomHandleBlock?) {
        handleView?.listener = object : TrimListener {
            override fun onTrimChanged(
                leftValue: Float,
                rightValue: Float,
                trimWidth: Float,
                leftRange: Float?,
                rightRange: Float?,
                isFinal: Boolean
            ) {
                // Handle values are multiplied by scale. Only when the reported trim width equals
                // the block width are they also converted by duPerPx, and only then is the
                // overshoot range read for the side being dragged. Example: trimmedDuration 6000,
                // width 300, scale 1 gives duPerPx 20, so leftValue 15 becomes 300.
                currentBlock?.let { block ->
                    var leftSize: Float? = null
                    var rightSize: Float? = null
                    var newLeft = leftValue * scale
                    var newRight = rightValue * scale
                    val newWidth = trimWidth * scale

                    if (newWidth == block.width * scale) {
                        // Duration per pixel of the trimmed audio; 1 when the block has no audio
                        val duPerPx = block.audioEffects?.trimmedDuration?.div(newWidth) ?: 1f

                        newLeft *= duPerPx
                        newRight *= duPerPx

                        if (leftRange != null && trimSide == 0) {
                            leftSize = leftRange.times(scale).times(duPerPx).coerceAtMost(newWidth)
                        }

                        if (rightRange != null && trimSide == 1) {
                            rightSize = rightRange.times(scale).times(duPerPx).coerceAtLeast(0f)
                        }
                    }


                    val effects = block.audioEffects ?: return
                    // A negative left size means the left handle was pulled past the block edge.
                    // trimLeft moves back by that amount, floored at 0: trimLeft 1000 with
                    // leftSize -400 gives 600.
                    if (leftSize != null && leftSize < 0f) {
                        val left = (leftSize + effects.trimLeft).toLong()

                        block.setTrim(left.coerceAtLeast(0L), effects.trimRight)
                    } else if (rightSize != null && rightSize > newWidth) {
                        val right =
                            (rightSize - effects.trimRight + effects.trimRight).toLong()

                        val trueRight = (effects.trimLeft + right.coerceAtMost(effects.duration))
                            .coerceAtMost(effects.duration)

                        block.setTrim(left = effects.trimLeft, right = trueRight)
                    } else {
                        // Offsets are measured from the stored effects.trimLeft, and the selected
                        // length right - left is kept. With trimLeft 1000, left 300 and right
                        // 5000, trueLeft is 1300 and trueRight is 6000. Both are clamped to
                        // 0..duration.
                        val left = newLeft.toLong()
                        val right = newRight.toLong()
                        val trueLeft = (effects.trimLeft + left)
                            .coerceIn(0L, effects.duration)
                        val trueRight = (trueLeft + right - left)
                            .coerceIn(0L, effects.duration)

                        block.trimLeft = trueLeft
                        block.trimRight = trueRight
                        block.clipLeft = left / block.scaleDur
                        block.clipRight = right / block.scaleDur
                        block.invalidate()
                        // Only the final event writes back to effects. Intermediate drags redraw
                        // the block, while each later event still measures from the unchanged
                        // effects.trimLeft.
                        if (isFinal) {
                            effects.trimLeft = block.trimLeft
                            effects.trimRight = block.trimRight
                        }
                    }
                }
            }

            override fun onHandleSelected(side: Int) {
                // Read on ACTION_UP to decide whether to report a trim range, then reset to -1.
                trimSide = side
            }

            override fun onHandleReleased() {}

        }
    }

    /**
     * Removing the handle and clearing handleView lets the next onLayout with a selected block
     * create a fresh handle.
     */
    fun clearBlocks() {
        blockContainer?.let {
            it.removeView(handleView)
            setHandleBlockView(null)
            for (x in 0 until it.childCount) {
                it.findViewById<CustomWaveBlock>(x)?.let(it::removeView)
            }
        }
    }

    fun snapToNearestBlock() {
        if (blocks.isEmpty()) {
            return
        }
        // Adding half the screen width to scrollX gives the content x under the screen center. The
        // scroll position is clamped between the first block's left edge and the last block's
        // right edge.
        val center = resources.displayMetrics.widthPixels / 2f
        val minLeft = blocks[0].x - center
        val maxLeft = blocks[blocks.lastIndex].x + blocks[blocks.lastIndex].width - center
        val left = scrollX.toFloat()
        val range = left.coerceIn(minLeft, maxLeft)

        // The first block whose span holds the position wins, so a shared edge resolves to the
        // earlier block. Example: block x 600, width 400, center 540, scale 10, scrollX 200. The
        // span is 60..460, and the offset (200 - 60) * 10 = 1400 is added to that block's
        // trimLeft.
        val rangeIndex = blocks.indexOfFirst { range in (it.x - center)..(it.x - center + it.width) }
        val result = (range - (blocks[rangeIndex].x - center)) * scale
        val currentDuration = (blocks[rangeIndex].audioEffects?.trimLeft
            ?: 0L) + result

        callback.onSeekRequested(rangeIndex, currentDuration.toInt())
    }

    /**
     * Inverse of snapToNearestBlock: duration / scale gives pixels into the block, capped at its
     * right end. For x 600 and scale 10, duration 1400 gives targetX 740. An index past the list
     * returns without moving anything.
     */
    fun scrollToBlock(index: Int, duration: Int) {
        seekLine?.let { indicator ->
            if (index > blocks.lastIndex) {
                return
            }
            val block = blocks[index]
            val targetX = (duration / scale + block.x).coerceAtMost(block.x + block.width)

            // The view is not moved while the user holds it or while a scroll is still settling,
            // so playback updates do not fight the finger. The seek line is recentered either way.
            if (autoScroll && !scrolling) {
                val trueX = (targetX - indicator.width / 2f) - resources.displayMetrics.widthPixels / 2f
                scrollTo(trueX.toInt(), 0)
            }
            indicator.translationX = scrollX.toFloat() + resources.displayMetrics.widthPixels / 2f - indicator.width / 2f
        }
    }

    internal fun getBlockViewEffectList(): List<AudioMergeEffects> {
        // Returns an empty list before the container has been found.
        return buildList {
            blockContainer?.let {
                for (x in 0 until it.childCount) {
                    it.findViewById<CustomWaveBlock?>(x)?.audioEffects?.let { effects -> add(effects) }
                }
            }
        }.toList()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The detector runs first so touching already reflects this event below.
        gestureDetector.onTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Disabling autoScroll makes onScrollChanged start settle polling and stops
                // scrollToBlock from moving the view.
                autoScroll = false
            }

            MotionEvent.ACTION_UP -> {
                // x is shifted by scrollX into container coordinates; y needs no shift because
                // this view only scrolls horizontally.
                val trueX = ev.x + this.scrollX
                val trueY = ev.y
                if (touching) {
                    blockContainer?.let {
                        val container = it
                        (ViewHitTester.findChildAt(container, trueX, trueY) as? CustomWaveBlock)?.let { view ->
                            blockId = view.id
                            setCurrentBlockView(view)
                            // The handle is sized to the tapped block and constrained to all four
                            // of its edges, so it sits exactly over it.
                            ConstraintLayout.LayoutParams(view.width, view.height).apply {
                                this.leftToLeft = view.id
                                this.rightToRight = view.id
                                this.topToTop = view.id
                                this.bottomToBottom = view.id
                            }.let { params -> handleView?.layoutParams = params }

                        }
                    }
                }

                // A handle drag in trim mode is reported on release using the block's current trim
                // values.
                if (trimMode && trimSide != -1) {
                   currentBlock?.let {
                       callback.onTrimRangeChanged(blockId, it.trimLeft, it.trimRight)
                   }
                }
                touching = false
                trimSide = -1
                autoScroll = true
            }
        }
        // Never intercepts while a handle drag is active.
        return (trimSide == -1 && super.onInterceptTouchEvent(ev))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // The container and seek line are looked up once. The seek line starts at half the screen
        // width.
        if (blockContainer == null) {
            blockContainer = findViewById(R.id.clMerge)
        }
        blockContainer?.let {
            if (seekLine == null) {
                seekLine = it.findViewById<View?>(R.id.ivSeekLine).also { line ->
                    line?.x = resources.displayMetrics.widthPixels / 2f
                }
            }
            // Runs on every layout pass, so callback.onEffectSelected fires on each pass.
            setCurrentBlockView(it.findViewById(blockId))
            currentBlock?.let { block ->
                if (handleView == null) {
                    // The handle is created only once a block is selected, and only if none exists
                    // yet.
                    setHandleBlockView(CustomHandleBlock(context))
                    ConstraintLayout.LayoutParams(block.width, block.height).apply {
                        this.leftToLeft = block.id
                        this.rightToRight = block.id
                        this.topToTop = block.id
                        this.bottomToBottom = block.id
                    }.let { params ->
                        handleView?.x = resources.displayMetrics.widthPixels / 2f - 1
                        handleView?.y = (block.offsetTop / 2).toFloat()
                        // High elevation draws the handle above the blocks in the container.
                        handleView?.elevation = 99f
                        it.addView(handleView as CustomHandleBlock, params)
                    }
                }
            }
            // Rebuilt each pass so that added or removed children are reflected in the list.
            blocks.clear()
            for (x in 0 until it.childCount) {
                val view = it.getChildAt(x)
                if (view is CustomWaveBlock) {
                    blocks.add(view)
                }
            }
        }
    }

    private val scrollSettler = ScrollSettleRunnable()
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // The first scroll change after a user touch posts the settle check after 10 ms; the
        // scrolling flag prevents posting it twice.
        if (!autoScroll && !scrolling) {
            postDelayed(scrollSettler, 10)
            scrolling = true
        }

        seekLine?.let { indicator ->
            if (blocks.isNotEmpty()) {
                val first = blocks[0].x - indicator.width / 2f
                val last =
                    blocks[blocks.lastIndex].x + blocks[blocks.lastIndex].width - indicator.width / 2f

                // The seek line follows the screen center but is clamped to the span from the
                // first block's left edge to the last block's right edge.
                indicator.translationX =
                    (scrollX + resources.displayMetrics.widthPixels / 2f - indicator.width / 2f).coerceIn(first, last)
            }
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // On release, the view snaps here only if no settle check is running; otherwise
        // ScrollSettleRunnable snaps once motion stops.
        if (ev.action == MotionEvent.ACTION_UP) {
            touching = false
            trimSide = -1
            autoScroll = true
            if (!scrolling) {
                snapToNearestBlock()
            }
        }
        return super.onTouchEvent(ev)
    }

    internal fun setBlockAudioEffect(audioMergeEffects: AudioMergeEffects) {
        // Does nothing when no block is selected.
        currentBlock?.updateAudioIfSameUrl(audioMergeEffects)
    }

    internal fun setTrimMode(i: Boolean) {
        trimMode = i
        handleView?.`setTrimMode$app_release`(i)
    }

    internal fun setManualBlockId(id: Int) {
        // Takes effect on the next onLayout, which resolves currentBlock from this id.
        blockId = id
    }

    // Polls the scroll position until it stops changing, then snaps to the block under the center.
    private inner class ScrollSettleRunnable : Runnable {
        /**
         * Checks every 100 ms. When the position has not changed, polling stops, and the view
         * snaps only if the finger is already up. If the finger is still down, onTouchEvent snaps
         * on release because scrolling is false by then.
         */
        override fun run() {
            if (lastScrollX == scrollX) {
                scrolling = false
                removeCallbacks(this)
                if (autoScroll) {
                    snapToNearestBlock()
                }
            } else {
                lastScrollX = scrollX
                scrolling = true
                postDelayed(this, 100)
            }
        }

    }
}
