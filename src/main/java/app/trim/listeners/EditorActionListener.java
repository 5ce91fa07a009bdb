/*
 * Hides the soft keyboard when the search field's keyboard action is unspecified, next or done,
 * and reports those actions as consumed. Any other action returns false, so the system applies its
 * default handling.
 */
package app.trim.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity;
import kotlin.jvm.internal.Intrinsics;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final SelectAudioActivity activity;

    public EditorActionListener(SelectAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        int code = SelectAudioActivity.REQUEST_CODE;
        SelectAudioActivity host = this.activity;
        // host comes from the constructor, and this check throws if it is null.
        Intrinsics.checkNotNullParameter(host, "this$0");
        boolean consumed = false;
        // 0, 5 and 6 are the unspecified, next and done IME actions
        if (actionId == 0 || actionId == 5 || actionId == 6) {
            host.hideKeyboard();
            consumed = true;
        }
        return consumed;
    }
}
