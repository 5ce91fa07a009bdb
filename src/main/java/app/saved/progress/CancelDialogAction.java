/*
 * Closes the dialog given at construction when invoked, and returns Unit so Kotlin code can take
 * it as a no-argument function value.
 */
package app.saved.progress;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CancelDialogAction extends Lambda implements Function0 {
  public final AlertDialog dialog;

  public CancelDialogAction(final AlertDialog dialog) {
    super(0);
    this.dialog = dialog;
  }

  @Override
  public final Object invoke() {
    dialog.dismiss();
    return Unit.INSTANCE;
  }
}
