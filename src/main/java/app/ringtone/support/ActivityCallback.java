/*
 * Bundles four unrelated callbacks in one class. Each method casts `target` to the single class it
 * expects, so an instance must be built with a target that matches the callback it is registered
 * as. The permission result sets up the audio-mix picker's screen, the rating toggles the rate
 * button, and updated purchases go to PremiumActivity for acknowledgement. A closed ad either
 * replays a back press or chains into a second interstitial.
 */
package app.ringtone.support;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.g0_2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.valledex.daltavia.ui.component.audio.AudioActivity;
import com.valledex.daltavia.ui.component.convertaudio.ConvertAudioActivity;
import com.valledex.daltavia.ui.component.premium.PremiumActivity;
import com.valledex.daltavia.ui.component.selectaudiomix.SelectAudioMixActivity;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import ads.nativead.AdManager;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.databinding.DialogRateBinding;
import databinding.SelectAudioMixBinding;
import app.home.actions.HomeFragment;
import com.willy.ratingbar.BaseRatingBar;
import app.util.PreferencesStore;
import app.util.ViewUtils;

import java.util.List;

public final class ActivityCallback implements AdManager.InterstitialAdClosedListener, BaseRatingBar.OnRatingChangeListener, PurchasesUpdatedListener, ActivityResultCallback {

    /**
     * Read only by onAdClosed: 1 selects the AudioActivity branch, and any other value selects the
     * HomeFragment branch.
     */
    public final int type;
    /**
     * Cast again in each callback; a target of the wrong class throws ClassCastException at that
     * cast.
     */
    public final Object target;

    public ActivityCallback(Object obj, int n) {
        super();
        this.type = n;
        this.target = obj;
    }

    @Override
    public final void onActivityResult(final Object result) {
        final SelectAudioMixActivity selectAudioMixActivity = (SelectAudioMixActivity) this.target;
        // The result must be a non-null Boolean; null fails when it is unboxed.
        final boolean granted = (Boolean) result;
        final int defaultValue = SelectAudioMixActivity.DEFAULT_VALUE;
        // On grant, audios load and the screen leaves its prompt state: the permission layout and
        // search icon are hidden, the selected-count bar is shown and the filter icon is
        // deselected.
        if (granted) {
            selectAudioMixActivity.getViewModel().loadAudios(selectAudioMixActivity);
            final SelectAudioMixBinding binding = selectAudioMixActivity.binding;
            final ConstraintLayout layoutPermissionRoot = binding.layoutPermission.rootView;
            ViewUtils.gone(layoutPermissionRoot);
            final SelectAudioMixBinding binding2 = selectAudioMixActivity.binding;
            final ImageView ivSearch = binding2.ivSearch;
            ViewUtils.gone(ivSearch);
            final SelectAudioMixBinding binding3 = selectAudioMixActivity.binding;
            final ConstraintLayout csBgTotalFilesSelected = binding3.csBgTotalFilesSelected;
            ViewUtils.visible(csBgTotalFilesSelected);
            final SelectAudioMixBinding binding4 = selectAudioMixActivity.binding;
            binding4.ivFilter.setSelected(false);
            // The guide shows only while key_guide_select_mix is false or absent, and that key is
            // then passed to g0_2.g; once it reads true, the guide is hidden.
            if (!PreferencesStore.sharedPreferences.getBoolean("key_guide_select_mix", false)) {
                final SelectAudioMixBinding binding5 = selectAudioMixActivity.binding;
                final TextView tvGuide = binding5.tvGuide;
                ViewUtils.visible(tvGuide);
                g0_2.g(PreferencesStore.sharedPreferences, "key_guide_select_mix", true);
            }
            else {
                final SelectAudioMixBinding binding6 = selectAudioMixActivity.binding;
                final TextView tvGuide2 = binding6.tvGuide;
                ViewUtils.gone(tvGuide2);
            }
        }
        else {
            // pendingRequest is still false on the first denial, so that call only sets the flag
            // below; later denials reach the rationale check.
            if (selectAudioMixActivity.pendingRequest) {
                final String storagePermission = selectAudioMixActivity.storagePermission;
                if (!selectAudioMixActivity.shouldShowRequestPermissionRationale(storagePermission)) {
                    // With no rationale to show, settings open only if first_request_audio already
                    // reads true; otherwise that key is passed to g0_2.g instead.
                    if (PreferencesStore.sharedPreferences.getBoolean("first_request_audio", false) && !selectAudioMixActivity.shouldShowRequestPermissionRationale(storagePermission)) {
                        // permission permanently denied: send the user to the app's settings page
                        selectAudioMixActivity.sendBroadcast(new Intent("send_requesting_permission"));
                        final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        try {
                            // Targets this package's details page; if no activity handles that,
                            // the retry uses the bare settings action, and a failure there is not
                            // caught.
                            selectAudioMixActivity.startActivity(new Intent(intent.getAction(), Uri.parse("package:" + selectAudioMixActivity.getPackageName())));
                        }
                        catch (ActivityNotFoundException ignored) {
                            selectAudioMixActivity.startActivity(intent);
                        }
                    }
                    else {
                        g0_2.g(PreferencesStore.sharedPreferences, "first_request_audio", true);
                    }
                }
            }
            // Runs on every denial, including the first, but never on a grant.
            selectAudioMixActivity.pendingRequest = true;
        }
    }

    @Override
    public final void onRatingChange(final BaseRatingBar ratingBar, final float n, final boolean fromUser) {
        final DialogRateBinding dialogRateBinding = (DialogRateBinding) this.target;
        final int initialValue = ConvertAudioActivity.INITIAL_VALUE;
        // The rating is truncated before the test, so 0.5 leaves the button unselected while 1.0
        // or 3.5 selects it.
        dialogRateBinding.tvRateNow.setSelected((int) n != 0);
    }

    @Override
    public final void onPurchasesUpdated(final BillingResult billingResult, final List list) {
        final PremiumActivity premiumActivity = (PremiumActivity) this.target;
        // 0 is the Play Billing OK code; any other code or a null list acknowledges nothing, and
        // every purchase listed is passed on whatever its state.
        if (billingResult.getResponseCode() == 0 && list != null) {
            for (final Object next : list) {
                final Purchase purchase = (Purchase) next;
                premiumActivity.acknowledgePurchase(purchase);
            }
        }
    }

    @Override
    public final void onAdClosed() {
        switch (this.type) {
            case 1: {
                final AudioActivity audioActivity = (AudioActivity) this.target;
                final int initialValue = AudioActivity.INITIAL_VALUE;
                audioActivity.backPressCallback.handleOnBackPressed();
                return;
            }
            default: {
                final HomeFragment homeFragment = (HomeFragment) this.target;
                final String tag = AdManager.TAG;
                // Closing this ad at once requests another interstitial, whose close is handled by
                // ActivityCallbackAlt type 3, which opens CategoryActivity.
                AdManager.Holder.INSTANCE.showInterstitial(homeFragment.requireActivity(), new ActivityCallbackAlt(homeFragment, 3));
                return;
            }
        }
    }

}
