/*
 * Handles touches for two screens, and the kind field picks the branch. On the picker branch a
 * touch clears the search field's focus and hides the keyboard, then returns false so the touched
 * view still receives the event. The other branch forwards the view and event to
 * InMobiAdActivity.c and returns its result.
 */
package app.trim.listeners;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity;
import com.inmobi.ads.rendering.InMobiAdActivity;

import app.databinding.SelectAudioBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TouchDismissListener implements View.OnTouchListener {
    public final int kind;
    public final Activity activity;

    public TouchDismissListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int kindFlag = this.kind;
        Activity activity = this.activity;
        // kind 0 serves the audio picker screen, any other kind the InMobi ad screen
        switch (kindFlag) {
            case 0: {
                // The cast needs kind 0 to be paired with a SelectAudioActivity; any other
                // activity throws ClassCastException here.
                SelectAudioActivity host = (SelectAudioActivity) activity;
                int code = SelectAudioActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                SelectAudioBinding selectAudioBinding = host.binding;
                if (selectAudioBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                selectAudioBinding.etSearch.clearFocus();
                host.hideKeyboard();
                return false;
            }
            default:
                return InMobiAdActivity.c((InMobiAdActivity) activity, view, event);
        }
    }

}
