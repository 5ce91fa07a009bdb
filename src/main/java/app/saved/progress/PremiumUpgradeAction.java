/*
 * Opens the premium screen from a dialog on the saved screen, then dismisses that dialog,
 * returning Unit so it can act as a Kotlin no-argument callback.
 */
package app.saved.progress;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.valledex.daltavia.ui.component.premium.PremiumActivity;
import com.valledex.daltavia.ui.component.saved.SavedActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PremiumUpgradeAction extends Lambda implements Function0 {
  public final SavedActivity activity;
  public final AlertDialog dialog;

  public PremiumUpgradeAction(final SavedActivity activity, final AlertDialog dialog) {
    super(0);
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final Object invoke() {
    Context context = activity;
    // Started through the activity as its context, so no new-task flag is needed.
    context.startActivity(new Intent(context, PremiumActivity.class));
    dialog.dismiss();
    return Unit.INSTANCE;
  }
}
