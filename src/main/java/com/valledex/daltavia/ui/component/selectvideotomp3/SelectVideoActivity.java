/*
 * Screen where the user picks videos from the device's media store in a three-column grid. It gets
 * SelectVideoViewModel lazily through ViewModelLazy and the provider lambdas, and it requests a
 * version-dependent read permission. Once access is granted, it asks the view model to load the
 * videos and hides the permission panel. State comes back through the LiveData wired in
 * logNothing: the video list, selection count, refresh and premium signals, and permission prompts
 * each drive a handler class. Title clicks toggle a folder list dialog with a blur overlay and an
 * arrow icon, and dismissal and back presses keep these in step.
 */
package com.valledex.daltavia.ui.component.selectvideotomp3;

import android.content.ActivityNotFoundException;
import com.applovin.exoplayer2.analytics.s0_2;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.g0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.selectvideo.VideoAdapter;
import ads.nativead.AdManager;
import app.base.BaseActivity;
import app.databinding.LayoutPermissionBinding;
import app.databinding.SelectVideoBinding;
import com.valledex.daltavia.data.repository.Resource;
import app.util.LiveDataExtensionsKt;
import app.util.PreferencesStore;
import app.util.ViewUtils;
import app.ui.folderdialog.FolderBottomSheetFragment;
import app.ui.folderdialog.FolderListDialog;
import app.ui.folderdialog.SelectVideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import com.valledex.daltavia.ui.component.convertaudio.ConvertAudioActivity;
import com.valledex.daltavia.R;

public final class SelectVideoActivity extends BaseActivity {

    public static final int NO_SELECTION = 0;

    /**
     * Created on the first getViewModel() call. The store, factory and extras all come from this
     * activity, so the view model is scoped to this activity's ViewModelStore.
     */
    public final ViewModelLazy viewModelProvider = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(SelectVideoViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultFactoryProvider(this),
            new CreationExtrasProvider(this)
    );
    /**
     * These are single instances reused for every open and close, so isAdded() on them tells
     * whether each one is currently showing.
     */
    public final FolderListDialog selectDialog = new FolderListDialog();
    public final FolderBottomSheetFragment bottomDialog = new FolderBottomSheetFragment();
    /**
     * Set in onCreate, and read by VideoListHandler when a loaded folder arrives.
     */
    public VideoAdapter adapter;
    /**
     * Enabled from construction. Back closes the folder list dialog if it is showing, restoring
     * the dropdown arrow and hiding the blur; otherwise it finishes the activity.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            if (selectDialog.isAdded()) {

                updateTitleArrow();

                ViewUtils.gone(binding.ivBlur);

                selectDialog.dismiss();
            } else {
                finish();
            }
        }
    };
    /**
     * Set by initBinding. Every handler and function reference in this package reaches its views
     * through this field.
     */
    public SelectVideoBinding binding;

    public final ActivityResultLauncher<String> permissionLauncher;
    public boolean hasPermission;
    public final String permission;

    {
        // Registered in an instance initializer because registerForActivityResult must be called
        // before the activity reaches STARTED. On grant, the permission panel gives way to the
        // selection bar, the guide shows only while key_guide_select_convert is unset (the flag is
        // set straight after), and videos are loaded. A denial goes to handlePermissionRequest.
        ActivityResultLauncher<String> launcher =
                registerForActivityResult(
                        new ActivityResultContracts.RequestPermission(),
                        isGranted -> {
                            if (Boolean.TRUE.equals(isGranted)) {
                                hasPermission = true;

                                binding.layoutPermission.getRoot().setVisibility(View.GONE);
                                binding.csBgTotalFilesSelected.setVisibility(View.VISIBLE);

                                if (!PreferencesStore.getBoolean("key_guide_select_convert")) {
                                    binding.tvGuide.setVisibility(View.VISIBLE);
                                    PreferencesStore.setBoolean("key_guide_select_convert", true);
                                } else {
                                    binding.tvGuide.setVisibility(View.GONE);
                                }

                                getViewModel().loadVideoMediaStore(SelectVideoActivity.this);
                            } else {
                                handlePermissionRequest();
                            }
                        }
                );

        permissionLauncher = launcher;
    }

