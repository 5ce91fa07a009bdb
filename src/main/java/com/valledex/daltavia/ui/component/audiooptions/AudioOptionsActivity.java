/*
 * Screen of options for one audio item, built on a lazily inflated view binding and a lazily
 * created AudioOptionsViewModel. onCreate loads a banner, reads the audio list and start position
 * from the intent into the view model, and installs the back handler. logNothing ties six LiveData
 * streams to the views, and setupContinueClick attaches a listener to each button, with the four
 * set-as buttons sharing one WatchAdUtils. runWithFreeCountOrAd spends free uses kept in shared
 * preferences before falling back to a rewarded ad, and leaving the screen returns the item's
 * favorite and download flags to the caller.
 */
package com.valledex.daltavia.ui.component.audiooptions;

import com.applovin.impl.mediation.debugger.ui.a.n_2;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.CollectionDetail;
import com.valledex.daltavia.ui.component.guidedrawapp.GuidePermissionActivity;


import ads.binding.BannerContainerBinding;

import ads.nativead.AdManager;
import ads.nativead.BannerAdManager;
import config.RemoteConfigManager;

import app.base.BaseActivity;

import app.databinding.AudioOptionsSheetBinding;
import app.databinding.DialogPermissionWriteSettingBinding;

import androidx.activity.result.contract.ActivityResultContracts;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;


import app.ringtone.audiooptions.ActionClickListener;
import app.ringtone.audiooptions.AudioOptionsActionListener;
import app.ringtone.audiooptions.AudioOptionsClickListener;
import app.ringtone.audiooptions.AudioOptionsViewModel;
import app.ringtone.audiooptions.DownloadClickListener;

import toast.ToastHelper;

import app.util.PreferencesStore;
import app.util.ViewUtils;
import app.util.WatchAdUtils;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import app.listeners.ListenerDispatcher;
import app.ringtone.audiooptions.MergeTrimClickListener;
import app.ringtone.audiooptions.PermissionClickListener;
import app.ringtone.audiooptions.SpeedClickListener;

