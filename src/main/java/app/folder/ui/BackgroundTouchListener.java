/*
 * On any touch of the audio-mix screen's background, removes focus from the search box and hides
 * the keyboard, then lets the touch carry on to the usual handlers.
 */
package app.folder.ui;

import android.view.MotionEvent;
import android.view.View;

import com.valledex.daltavia.ui.component.selectaudiomix.SelectAudioMixActivity;

import databinding.SelectAudioMixBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundTouchListener implements View.OnTouchListener {
    public final SelectAudioMixActivity activity;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int defaultValue = SelectAudioMixActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SelectAudioMixBinding binding = activity.binding;
        // The binding is set up later than the activity itself, so a touch that arrives before
        // then throws here instead of continuing.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.etSearch.clearFocus();
        activity.hideKeyboard();
        // Returning false leaves the event unconsumed, so the touched view still gets its normal
        // handling, such as clicks and scrolls.
        return false;
    }

    public BackgroundTouchListener(SelectAudioMixActivity activity) {
        this.activity = activity;

    }
}
