/*
 * Shows a permission screen that asks for media or storage access, picks the permissions by
 * Android version and reflects each grant in a switch. The constructor builds the permission lists
 * and registers three result launchers. initBinding inflates and checks the layout, onCreate picks
 * which switches and message to show, and onResume re-reads the grants through updateSwitches.
 * requestPermissions uses the rationale counts kept by shouldOpenSettings to choose between the
 * system dialog and the app's settings page, and launchSettings starts the view model's check
 * timer before leaving. All these methods share one lazily fetched view model, whose timer state
 * onDestroy resets.
 */
package com.valledex.daltavia.ui.component.permissions;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.g0_2;
import androidx.lifecycle.ViewModelLazy;

import com.valledex.daltavia.R;
import com.bumptech.glide.Glide;

import ads.nativead.Analytics;
import ads.nativead.BackNavigation;
import app.base.BaseActivity;
import app.home.actions.CallbackRouter;
import com.applovin.exoplayer2.text.EventDispatcher;
import callbacks.FragmentCallbackWrapper;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.Unit;
import app.databinding.PermissionBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.permissions.ContinueNavigator;
import app.permissions.PermissionViewModel;
import app.permissions.SwitchCheckedListener;
import app.util.PreferencesStore;
import app.util.ViewUtils;
import androidx.viewbinding.ViewBindings;

public final class RequestPermissionActivity extends BaseActivity {
    public static final int STABLE = 0;

    public PermissionBinding binding;
    /**
     * The value is resolved on the first getValue call. The store, factory and creation-extras
     * providers each ask this activity, so every getViewModel call returns the one instance held
     * in the activity's view model store.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PermissionViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this), new ViewModelCreationExtrasProvider(this));

    public final String[] audioPermissions;
    public final String[] mediaPermissions;
    public final ActivityResultLauncher<String[]> permissionLauncher;
    public final ActivityResultLauncher<String[]> storagePermissionLauncher;
    public final ActivityResultLauncher<Intent> settingsLauncher;
    /**
     * Set only when the app-specific settings page can't be opened and the generic fallback intent
     * is launched instead; launchSettings clears it at the start of each call.
     */
    public boolean redirectToSettings;

