/*
 * Dismisses the given dialog when invoked and does nothing else, returning Unit so it fits a
 * Kotlin no-argument callback.
 */
package app.saved.progress;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DismissOnlyAction extends Lambda implements Function0 {
  public final AlertDialog dialog;

  public DismissOnlyAction(final AlertDialog dialog) {
    super(0);
    this.dialog = dialog;
  }

  @Override
  public final Object invoke() {
    dialog.dismiss();
    return Unit.INSTANCE;
  }
}
