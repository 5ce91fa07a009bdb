/*
 * Watches focus on a view inside a dialog. When the view gains focus, it sets the dialog window's
 * soft-input mode so the keyboard shows. Losing focus changes nothing, and a dialog without a
 * window is skipped.
 */
package app.saved.progress;

import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.valledex.daltavia.ui.component.saved.SavedActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FocusSoftInputListener implements View.OnFocusChangeListener {
  public final AlertDialog alertBuilder;

  public FocusSoftInputListener(final AlertDialog alertBuilder) {
    this.alertBuilder = alertBuilder;
  }

  @Override
  public final void onFocusChange(final View v, final boolean hasFocus) {
    int requestCode = SavedActivity.requestCode;
    // Throws if the dialog passed at construction is null, before focus is even looked at.
    Intrinsics.checkNotNullParameter(alertBuilder, "$alertBuilder");
    if (hasFocus) {
      // show the soft keyboard once the field gains focus
      Window window = alertBuilder.getWindow();
      if (window != null) {
        window.setSoftInputMode(4 | 1);
      }

    }
  }
}
