/*
 * Draws a rounded outline and, in trim mode, two filled handles with tick marks that the user
 * drags to select a range. A touch down picks the handle under the finger. Each move clamps that
 * handle between the view edge and the other handle, redraws, and reports offsets to the
 * TrimListener. A touch up releases the handle. onSizeChanged moves both handles back to the
 * edges, so a resize drops any selection, and the trim mode setter requests layout because
 * onMeasure reads the mode.
 */
package i6;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.valledex.daltavia.R;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtils;
import androidx.core.content.ContextCompat;
import kotlin.ranges.RangesKt;

public final class TrimView extends View {
    public final float strokeWidth;

    public final float handleWidth;

    public final float cornerRadius;

    public final Paint borderPaint;

    public final Paint fillPaint;

    public final Paint linePaint;

    public final Path clipPath;

    /**
     * Eight values, an x and y radius for each of the four corners, in the form Path.addRoundRect
     * takes.
     */
    public final float[] cornerRadii;

    public final float tickLength;

    /**
     * Works out to 0.375 of a handle width; with a 16dp handle the three ticks sit 3dp apart
     * around the handle centre.
     */
    public final float tickSpacing;

    public TrimListener listener;

    /**
     * Handle positions are centre x values in view pixels.
     */
    public float leftHandleX;

    public float rightHandleX;

    /**
     * Set to the edge handle centres on each size change; only rightBound is read, in
     * dispatchPositions.
     */
    public float leftBound;

    public float rightBound;

    public boolean trimMode;

    /**
     * 0 while the left handle is held, 1 for the right, -1 when none is.
     */
    public int activeHandle;

