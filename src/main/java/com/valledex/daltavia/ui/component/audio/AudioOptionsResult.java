package com.valledex.daltavia.ui.component.audio;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * AudioActivity's insets, held in the first commit by a merged holder whose other branches need what is not
 * built: the role of ListenerDispatcher kind 2.
 */
final class AudioOptionsResult implements OnApplyWindowInsetsListener {
    private final AudioActivity activity;

    AudioOptionsResult(AudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        // A zero inset leaves the margin as it is.
        if (bottom > 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) activity.binding.content.rootView.getLayoutParams();
            params.bottomMargin = bottom;
            activity.binding.content.rootView.setLayoutParams(params);
        }
        if (top > 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) activity.binding.imageThird.getLayoutParams();
            params.topMargin = top;
            activity.binding.imageThird.setLayoutParams(params);
        }
        return insets;
    }
}