    {
        // Android 13 and later ask for READ_MEDIA_VIDEO, Android 11 and 12 ask for
        // READ_EXTERNAL_STORAGE, and older versions ask for WRITE_EXTERNAL_STORAGE. For example,
        // SDK 31 is below 33 but at least 30, so it yields READ_EXTERNAL_STORAGE.
        permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? android.Manifest.permission.READ_MEDIA_VIDEO
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? android.Manifest.permission.READ_EXTERNAL_STORAGE
                : android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    /**
     * Attaches throttled click handlers to the title, blur overlay, back icon, clear-all icon,
     * allow-permission text and next text. Every handler reads binding, so binding must already be
     * set.
     */
    @Override
    public final void setupContinueClick() {
        ViewUtils.setThrottledClickListener(binding.tvTitle, new Function0() {
            @Override
            public final Object invoke() {
                // Nothing happens without media permission. Otherwise the title toggles the folder
                // list: an attached dialog is dismissed; if not, the blur fades in with
                // show_slide_dialog, the arrow flips up, and the dialog replaces the fragment
                // container with top_slide_dialog.
                if (getViewModel().checkMediaPermission(SelectVideoActivity.this)) {
                    Fragment dialog = selectDialog;
                    if (dialog.isAdded()) {
                        dismissSelectDialog(SelectVideoActivity.this);
                    } else {
                        com.valledex.daltavia.ui.component.selectvideotomp3.SelectVideoActivity context = SelectVideoActivity.this;
                        Animation slideAnimation = AnimationUtils.loadAnimation(context, R.anim.show_slide_dialog);

                        binding.ivBlur.setAnimation(slideAnimation);
                        ImageView imageView = binding.ivBlur;
                        ViewUtils.visible(imageView);

                        Drawable iconTitle = ContextCompat.getDrawable(SelectVideoActivity.this, R.drawable.ic_arrow_up);
                        binding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, iconTitle, null);

                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.setCustomAnimations(R.anim.top_slide_dialog, R.anim.top_slide_dialog);
                        ft.replace(R.id.fragment, dialog);
                        ft.commit();
                    }
                }

                return Unit.INSTANCE;
            }
        });

        ImageView imageView = binding.ivBlur;
        ViewUtils.setThrottledClickListener(imageView, new Function0() {
            @Override
            public final Object invoke() {
                // Tapping the overlay closes the folder list the same way back does: it restores
                // the dropdown arrow, dismisses the dialog and hides the blur.
                updateTitleArrow();

                selectDialog.dismiss();

                ImageView imageView2 = binding.ivBlur;
                ViewUtils.gone(imageView2);

                return Unit.INSTANCE;
            }
        });

        ImageView imageView2 = binding.ivBack;
        ViewUtils.setThrottledClickListener(imageView2, new Function0() {
            @Override
            public final Object invoke() {
                // The back icon shows an interstitial through AdManager and hands it a
                // CallbackAdapter bound to this activity, instead of finishing directly.
                AdManager
                        .Holder.INSTANCE
                        .showInterstitial(
                                SelectVideoActivity.this,
                                new app.ringtone.support.CallbackAdapter(SelectVideoActivity.this, 5)
                        );

                return Unit.INSTANCE;
            }
        });

        ImageView imageView3 = binding.ivMinusAll;
        ViewUtils.setThrottledClickListener(imageView3, new Function0() {
            @Override
            public final Object invoke() {
                // Clear-all runs only when the count is non-null and non-zero. It empties
                // selectedItems, sets the count to 0, and emits premiumRequest, which the activity
                // observes with BottomDismissRef. It then resets every song's count to 0 and sets
                // videosState again with the same folder so VideoListHandler resubmits it. Finally
                // it publishes the now-empty selectedItems list, the same object, as a Success to
                // folderVideoList.
                var count = getViewModel().selectedCount.getValue();
                if (count != null && count != 0) {
                    var viewModel = getViewModel();

                    var folderCurrent = viewModel.videosState.getValue();
                    var listSongTemp = viewModel.selectedItems;
                    listSongTemp.clear();
                    viewModel.selectedCount.setValue(0);
                    viewModel.premiumRequest.setValue(Unit.INSTANCE);

                    if (folderCurrent != null) {
                        var folderItemAudio = folderCurrent.data;
                        if (folderItemAudio != null) {
                            var songCurrent = folderItemAudio.getSongs();
                            if (songCurrent != null) {
                                for (var songItem : songCurrent) {
                                    songItem.setCount(0);
                                }
                            }
                        }
                    }

                    if (folderCurrent != null) {
                        viewModel.videosState.setValue(
                                folderCurrent
                        );
                    }

                    viewModel.folderVideoList.setValue(
                            new Resource.Success<>(listSongTemp)
                    );
                }

                return Unit.INSTANCE;
            }
        });

        TextView textView = binding.layoutPermission.allowPermissionText;
        ViewUtils.setThrottledClickListener(textView, new Function0() {
            @Override
            public final Object invoke() {
                // Requests the same version-dependent permission again; the result comes back
                // through the launcher callback registered above.
                permissionLauncher.launch(permission);

                return Unit.INSTANCE;
            }
        });

        TextView textView2 = binding.tvNext;
        ViewUtils.setThrottledClickListener(textView2, new Function0() {
            @Override
            public final Object invoke() {
                var listVideoCurrent = getViewModel().selectedItems;
                // Next does nothing while the selection is empty. Otherwise the current
                // selectedItems list is passed, with this activity, into the object given to the
                // interstitial call.
                if (!listVideoCurrent.isEmpty()) {
                    AdManager.Holder.INSTANCE.showInterstitial(SelectVideoActivity.this,
                            new s0_2(5, SelectVideoActivity.this, listVideoCurrent));
                }

                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public final void initBinding() {
        // onCreate reads binding right after super.onCreate, so this inflate and assignment must
        // have happened by then.
        SelectVideoBinding binding = SelectVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public final void logNothing() {
        // Ties each view model stream to this activity's lifecycle and to a handler: videosState
        // to VideoListHandler, refreshSignal to closing the folder list, premiumRequest to
        // toggling the bottom sheet, and selectedCount to the count label. permissionRequest is
        // observed directly rather than through the non-null helpers, so every emission shows the
        // premium dialog, null included.
        LiveDataExtensionsKt.observeNonNull(this, getViewModel().videosState, new VideoListHandler(this));
        LiveDataExtensionsKt.observeNonNullAction(this, getViewModel().refreshSignal, new FragmentDismissRef(this));

        LiveDataExtensionsKt.observeNonNullAction(this, getViewModel().premiumRequest, new BottomDismissRef(this));
        LiveDataExtensionsKt.observeNonNullWith(this, getViewModel().selectedCount, new SelectedCountRef(this));
        LiveData permissionRequest = getViewModel().permissionRequest;
        PermissionDialogShower dialogShower = new PermissionDialogShower(this);
        permissionRequest.observe(this, new ObserverWrapper(dialogShower));
    }

    /**
     * Restores the dropdown arrow on the title. It is called whenever the folder list closes,
     * mirroring the up arrow set when the list opens.
     */
    public final void updateTitleArrow() {
        Drawable iconTitle = ContextCompat.getDrawable(this, R.drawable.ic_arrow_dropdown);
        binding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, iconTitle, null);
    }

    /**
     * Runs after a denial and does nothing while a rationale is due. While the first_request_video
     * preference reads false, the else branch passes that key and true to g0_2.g. Once it reads
     * true, the method sends a send_requesting_permission broadcast and opens this app's details
     * settings page. If no activity handles the package URI, it falls back to the settings intent
     * without data.
     */
    public final void handlePermissionRequest() {
        final String permission = this.permission;
        if (!shouldShowRequestPermissionRationale(permission)) {
            SharedPreferences sharedPreferences = PreferencesStore.sharedPreferences;
            boolean isFirstRequest = sharedPreferences.getBoolean("first_request_video", false);

            if (isFirstRequest && !shouldShowRequestPermissionRationale(permission)) {
                // Denied again after the first request: open the app's settings page instead.
                sendBroadcast(new Intent("send_requesting_permission"));

                Intent intentPermission = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                try {
                    startActivity(new Intent(intentPermission.getAction(), Uri.parse("package:" + getPackageName())));
                } catch (ActivityNotFoundException ignored) {
                    startActivity(intentPermission);
                }
            } else {
                sharedPreferences = PreferencesStore.sharedPreferences;
                g0_2.g(sharedPreferences, "first_request_video", true);
            }
        }
    }

    /**
     * Sets up the three-column grid and its adapter and registers the back callback, then branches
     * on permission. With access, it loads videos, hides the permission panel and shows the guide
     * only the first time. Without access, it shows the panel, hides the selection bar and
     * launches the permission request. The label always starts as "0 " plus file_selected until a
     * selectedCount value replaces it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RecyclerView recyclerView = binding.rvSelectVideo;

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        VideoAdapter videoAdapter = new VideoAdapter(getViewModel(), this);
        adapter = videoAdapter;

        binding.rvSelectVideo.setAdapter(videoAdapter);

        getOnBackPressedDispatcher().addCallback(backCallback);

        if (getViewModel().checkMediaPermission(this)) {
            getViewModel().loadVideoMediaStore(this);

            LayoutPermissionBinding layoutPermissionBinding = binding.layoutPermission;
            View root = layoutPermissionBinding.getRoot();
            root.setVisibility(View.GONE);

            SharedPreferences sharedPreferences = PreferencesStore.sharedPreferences;
            boolean isGuideShown = sharedPreferences.getBoolean("key_guide_select_convert", false);
            if (!isGuideShown) {
                TextView tvGuide = binding.tvGuide;
                tvGuide.setVisibility(View.VISIBLE);
                sharedPreferences = PreferencesStore.sharedPreferences;
                g0_2.g(sharedPreferences, "key_guide_select_convert", true);
            } else {
                TextView tvGuide = binding.tvGuide;
                tvGuide.setVisibility(View.GONE);
            }
        } else {
            LayoutPermissionBinding layoutPermissionBinding = binding.layoutPermission;
            View root = layoutPermissionBinding.getRoot();
            root.setVisibility(View.VISIBLE);

            ConstraintLayout csBgTotalFilesSelected = binding.csBgTotalFilesSelected;
            csBgTotalFilesSelected.setVisibility(View.GONE);

            binding.tvTitle.setSelected(true);

            permissionLauncher.launch(permission);
        }

        String totalFileSelected = "0 " + getString(R.string.file_selected);
        binding.tvNumberSelectedTotal.setText(totalFileSelected);
    }

    @Override
    public final void onResume() {
        // Acts only when checkMediaPermission differs from the view model's hasMediaPermission and
        // first_request_video is set. In that case the permission panel gives way to the selection
        // bar, the guide shows once, and videos are loaded.
        var viewModel = getViewModel();
        var checkTotal = getViewModel().checkMediaPermission(this);

        if (viewModel.hasMediaPermission != checkTotal) {
            if (getViewModel().checkMediaPermission(this)
                    && PreferencesStore.getBoolean("first_request_video")) {
                LayoutPermissionBinding layoutPermissionBinding = binding.layoutPermission;
                View root = layoutPermissionBinding.getRoot();
                root.setVisibility(View.GONE);

                ConstraintLayout csBgTotalFilesSelected = binding.csBgTotalFilesSelected;
                csBgTotalFilesSelected.setVisibility(View.VISIBLE);

                var isGuideShown = PreferencesStore.getBoolean("key_guide_select_convert");
                if (!isGuideShown) {
                    TextView tvGuide = binding.tvGuide;
                    tvGuide.setVisibility(View.VISIBLE);
                    PreferencesStore.setBoolean("key_guide_select_convert", true);
                } else {
                    TextView tvGuide = binding.tvGuide;
                    tvGuide.setVisibility(View.GONE);
                }

                getViewModel().loadVideoMediaStore(this);
            }
        }

        super.onResume();
    }

    /**
     * Does nothing when the folder list is not attached. Otherwise it restores the dropdown arrow,
     * hides the blur and dismisses the dialog.
     */
    public static final void dismissSelectDialog(com.valledex.daltavia.ui.component.selectvideotomp3.SelectVideoActivity activity) {
        FolderListDialog folderListDialog = activity.selectDialog;
        if (folderListDialog.isAdded()) {
            activity.updateTitleArrow();

            ViewUtils.gone(activity.binding.ivBlur);

            folderListDialog.dismiss();
        }
    }

    /**
     * The first call makes ViewModelLazy create or fetch the view model from this activity's
     * store; later calls return the same cached instance.
     */
    public final SelectVideoViewModel getViewModel() {
        return (SelectVideoViewModel)(viewModelProvider.getValue());
    }
}