    public RequestPermissionActivity() {
        int sdk = Build.VERSION.SDK_INT;
        // Android 13 (API 33) and later use the granular media permissions, API 30 to 32 use read
        // access to storage, and older levels ask for write access. Below API 33 both lists hold
        // the same single permission.
        audioPermissions = sdk >= 33 ? new String[]{"android.permission.READ_MEDIA_AUDIO"}
                : sdk >= 30 ? new String[]{"android.permission.READ_EXTERNAL_STORAGE"}
                : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        mediaPermissions = sdk >= 33 ? new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"}
                : sdk >= 30 ? new String[]{"android.permission.READ_EXTERNAL_STORAGE"}
                : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        // The launchers are registered while the activity is being constructed because
        // registerForActivityResult must run before the activity reaches STARTED; registering
        // later throws.
        permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), (ActivityResultCallback) new CallbackRouter(this, 3));
        storagePermissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new FragmentCallbackWrapper(this, 8));
        settingsLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EventDispatcher(this, 9));
    }

    @Override
    public final void initBinding() {
        // Inflated without a parent so the root can be set as the content view as it is.
        View view = this.getLayoutInflater().inflate(R.layout.activity_request_permission, null, false);
        // id always names the view being checked, so the throw after the block reports the first
        // view the layout lacks.
        int id = R.id.clSwitchPermission;
        missingView:
        {
            if (ViewBindings.findChildViewById(view, R.id.clSwitchPermission) == null) {
                break missingView;
            }
            id = R.id.guideline30;
            if (ViewBindings.findChildViewById(view, R.id.guideline30) == null) {
                break missingView;
            }
            id = R.id.guideline70;
            if (ViewBindings.findChildViewById(view, R.id.guideline70) == null) {
                break missingView;
            }
            id = R.id.ivBack;
            if (ViewBindings.findChildViewById(view, R.id.ivBack) == null) {
                break missingView;
            }
            id = R.id.nativeAds;
            View nativeAds = ViewBindings.findChildViewById(view, R.id.nativeAds);
            if (nativeAds == null) {
                break missingView;
            }
            // The native ad frame must itself contain the ad container. If it doesn't, the code
            // throws here with the container's resource name instead of breaking to the shared
            // throw.
            if (ViewBindings.findChildViewById(nativeAds, R.id.native_ad_container) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(nativeAds.getResources().getResourceName(R.id.native_ad_container)));
            }
            FrameLayout nativeAdRoot = (FrameLayout) nativeAds;
            id = R.id.scroll;
            if (ViewBindings.findChildViewById(view, R.id.scroll) == null) {
                break missingView;
            }
            id = R.id.swPermissionNotify;
            if (ViewBindings.findChildViewById(view, R.id.swPermissionNotify) == null) {
                break missingView;
            }
            id = R.id.swPermissionReadAudio;
            SwitchCompat audioSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.swPermissionReadAudio);
            if (audioSwitch == null) {
                break missingView;
            }
            id = R.id.swPermissionReadImage;
            SwitchCompat imageSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.swPermissionReadImage);
            if (imageSwitch == null) {
                break missingView;
            }
            id = R.id.swPermissionReadStorage;
            SwitchCompat storageSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.swPermissionReadStorage);
            if (storageSwitch == null) {
                break missingView;
            }
            id = R.id.swPermissionReadWrite;
            SwitchCompat writeSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.swPermissionReadWrite);
            if (writeSwitch == null) {
                break missingView;
            }
            id = R.id.tvContinue;
            TextView continueText = (TextView) ViewBindings.findChildViewById(view, R.id.tvContinue);
            if (continueText == null) {
                break missingView;
            }
            id = R.id.tvGrandLater;
            if (ViewBindings.findChildViewById(view, R.id.tvGrandLater) == null) {
                break missingView;
            }
            id = R.id.tvImage;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.tvImage);
            if (image == null) {
                break missingView;
            }
            id = R.id.tvMessage;
            TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
            if (messageText == null) {
                break missingView;
            }
            id = R.id.tvPermission;
            if (ViewBindings.findChildViewById(view, R.id.tvPermission) == null) {
                break missingView;
            }
            id = R.id.tvPermissionNotAllowed;
            TextView notAllowedText = (TextView) ViewBindings.findChildViewById(view, R.id.tvPermissionNotAllowed);
            if (notAllowedText == null) {
                break missingView;
            }
            ConstraintLayout root = (ConstraintLayout) view;
            // The binding keeps only the root, the four switches and four text or image views. The
            // guidelines, back icon, scroll view and remaining texts are checked for presence but
            // not stored.
            this.binding = new PermissionBinding(root, audioSwitch, imageSwitch, storageSwitch, writeSwitch,
                    continueText, image, messageText, notAllowedText);
            this.setContentView(root);
            return;
        }
        // Reached only through a break, with id still holding the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // Counts rationale prompts per permission; a stored count while no rationale is shown means the system dialog is no longer offered.
    public final boolean shouldOpenSettings(final String[] permissions) {
        // Returns true when the caller should show the system permission dialog and false when it
        // should send the user to settings. A lone notification permission takes this branch,
        // which follows the same rule as the loop below with one key.
        if (permissions.length == 1 && Intrinsics.areEqual(permissions[0], "android.permission.POST_NOTIFICATIONS")) {
            String key = permissions[0];
            if (this.shouldShowRequestPermissionRationale(key)) {
                SharedPreferences preferences = PreferencesStore.sharedPreferences;
                int count = preferences.getInt(key, 0) + 1;
                PreferencesStore.sharedPreferences.edit().putInt(key, count).apply();
            } else {
                if (PreferencesStore.sharedPreferences.getInt(key, 0) > 0) {
                    return false;
                }
            }
        } else {
            // Counts are raised only when every permission shows a rationale. An empty array
            // counts as all showing and returns true without writing anything.
            boolean allShowRationale = true;
            for (final String key : permissions) {
                if (!this.shouldShowRequestPermissionRationale(key)) {
                    allShowRationale = false;
                    break;
                }
            }

            if (allShowRationale) {
                for (final String key : permissions) {
                    SharedPreferences preferences = PreferencesStore.sharedPreferences;
                    int count = preferences.getInt(key, 0) + 1;
                    PreferencesStore.sharedPreferences.edit().putInt(key, count).apply();
                }
            } else {
                // Trace for one key: on the first ask there is no rationale and the count is 0, so
                // it returns true. Once the rationale shows, the count becomes 1 and it returns
                // true. When the rationale no longer shows, the stored 1 makes it return false.
                for (final String key : permissions) {
                    if (PreferencesStore.sharedPreferences.getInt(key, 0) > 0) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    public final void updateSwitches() {
        // Each switch is checked when its permission is granted and is made unclickable then, so a
        // granted switch can't be toggled off; SwitchCheckedListener gets the same granted flag.
        // The result decides whether binding.thirdText stays visible.
        PermissionBinding binding = this.binding;
        boolean mediaSwitchesDone;
        if (Build.VERSION.SDK_INT >= 33) {
            this.getViewModel();
            boolean enableReadAudio = this.checkSelfPermission("android.permission.READ_MEDIA_AUDIO") == 0;
            SwitchCompat audioSwitch = binding.firstSwitch;
            audioSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(enableReadAudio, this));
            audioSwitch.setChecked(enableReadAudio);
            audioSwitch.setClickable(!enableReadAudio);
            this.getViewModel();
            boolean enableReadImage = PermissionViewModel.hasMediaPermission(this);
            SwitchCompat imageSwitch = binding.secondSwitch;
            imageSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(enableReadImage, this));
            imageSwitch.setChecked(enableReadImage);
            imageSwitch.setClickable(!enableReadImage);
            // Case type 1 only asks for audio; otherwise the image switch counts as well
            boolean pending = Analytics.getPermissionCaseType() == 1L
                    ? audioSwitch.isClickable()
                    : audioSwitch.isClickable() || imageSwitch.isClickable();
            // Example on API 34 with case type 2, audio granted and images not: the image switch
            // stays clickable, so pending is true and the media switches aren't done.
            mediaSwitchesDone = !pending;
        } else {
            // Below API 33 the media switches are never counted, so they can't keep the notice
            // visible.
            mediaSwitchesDone = true;
        }

        this.getViewModel();
        boolean enableReadStorage = PermissionViewModel.hasReadStoragePermission(this);
        SwitchCompat storageSwitch = binding.thirdSwitch;
        storageSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(enableReadStorage, this));
        storageSwitch.setChecked(enableReadStorage);
        storageSwitch.setClickable(!enableReadStorage);
        this.getViewModel();
        boolean enableWriteStorage = PermissionViewModel.hasWriteStoragePermission(this);
        SwitchCompat writeSwitch = binding.fourthSwitch;
        writeSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(enableWriteStorage, this));
        writeSwitch.setChecked(enableWriteStorage);
        writeSwitch.setClickable(!enableWriteStorage);

        // A switch is pending only while it is VISIBLE (0) and still clickable. onCreate shows at
        // most one of these two storage switches for the running API level, so the one it doesn't
        // show counts as done.
        boolean storageDone = !(storageSwitch.getVisibility() == 0 && storageSwitch.isClickable());
        boolean fourthSwitchDone = !(writeSwitch.getVisibility() == 0 && writeSwitch.isClickable());
        // thirdText goes GONE (8) only when all three groups are done; otherwise it is VISIBLE
        // (0).
        binding.thirdText.setVisibility(mediaSwitchesDone && storageDone && fourthSwitchDone ? 8 : 0);
    }

    public final void launchSettings(ActivityResultLauncher<Intent> launcher, Intent fallbackIntent, int mode) {
        this.redirectToSettings = false;
        PermissionViewModel model = this.getViewModel();
        model.checkMode = mode;
        // While the timer already runs, its earlier snapshot is kept. Otherwise the current audio
        // grant, and on API 33+ the media grant, are stored, and the timer starts if either is
        // missing. Below API 33 mediaGranted keeps whatever value it already had.
        if (!model.timerRunning) {
            Application application = model.getApp();
            model.audioGranted = model.hasAudioPermission(application);
            if (Build.VERSION.SDK_INT >= 33) {
                model.mediaGranted = PermissionViewModel.hasMediaPermission(application);
            }
            if (!model.audioGranted || !model.mediaGranted) {
                model.checkTimer.start();
            }
        }

        try {
            // Tries the app-specific page first, built from the fallback's action plus a package:
            // URI for this app. If no activity handles it, launch throws
            // ActivityNotFoundException, and the bare fallback is launched with redirectToSettings
            // set.
            launcher.launch(new Intent(fallbackIntent.getAction(), Uri.parse("package:" + this.getPackageName())));
        } catch (ActivityNotFoundException e) {
            this.redirectToSettings = true;
            launcher.launch(fallbackIntent);
        }
    }

    public final void requestPermissions() {
        // Only the audio list is requested here; below API 33 it holds the storage permission
        // instead.
        String[] permissions = this.audioPermissions;
        if (this.shouldOpenSettings(permissions)) {
            this.permissionLauncher.launch(permissions);
        } else {
            // Before leaving for settings, a send_requesting_permission broadcast goes out. The
            // app details page then opens through settingsLauncher with mode 0, which
            // launchSettings stores as the view model's checkMode.
            this.sendBroadcast(new Intent("send_requesting_permission"));
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            this.launchSettings(this.settingsLauncher, intent, 0);
        }
    }

    public final void handleDeniedPermission(final String permission) {
        // Acts only when the system wouldn't show a rationale. READ_MEDIA_AUDIO maps to the
        // first_request_audio key and any other permission maps to first_request_photo; both local
        // names hold the same key.
        if (!this.shouldShowRequestPermissionRationale(permission)) {
            String permissionPref = Intrinsics.areEqual(permission, "android.permission.READ_MEDIA_AUDIO") ? "first_request_audio" : "first_request_photo";
            String firstRequestPref = Intrinsics.areEqual(permission, "android.permission.READ_MEDIA_AUDIO") ? "first_request_audio" : "first_request_photo";
            // Settings opens only once that preference reads true and the contacts-permission
            // rationale isn't showing; otherwise the key is passed to g0_2.g.
            if (PreferencesStore.sharedPreferences.getBoolean(firstRequestPref, false) && !this.shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")) {
                this.sendBroadcast(new Intent("send_requesting_permission"));
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");

                try {
                    // Started directly rather than through settingsLauncher, so no result callback
                    // runs and the check timer isn't started. If nothing handles the package URI,
                    // the plain details intent is used.
                    this.startActivity(new Intent(intent.getAction(), Uri.parse("package:" + this.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    this.startActivity(intent);
                }
            } else {
                g0_2.g(PreferencesStore.sharedPreferences, permissionPref, true);
            }
        }
    }

    public final void handleDeniedAudio() {
        // Same flow as handleDeniedPermission but fixed to the first audio permission and the
        // first_request_audio key. Below API 33 that permission is the storage one, while the key
        // stays the audio key.
        if (!this.shouldShowRequestPermissionRationale(this.audioPermissions[0])) {
            if (PreferencesStore.sharedPreferences.getBoolean("first_request_audio", false) && !this.shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")) {
                this.sendBroadcast(new Intent("send_requesting_permission"));
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");

                try {
                    this.startActivity(new Intent(intent.getAction(), Uri.parse("package:" + this.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    this.startActivity(intent);
                }
            } else {
                g0_2.g(PreferencesStore.sharedPreferences, "first_request_audio", true);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is used right away, so initBinding must have assigned it before this point.
        PermissionBinding binding = this.binding;
        int sdk = Build.VERSION.SDK_INT;
        TextView messageText = binding.secondText;
        View switchView;
        // API 33+ shows the audio switch, plus the image switch when the case type is 2. API 30 to
        // 32 show the read-storage switch, and older levels show the write-storage switch. Each
        // level gets its own message string.
        if (sdk >= 33) {
            switchView = binding.firstSwitch;
            switchView.setVisibility(0);
            if (Analytics.getPermissionCaseType() == 2L) {
                switchView = binding.secondSwitch;
                switchView.setVisibility(0);
            }

            messageText.setText(this.getString(R.string.permission_msg_33));
        } else if (sdk >= 30) {
            switchView = binding.thirdSwitch;
            switchView.setVisibility(0);
            messageText.setText(this.getString(R.string.permission_msg_30));
        } else {
            switchView = binding.fourthSwitch;
            switchView.setVisibility(0);
            messageText.setText(this.getString(R.string.permission_msg));
        }

        // getStringExtra gives null when the caller passed no key_permission_redirect extra.
        this.getViewModel().redirectTarget = this.getIntent().getStringExtra("key_permission_redirect");
        PermissionBinding currentBinding = this.binding;
        // Glide loads the permission image into binding.icon, tied to the root view.
        Glide.with(currentBinding.rootView).load(R.drawable.img_permission).into(currentBinding.icon);
        // The native ad request is tagged screen_permission.
        Analytics.Holder.INSTANCE.showNativeAd(this, null, "screen_permission");
    }

    @Override
    public final void onDestroy() {
        // The view model is kept across configuration changes, so its timer is cancelled,
        // timerRunning is cleared and checkMode is reset to -1 here. This stops a recreated screen
        // from inheriting a running check.
        PermissionViewModel model = this.getViewModel();
        model.checkTimer.cancel();
        model.timerRunning = false;
        model.checkMode = -1;
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        // Refreshes the switches every time the screen comes back, since grants can change in the
        // dialog or the settings page while it is away.
        this.updateSwitches();
        super.onResume();
    }

    @Override
    public final void setupContinueClick() {
        TextView continueText = this.binding.firstText;
        // Function0 must return a value, so the block returns Unit after navigating.
        Function0 onContinue = new Function0() {
            @Override
            public Object invoke() {
                BackNavigation.navigate(RequestPermissionActivity.this, new ContinueNavigator(RequestPermissionActivity.this));
                return Unit.INSTANCE;
            }
        };
        // A tap on binding.firstText runs onContinue through the throttled listener, and that
        // calls BackNavigation.navigate with a ContinueNavigator for this activity.
        ViewUtils.setThrottledClickListener(continueText, onContinue);
    }

    @Override
    public final void logNothing() {
        // Prints the text null to standard output and does nothing else.
        System.out.print((Object) null);
    }

    public final PermissionViewModel getViewModel() {
        // Each call goes through the lazy, which creates the view model once and returns the same
        // instance afterwards.
        return (PermissionViewModel) this.viewModel.getValue();
    }
}
