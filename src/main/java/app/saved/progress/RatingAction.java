/*
 * Acts on the star rating chosen in the rate dialog. Four stars or more mark the app as rated and
 * open its store listing. A lower non-zero rating also marks it rated and opens a feedback mail,
 * or a web page about the mail app when the activity's check reports that app as missing. A zero
 * rating does nothing and leaves the dialog open, since the dismissal at the end also needs a
 * rating above zero.
 */
package app.saved.progress;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.g0_2;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.saved.SavedActivity;

import app.databinding.DialogRateBinding;
import app.util.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RatingAction extends Lambda implements Function0 {
  public final DialogRateBinding binding;
  public final SavedActivity activity;
  public final AlertDialog dialog;

  public RatingAction(final DialogRateBinding binding, final SavedActivity activity,
      final AlertDialog dialog) {
    super(0);
    this.binding = binding;
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final Object invoke() {
    DialogRateBinding rateBinding = binding;
    float rating = rateBinding.ratingBar.getRating();
    // a failed store launch leaves this block before the second preference write
    rateFlow:
    {
      // Boundary example: 4.0 takes this branch, 3.5 takes the feedback branch, and 0.0 skips
      // both.
      if (rating >= 4.0F) {
        SharedPreferences prefs = PreferencesStore.sharedPreferences;
        // The shared preferences must be initialised before this runs. Otherwise an
        // UninitializedPropertyAccessException is thrown and nothing else happens.
        if (prefs == null) {
          Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
          throw null;
        }
        g0_2.g(prefs, "key_rate_app", true);
        int requestCode = SavedActivity.requestCode;
        activity.getClass();

        try {
          Uri storeUri = Uri
              .parse("https://play.google.com/store/apps/details?id=com.example.daltavia");
          // A web link to the store listing is tried first. When no activity can handle it, the
          // catch opens a market: URI built from the package name instead.
          activity.startActivity(new Intent("android.intent.action.VIEW", storeUri));
        } catch (ActivityNotFoundException e) {
          activity.startActivity(
              new Intent("android.intent.action.VIEW",
                  Uri.parse("market://details?id="
                      + activity.getPackageName())));
          break rateFlow;
        }

        prefs = PreferencesStore.sharedPreferences;
        if (prefs == null) {
          Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
          throw null;
        }
        g0_2.g(prefs, "key_rate_app", true);
      } else if (rateBinding.ratingBar.getRating() > 0.0F) {
        if (SavedActivity.isGmailInstalled(activity)) {
          Intent mailIntent = new Intent("android.intent.action.VIEW");
          StringBuilder mailBuilder = new StringBuilder();
          // The subject is percent-encoded with Uri.encode so its spaces and ampersand do not
          // break the query. The body is empty, and a fixed recipient is appended last.
          mailBuilder.append("mailto:?subject=");
          mailBuilder = mailBuilder.append(Uri
              .encode("Suggestions & Comments for Ringtone Maker"));
          mailBuilder.append("&body=");
          mailBuilder.append("");
          mailIntent.setData(Uri.parse(mailBuilder.append("&to=feedback@mail.example").toString()));
          SharedPreferences prefs = PreferencesStore.sharedPreferences;
          if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
          }
          // The rated flag is saved before the chooser opens, so it is kept even if the user backs
          // out of the mail app.
          prefs.edit().putBoolean("key_rate_app", true).apply();
          activity.startActivity(Intent.createChooser(mailIntent, activity
              .getString(R.string.feedback)));
        } else {
          SharedPreferences prefs = PreferencesStore.sharedPreferences;
          if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
          }
          prefs.edit().putBoolean("key_rate_app", true).apply();
          activity.startActivity(new Intent("android.intent.action.VIEW",
              Uri.parse("https://www.google.com/intl/en/gmail/about/")));
        }
      }
    }

    if (binding.ratingBar.getRating() > 0.0F) {
      dialog.dismiss();
    }

    return Unit.INSTANCE;
  }
}
