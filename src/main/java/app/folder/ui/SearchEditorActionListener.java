/*
 * Handles the keyboard's action key for the search box: for the unspecified, next and done actions
 * it hides the keyboard and consumes the event, and it leaves any other action to the default
 * handling.
 */
package app.folder.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.valledex.daltavia.ui.component.selectaudiomix.SelectAudioMixActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SelectAudioMixActivity activity;

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        int defaultValue = SelectAudioMixActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        boolean handled;
        // 0, 5 and 6 are EditorInfo's IME_ACTION_UNSPECIFIED, IME_ACTION_NEXT and IME_ACTION_DONE;
        // a search action (3), for example, falls through and returns false.
        if (actionId != 0 && actionId != 5 && actionId != 6) {
            handled = false;
        } else {
            activity.hideKeyboard();
            handled = true;
        }

        return handled;
    }

    public SearchEditorActionListener(SelectAudioMixActivity activity) {
        this.activity = activity;

    }
}