public final class AudioOptionsActivity extends BaseActivity {
    /**
     * Zero constant; ApplyRingtoneAction4 and ContactAction read it into a local, and nothing in
     * this class branches on its value.
     */
    public static final int DEFAULT_FLAG = 0;
    /** DEFAULT_FLAG under the name the option buttons' holders read (SpeedClickListener, PermissionClickListener, MergeTrimClickListener). */
    public static final int classInit = DEFAULT_FLAG;
    /**
     * BindingInflater runs on the first getBinding call only, so the layout is inflated once and
     * shared by every observer and listener; a missing required view throws on that first access.
     */
    public final Lazy binding = LazyKt.lazy(new BindingInflater());
    /**
     * The view model comes from this activity's ViewModelStore with the default factory and
     * creation extras, so the same instance outlives configuration changes and is created on first
     * getViewModel call.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AudioOptionsViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this), new CreationExtrasProvider(this));
    /**
     * Activity result launchers must be registered before the activity starts, hence this field
     * initializer; results from the write-settings screen go to ListenerDispatcher built with this
     * activity and the value 3.
     */
    public final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ListenerDispatcher(this, 3));
    /**
     * Constructed enabled, so once onCreate adds it, system back runs this handler in place of the
     * default finish.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            Intent intent = new Intent();
            CollectionDetail detail = getViewModel().selectedDetail.getValue();
            // Both extras are stored as Boolean objects; when no detail is selected each one is
            // null, so the caller must accept missing values.
            intent.putExtra("KEY_OPTION_AUDIO", detail != null ? Boolean.valueOf(detail.getFavorite()) : null);
            CollectionDetail downloadDetail = getViewModel().selectedDetail.getValue();
            intent.putExtra("KEY_OPTION_AUDIO_DOWNLOAD", downloadDetail != null ? Boolean.valueOf(downloadDetail.getDownload()) : null);
            // -1 is Activity.RESULT_OK, so the caller sees a successful result on every back press
            // from this screen.
            setResult(-1, intent);
            finish();
        }
    };

    @Override
    public void initBinding() {
        // The first getBinding call here is what triggers inflation and the required-view checks.
        setContentView(getBinding().rootView);
    }

    @Override
    public void logNothing() {
        // Each observer is bound to this activity's lifecycle, so values only reach the views
        // while it is at least started and the observers are dropped on destroy.
        getViewModel().url.observe(this, new LiveDataObserver(new UrlObserver()));
        getViewModel().selectedDetail.observe(this, new LiveDataObserver(new DetailObserver()));
        // isLoading values set the favorite icon's selected state.
        getViewModel().isLoading.observe(this, new LiveDataObserver(new FavoriteObserver()));
        getViewModel().isDownloading.observe(this, new LiveDataObserver(new DownloadingObserver()));
        // Each errorMessage value is shown as a short toast by ToastObserver.
        getViewModel().errorMessage.observe(this, new LiveDataObserver(new ToastObserver()));
        getViewModel().collections.observe(this, new LiveDataObserver(new CollectionsObserver()));
    }

    @Override
    public void setupContinueClick() {
        // A single helper instance is created per setup and passed to all four set-as listeners.
        WatchAdUtils watchAdUtils = new WatchAdUtils();
        final AudioOptionsSheetBinding binding = getBinding();
        binding.ivBack.setOnClickListener(new ActionClickListener(this, 0));
        // The favorite listener also receives the binding so it can reach the icon it belongs to.
        binding.ivFavorite.setOnClickListener(new AudioOptionsClickListener(0, binding, this));
        binding.tvPlayAudio.setOnClickListener(new n_2(this, 2));
        binding.flRingtone.setOnClickListener(new SpeedClickListener(0, this, watchAdUtils));
        binding.flContactRingtone.setOnClickListener(new PermissionClickListener(0, this, watchAdUtils));
        binding.flNotificationSound.setOnClickListener(new MergeTrimClickListener(0, this, watchAdUtils));
        // The four set-as listeners share the same arguments: the leading 0, this activity and the
        // shared helper.
        binding.flAlarmSound.setOnClickListener(new AudioOptionsActionListener(0, this, watchAdUtils));
        binding.flDownload.setOnClickListener(new DownloadClickListener(this, 0));
    }

    // Runs the action while free uses are left, otherwise asks the user to watch an ad first.
    public final void runWithFreeCountOrAd(WatchAdUtils watchAdUtils, Function0<Unit> action) {
        // The remote count is only a fallback: it applies while the preference key has never been
        // written, after which the stored value wins. Example with a remote value of 3: calls one
        // to three store 2, 1, 0 and run the action; the fourth finds 0 and shows a rewarded ad.
        int defaultFreeCount = (int) RemoteConfigManager.getInstance().getLong("set_ringtone_free_count");
        SharedPreferences preferences = PreferencesStore.sharedPreferences;
        // A null store means PreferencesStore has not been set up; the Kotlin helper throws, so
        // the following throw null is never reached.
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        int freeCount = preferences.getInt("set_ringtone_free_count_key", defaultFreeCount);
        if (freeCount > 0) {
            freeCount--;
            SharedPreferences editPreferences = PreferencesStore.sharedPreferences;
            if (editPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            // apply() updates the in-memory value at once and writes to disk later, so the next
            // call already sees the decrement; the free use is spent before the action runs, even
            // if that action fails.
            editPreferences.edit().putInt("set_ringtone_free_count_key", freeCount).apply();
            action.invoke();
        } else {
            // The ad path spends no free use, and the action runs only when the helper invokes the
            // CallbackAction wrapper.
            watchAdUtils.showRewardedAd(this, getString(R.string.set_ringtone_for_free), "screen_audio_option", new CallbackAction(action));
        }
    }

    /**
     * Builds a themed dialog from the write-settings permission layout and shows it before its
     * Allow text gets a listener.
     */
    public final void showWriteSettingsDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.SetAnimationAlertDialog).create();
        DialogPermissionWriteSettingBinding dialogBinding = DialogPermissionWriteSettingBinding.inflate(getLayoutInflater());
        dialog.setView(dialogBinding.rootView);
        dialog.show();
        TextView tvAllow = dialogBinding.tvAllow;

        final class AllowClickAction extends Lambda implements Function0 {
            AllowClickAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The "send_requesting_permission" broadcast is sent before the settings screen
                // opens.
                sendBroadcast(new Intent("send_requesting_permission"));
                ActivityResultLauncher<Intent> launcher = settingsLauncher;
                // First tries the write-settings screen for this package through a "package:" URI;
                // if no activity handles that intent, the same action is launched without data.
                Intent settingsIntent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                try {
                    launcher.launch(new Intent(settingsIntent.getAction(), Uri.parse("package:" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    launcher.launch(settingsIntent);
                }
                // The guide screen starts right after the settings launch, and the dialog is
                // dismissed only after both have been launched.
                startActivity(new Intent(AudioOptionsActivity.this, GuidePermissionActivity.class));
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        }
        // The Allow text is the only control in the dialog that gets a listener here.
        ViewUtils.setThrottledClickListener(tvAllow, new AllowClickAction());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int stable = BannerAdManager.DEFAULT_FLAG;
        // The banner load is started before the intent extras are read.
        BannerAdManager.BannerAdManagerHolder.INSTANCE.loadBanner(this);
        // API 33 added the typed getParcelableArrayListExtra overload, so older versions use the
        // untyped call; both branches then do the same work.
        if (Build.VERSION.SDK_INT >= 33) {
            ArrayList parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("list_audio_play_extra", CollectionDetail.class);
            if (parcelableArrayListExtra != null) {
                // position_play defaults to -1 when absent; the list is copied into a mutable list
                // before selectDetail. Without the list extra nothing is selected here.
                getViewModel().selectDetail(getIntent().getIntExtra("position_play", -1), CollectionsKt.toMutableList(parcelableArrayListExtra));
            }
        } else {
            ArrayList parcelableArrayListExtra2 = getIntent().getParcelableArrayListExtra("list_audio_play_extra");
            if (parcelableArrayListExtra2 != null) {
                getViewModel().selectDetail(getIntent().getIntExtra("position_play", -1), CollectionsKt.toMutableList(parcelableArrayListExtra2));
            }
        }
        // Adding the callback sends system back presses through backPressedCallback.
        getOnBackPressedDispatcher().addCallback(backPressedCallback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only the item with this fixed id is handled: the interstitial helper receives the back
        // handler, so finishing goes through the same result-setting path as system back. Every
        // item, this one included, still reaches the superclass.
        if (menuItem.getItemId() == 16908332) {
            String tag = AdManager.TAG;
            AdManager.Holder.INSTANCE.showInterstitial(this, backPressedCallback::handleOnBackPressed);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final AudioOptionsSheetBinding getBinding() {
        // The Lazy is raw here, so the value is cast; the first call inflates the layout.
        return (AudioOptionsSheetBinding) this.binding.getValue();
    }

    public final AudioOptionsViewModel getViewModel() {
        // The first call creates or fetches the view model from the store; the cast is needed
        // because the delegate is untyped.
        return (AudioOptionsViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Inflates activity_audio_options without a parent, then checks each required child in a fixed
     * order; the first missing one leaves the labelled block. Some views, such as ivDisk, svMain
     * and several text labels, are checked for presence but not kept.
     */
    private final class BindingInflater extends Lambda implements Function0 {
        BindingInflater() {
            super(0);
        }

        @Override
        public final Object invoke() {
            View view = getLayoutInflater().inflate(R.layout.activity_audio_options, null, false);
            // Always holds the id being checked, so after a break it names the view that was
            // missing.
            int missingViewId;
            // Stops at the first required child view that is missing.
            lookup:
            {
                missingViewId = R.id.bannerAds;
                View bannerAds = ViewBindings.findChildViewById(view, missingViewId);
                if (bannerAds == null) {
                    break lookup;
                }
                // The banner container is bound only to validate it; that binding is not kept.
                BannerContainerBinding.bind(bannerAds);
                missingViewId = R.id.flAlarmSound;
                FrameLayout flAlarmSound = (FrameLayout) ViewBindings.findChildViewById(view, missingViewId);
                if (flAlarmSound == null) {
                    break lookup;
                }
                missingViewId = R.id.flContactRingtone;
                FrameLayout flContactRingtone = (FrameLayout) ViewBindings.findChildViewById(view, missingViewId);
                if (flContactRingtone == null) {
                    break lookup;
                }
                missingViewId = R.id.flDownload;
                FrameLayout flDownload = (FrameLayout) ViewBindings.findChildViewById(view, missingViewId);
                if (flDownload == null) {
                    break lookup;
                }
                missingViewId = R.id.flNotificationSound;
                FrameLayout flNotificationSound = (FrameLayout) ViewBindings.findChildViewById(view, missingViewId);
                if (flNotificationSound == null) {
                    break lookup;
                }
                missingViewId = R.id.flRingtone;
                FrameLayout flRingtone = (FrameLayout) ViewBindings.findChildViewById(view, missingViewId);
                if (flRingtone == null) {
                    break lookup;
                }
                missingViewId = R.id.ivBack;
                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, missingViewId);
                if (ivBack == null) {
                    break lookup;
                }
                missingViewId = R.id.ivDisk;
                if (ViewBindings.findChildViewById(view, missingViewId) == null) {
                    break lookup;
                }
                missingViewId = R.id.ivFavorite;
                ImageView ivFavorite = (ImageView) ViewBindings.findChildViewById(view, missingViewId);
                if (ivFavorite == null) {
                    break lookup;
                }
                missingViewId = R.id.svMain;
                if (ViewBindings.findChildViewById(view, missingViewId) == null) {
                    break lookup;
                }
                missingViewId = R.id.tvAlarmSound;
                if (ViewBindings.findChildViewById(view, missingViewId) == null) {
                    break lookup;
                }
                missingViewId = R.id.tvAudioDur;
                TextView tvAudioDur = (TextView) ViewBindings.findChildViewById(view, missingViewId);
                if (tvAudioDur == null) {
                    break lookup;
                }
                missingViewId = R.id.tvAudioTitle;
                TextView tvAudioTitle = (TextView) ViewBindings.findChildViewById(view, missingViewId);
                if (tvAudioTitle == null) {
                    break lookup;
                }
                missingViewId = R.id.tvContactRingtone;
                if (ViewBindings.findChildViewById(view, missingViewId) == null) {
                    break lookup;
                }
                missingViewId = R.id.tvDownload;
                if (ViewBindings.findChildViewById(view, missingViewId) == null) {
                    break lookup;
                }
                missingViewId = R.id.tvNotificationSound;
                if (ViewBindings.findChildViewById(view, missingViewId) == null) {
                    break lookup;
                }
                missingViewId = R.id.tvPlayAudio;
                TextView tvPlayAudio = (TextView) ViewBindings.findChildViewById(view, missingViewId);
                if (tvPlayAudio == null) {
                    break lookup;
                }
                missingViewId = R.id.tvRingtone;
                if (ViewBindings.findChildViewById(view, missingViewId) == null) {
                    break lookup;
                }
                missingViewId = R.id.tvSetAs;
                if (ViewBindings.findChildViewById(view, missingViewId) == null) {
                    break lookup;
                }
                missingViewId = R.id.viewToolbar;
                View viewToolbar = ViewBindings.findChildViewById(view, missingViewId);
                if (viewToolbar == null) {
                    break lookup;
                }
                // The root is cast to ConstraintLayout, so the layout's root element must be one.
                return new AudioOptionsSheetBinding((ConstraintLayout) view, flAlarmSound, flContactRingtone, flDownload,
                        flNotificationSound, flRingtone, ivBack, ivFavorite, tvAudioDur, tvAudioTitle, tvPlayAudio, viewToolbar);
            }
            // Example: if flDownload is absent, missingViewId still holds R.id.flDownload and the
            // message ends with that view's full resource name.
            String resourceName = view.getResources().getResourceName(missingViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Writes each value of the url stream as the text of tvAudioDur.
     */
    private final class UrlObserver extends Lambda implements Function1 {
        UrlObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            String text = (String) value;
            getBinding().tvAudioDur.setText(text);
            return Unit.INSTANCE;
        }
    }

    /**
     * Shows the title and favorite state; the favorite icon is visible only for downloaded items
     * and the download button only for items not downloaded, so exactly one of the two shows.
     */
    private final class DetailObserver extends Lambda implements Function1 {
        DetailObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            // The value must be non-null, since getTitle is called on it directly.
            CollectionDetail detail = (CollectionDetail) value;
            getBinding().tvAudioTitle.setText(detail.getTitle());
            getBinding().ivFavorite.setSelected(detail.getFavorite());
            getBinding().ivFavorite.setVisibility(detail.getDownload() ? View.VISIBLE : View.GONE);
            getBinding().flDownload.setVisibility(detail.getDownload() ? View.GONE : View.VISIBLE);
            return Unit.INSTANCE;
        }
    }

    /**
     * Copies each emitted Boolean into the favorite icon's selected state and changes nothing
     * else.
     */
    private final class FavoriteObserver extends Lambda implements Function1 {
        FavoriteObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            Boolean selected = (Boolean) value;
            getBinding().ivFavorite.setSelected(selected);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same pairing as DetailObserver: true hides the download button and shows the favorite icon,
     * false does the reverse. The value must be non-null because it is unboxed.
     */
    private final class DownloadingObserver extends Lambda implements Function1 {
        DownloadingObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            Boolean downloaded = (Boolean) value;
            FrameLayout flDownload = getBinding().flDownload;
            if (downloaded) {
                ViewUtils.gone(flDownload);
            } else {
                ViewUtils.visible(flDownload);
            }
            getBinding().ivFavorite.setVisibility(downloaded.booleanValue() ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }
    }

    /**
     * Cancels the toast recorded in ToastHelper.currentToast before showing the new one, so quick
     * messages replace each other instead of queueing; the new toast is stored there for the next
     * call.
     */
    private final class ToastObserver extends Lambda implements Function1 {
        ToastObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            String message = (String) value;
            Toast current = ToastHelper.currentToast;
            if (current != null) {
                current.cancel();
            }
            Toast toast = Toast.makeText(AudioOptionsActivity.this, message, Toast.LENGTH_SHORT);
            ToastHelper.currentToast = toast;
            if (toast != null) {
                toast.show();
            }
            return Unit.INSTANCE;
        }
    }

    private final class CollectionsObserver extends Lambda implements Function1 {
        CollectionsObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            // Collection changes only touch the view model; the screen is not updated.
            getViewModel().getClass();
            return Unit.INSTANCE;
        }
    }
}
