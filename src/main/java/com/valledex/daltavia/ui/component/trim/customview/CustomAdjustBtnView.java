/*
 * An image view that records in its public touchDown flag whether a finger is currently pressed on
 * it, while leaving click and press handling to the base class.
 */
package com.valledex.daltavia.ui.component.trim.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class CustomAdjustBtnView extends AppCompatImageView {
    public CustomAdjustBtnView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; other actions leave the flag as it was, and
        // every event still goes on to super.
        if (event.getAction() == 0) {
            this.touchDown = true;
        } else if (event.getAction() == 1) {
            this.touchDown = false;
        }
        return super.onTouchEvent(event);
    }

    public boolean touchDown;
}
