/*
 * Click listener whose click only prints the text null to standard output and otherwise changes
 * nothing.
 */
package app.trim;

import android.view.View;

import com.valledex.daltavia.ui.component.trim.TrimActivity;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int i = TrimActivity.DEFAULT_FLAG;
        System.out.print((Object) null);
    }
}
