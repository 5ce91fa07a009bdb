/*
 * Acts on the star rating chosen in the rate dialog. Four stars or more opens the app's store page
 * on the web, and falls back to a market: URI if that throws. A lower nonzero rating opens a
 * feedback mail chooser, or a mail web page when isGmailInstalled reports false. Each of these
 * paths passes the shared preferences, key_rate_app and true to g0_2.g. A rating of 0 does nothing
 * and leaves the dialog open.
 */
package converter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.g0_2;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.convertaudio.ConvertAudioActivity;

import app.util.PreferencesStore;
import kotlin.Unit;
import app.databinding.DialogRateBinding;
import kotlin.jvm.functions.Function0;
import com.willy.ratingbar.ScaleRatingBar;
import kotlin.jvm.internal.Lambda;

public final class RateAction extends Lambda implements Function0 {
    public final DialogRateBinding binding;
    public final ConvertAudioActivity activity;
    public final AlertDialog dialog;

    public RateAction(DialogRateBinding rateDialogBinding, ConvertAudioActivity convertAudioActivity, AlertDialog alertDialog) {
        super(0);
        this.binding = rateDialogBinding;
        this.activity = convertAudioActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final Object invoke() {
        DialogRateBinding binding = this.binding;
        float rating = binding.ratingbar.getRating();
        ScaleRatingBar ratingBar = binding.ratingbar;
        ConvertAudioActivity activity = this.activity;
        rate: {
            if (rating >= 4.0F) {
                SharedPreferences preferences = PreferencesStore.sharedPreferences;
                // Called before any attempt to open the store, so it has already run if the launch
                // throws.
                g0_2.g(preferences, "key_rate_app", true);
                try {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.valledex.daltavia");
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                    // Leaves the labelled block, so the second g0_2.g call below is skipped on
                    // this path.
                    break rate;
                }
                // Reached only when the web store page opened without an exception.
                SharedPreferences preferences1 = PreferencesStore.sharedPreferences;
                g0_2.g(preferences1, "key_rate_app", true);
            } else if (ratingBar.getRating() > 0.0F) {
                if (activity.isGmailInstalled(activity)) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The subject is URL-encoded so its spaces and ampersand do not break the
                    // mailto query; the body is empty.
                    intent.setData(Uri.parse(new StringBuilder("mailto:?subject=").append(
                            Uri.encode("Suggestions & Comments for Ringtone Maker")).append("&body=").append(new String())
                            .append("&to=feedback@mail.example").toString()));
                    // The chooser lets the user pick which app handles the mailto link.
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.feedback)));
                    SharedPreferences preferences = PreferencesStore.sharedPreferences;
                    g0_2.g(preferences, "key_rate_app", true);
                } else {
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://www.google.com/intl/en/gmail/about/")));
                    SharedPreferences preferences = PreferencesStore.sharedPreferences;
                    g0_2.g(preferences, "key_rate_app", true);
                }
            }
        }
        // A rating of 0 means no star was picked, so the dialog stays open.
        if (ratingBar.getRating() > 0.0F) {
            this.dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
