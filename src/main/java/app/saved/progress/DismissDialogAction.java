/*
 * Dismisses the dialog passed in when invoked, returning Unit so the object can serve as a Kotlin
 * no-argument callback.
 */
package app.saved.progress;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DismissDialogAction extends Lambda implements Function0 {
  public final AlertDialog dialog;

  public DismissDialogAction(final AlertDialog dialog) {
    super(0);
    this.dialog = dialog;
  }

  @Override
  public final Object invoke() {
    dialog.dismiss();
    return Unit.INSTANCE;
  }
}
