/*
 * One click listener serves two uses, chosen by type. Type 0 treats target as the TrimActivity and
 * opens its timestamp picker with true; any other type treats target as an AlertDialog and
 * dismisses it.
 */
package app.trim;

import android.view.View;

import com.valledex.daltavia.ui.component.trim.TrimActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AlertDialog;

public final class TrimClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public TrimClickListener(Object obj, int i) {
        type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // A target that does not match its type fails this cast, or the one below, with
                // ClassCastException.
                TrimActivity activity = (TrimActivity) target;
                int i = TrimActivity.DEFAULT_FLAG;
                activity.showTimestampPicker(true);
                return;
            }
            default: {
                AppCompatDialog dialog = (AlertDialog) target;
                int i2 = TrimActivity.DEFAULT_FLAG;
                dialog.dismiss();
                return;
            }
        }
    }
}