    public TrimView(Context context) {
        super(context);
        this.strokeWidth = ViewUtils.dpToPx(this, 2);
        this.handleWidth = ViewUtils.dpToPx(this, 16);
        this.cornerRadius = ViewUtils.dpToPx(this, 6);
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.slider_blue));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        this.borderPaint = paint;
        Paint paint2 = new Paint();
        paint2.setColor(ContextCompat.getColor(context, R.color.slider_blue));
        paint2.setStyle(Paint.Style.FILL);
        this.fillPaint = paint2;
        Paint paint3 = new Paint();
        paint3.setColor(Color.parseColor("#F2F2F2"));
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeWidth(ViewUtils.dpToPx(this, 1));
        paint3.setStrokeCap(Paint.Cap.ROUND);
        this.linePaint = paint3;
        this.clipPath = new Path();
        float radius = this.cornerRadius;
        this.cornerRadii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        this.tickLength = ViewUtils.dpToPx(this, 8);
        this.tickSpacing = this.handleWidth - (this.handleWidth / 1.6f);
        this.activeHandle = -1;
    }

    /**
     * Reports nothing unless a handle is held or fromUser is true. Handle centres are turned into
     * left-edge offsets, and the right handle loses one more handle width. With a 40px handle,
     * leftHandleX 20, rightHandleX 380 and rightBound 380, it reports 0, 320 and 320; a position
     * of 200 adds 180 and 140.
     */
    public final void dispatchPositions(Float position, boolean fromUser) {
        if (this.activeHandle != -1 || fromUser) {
            float leftStart = this.leftHandleX - this.handleWidth / 2;
            float leftEnd = (this.rightHandleX - this.handleWidth / 2) - this.handleWidth;
            float rightStart = (this.rightBound - this.handleWidth / 2) - this.handleWidth;
            Float secondPosition = position != null ? position - handleWidth / 2 : null;
            Float thirdPosition = position != null ? position - handleWidth / 2 - handleWidth : null;

            TrimListener trimListener = this.listener;
            if (trimListener != null) {
                trimListener.onTrimChanged(leftStart, leftEnd, rightStart, secondPosition, thirdPosition, fromUser);
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        // In trim mode the outline runs between the inner edges of the two handles. Otherwise it
        // is inset by half a stroke so the stroke is not cut off at the view edge.
        float leftX = trimMode ? (leftHandleX + handleWidth / 2) : (strokeWidth / 2);
        float rightX = trimMode ? (rightHandleX - (handleWidth / 2)) : (getWidth() - (strokeWidth / 2));
        float centerY = strokeWidth / 2;
        float rectBottom = (getHeight() - (strokeWidth / 2)) - 1;

        canvas.save();
        canvas.drawRoundRect(leftX, centerY, rightX, rectBottom, this.cornerRadius,
                this.cornerRadius, this.borderPaint);
        canvas.restore();

        if (this.trimMode) {
            // Clip out the selected area so only the handles are filled
            this.clipPath.reset();
            this.clipPath.addRoundRect(
                    this.leftHandleX + handleWidth / 2,
                    borderPaint.getStrokeWidth() / 2,
                    this.rightHandleX - handleWidth / 2,
                    (getHeight() - (borderPaint.getStrokeWidth() / 2)),
                    this.cornerRadii,
                    Path.Direction.CW
            );
            // clipOutPath needs API 26. Older versions get the same result from a DIFFERENCE clip,
            // so the fill below lands only on the handles and the selected middle stays clear.
            if (Build.VERSION.SDK_INT >= 26) {
                canvas.clipOutPath(this.clipPath);
            } else {
                canvas.clipPath(this.clipPath, Region.Op.DIFFERENCE);
            }
            // The fill spans from the outer edge of the left handle to the outer edge of the right
            // one, at full view height.
            float left = (this.leftHandleX - handleWidth / 2);
            float right = (handleWidth / 2 + this.rightHandleX);
            canvas.drawRoundRect(left, 0f, right, getHeight(), this.cornerRadius,
                    this.cornerRadius, this.fillPaint);
            // getHeight() / 2 is integer division, so an odd height rounds down; three ticks of
            // tickLength are centred on each handle.
            float midY = getHeight() / 2;
            float startY = midY - this.tickLength / 2;
            float endY = startY + this.tickLength;
            canvas.drawLine(this.leftHandleX, startY, this.leftHandleX, endY, this.linePaint);
            canvas.drawLine(this.leftHandleX - this.tickSpacing / 2, startY,
                    this.leftHandleX - this.tickSpacing / 2, endY, this.linePaint);
            canvas.drawLine(this.tickSpacing / 2 + this.leftHandleX, startY,
                    this.tickSpacing / 2 + this.leftHandleX, endY, this.linePaint);
            canvas.drawLine(this.rightHandleX, startY, this.rightHandleX, endY, this.linePaint);
            canvas.drawLine(this.rightHandleX - this.tickSpacing / 2, startY,
                    this.rightHandleX - this.tickSpacing / 2, endY, this.linePaint);
            canvas.drawLine(this.tickSpacing / 2 + this.rightHandleX, startY,
                    this.tickSpacing / 2 + this.rightHandleX, endY, this.linePaint);
        }
    }

    /**
     * The spec mode is ignored. In trim mode two handle widths are added so the handles can sit
     * beside the content width; a 300px spec with 40px handles measures 380. Otherwise two strokes
     * are added, less one pixel.
     */
    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        int width;
        if (this.trimMode) {
            int measuredWidth = MeasureSpec.getSize(widthSpec);
            width = (int) (handleWidth * 2 + measuredWidth);
        } else {
            width = (int) (strokeWidth * 2 + MeasureSpec.getSize(widthSpec) - 1);
        }
        // Height likewise adds two strokes to the spec size and takes off one pixel.
        int height = (int) (strokeWidth * 2 + MeasureSpec.getSize(heightSpec) - 1);
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.leftHandleX = (this.handleWidth / 2) + 0;
        this.rightHandleX = w - (this.handleWidth / 2);
        this.leftBound = (this.handleWidth / 2) + 0;
        this.rightBound = w - (this.handleWidth / 2);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int action = event.getAction();
        boolean isOverLeftHandle = false;
        boolean isOverRightHandle = false;
        int newHandle = -1;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 0 = left handle, 1 = right handle, -1 = none
                if (this.trimMode) {
                    // A touch counts as on a handle within half a handle width of its centre; when
                    // both handles overlap, the left one wins.
                    isOverLeftHandle = event.getX() <= this.leftHandleX + (this.handleWidth / 2) && this.leftHandleX - (this.handleWidth / 2) <= event.getX();
                    isOverRightHandle = event.getX() <= this.rightHandleX + (this.handleWidth / 2) && this.rightHandleX - (this.handleWidth / 2) <= event.getX();
                    newHandle = isOverLeftHandle || isOverRightHandle ? (isOverLeftHandle ? 0 : 1) : -1;
                }
                this.activeHandle = newHandle;
                TrimListener trimListener = this.listener;
                if (trimListener != null) {
                    trimListener.onHandleSelected(newHandle);
                }
                break;

            // The left handle is clamped to [handleWidth/2, rightHandleX - handleWidth] and the
            // right to [leftHandleX + handleWidth, width - handleWidth/2], so the centres stay at
            // least one handle width apart. With no handle held, nothing moves and
            // dispatchPositions returns without a callback.
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                if (this.trimMode) {
                    float widthThresh = getWidth() - (this.handleWidth / 2);
                    float leftThresh = this.rightHandleX - this.handleWidth;
                    float rightThresh = this.leftHandleX + this.handleWidth;

                    if (this.activeHandle == 0) {
                        this.leftHandleX = RangesKt.coerceIn(x, (this.handleWidth / 2) + 0, leftThresh);
                    } else if (this.activeHandle == 1) {
                        this.rightHandleX = RangesKt.coerceIn(x, rightThresh, widthThresh);
                    }
                    invalidate();
                    // fromUser is false here, so drag reports carry isUserInput false.
                    dispatchPositions(x, false);
                }
                break;

            case MotionEvent.ACTION_UP:
                // onHandleReleased fires only when a handle was held at the time of the up event.
                if (this.activeHandle != -1) {
                    TrimListener releaseListener = this.listener;
                    if (releaseListener != null) {
                        releaseListener.onHandleReleased();
                    }
                }
                this.activeHandle = -1;
                break;
        }
        return true;
    }

    /**
     * Needs layout params to be present, as they are once the view has a parent.
     */
    public final void setNewWidth$app_release(int width) {
        getLayoutParams().width = width;
        requestLayout();
    }

    public final void setTranslation$app_release(float translation) {
        // Applies the requested offset less one pixel.
        setTranslationX(translation - 1);
    }

    public final void setTrimMode$app_release(boolean trimMode) {
        // requestLayout is needed because the measured width depends on trimMode.
        this.trimMode = trimMode;
        requestLayout();
    }

    /**
     * Anyone reading getElevation gets 99 whatever elevation was set.
     */
    @Override
    public float getElevation() {
        return 99f;
    }
}
