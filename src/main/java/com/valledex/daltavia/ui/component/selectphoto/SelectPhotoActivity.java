/*
 * A photo picker screen. It builds its view binding by hand, shows a three-column grid fed by
 * SelectPhotoViewModel, and loads photos only after a storage or media permission chosen by API
 * level. onCreate loads at once when access is already granted; otherwise it shows a permission
 * panel and launches the request. The Allow button asks again, and onResume picks up a grant made
 * from the system settings. The view model's photos LiveData drives the grid and the empty
 * message, while its selectedPhoto LiveData triggers an interstitial whose follow-up depends on
 * the key_crop extra.
 */
package com.valledex.daltavia.ui.component.selectphoto;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.g0_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valledex.daltavia.data.model.ContactItem;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.data.model.Photo;

import com.valledex.daltavia.ui.component.crop.CropActivity;
import com.valledex.daltavia.ui.component.setcallscreen.CallScreenActivity;
import app.photo.PhotoAdapter;
import ads.nativead.AdManager;
import callbacks.FragmentCallbackWrapper;
import app.base.BaseActivity;
import app.databinding.ActivitySelectPhotoBinding;
import app.databinding.LayoutPermissionBinding;
import app.util.PreferencesStore;
import app.util.ViewUtils;
import viewmodel.SelectPhotoViewModel;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectPhotoActivity extends BaseActivity {
    public static final int defaultValue = 0;
    /**
     * Set by initBinding. Every read in this class throws UninitializedPropertyAccessException
     * while it is still null.
     */
    public ActivitySelectPhotoBinding binding;
    /**
     * The view model is obtained on the first getViewModel() call from this activity's store,
     * default factory and default extras, then cached for later calls.
     */
    public final ViewModelLazy viewModel;

    /**
     * Set in onCreate. onPhotosChanged throws if a photos emission arrives before that.
     */
    public PhotoAdapter adapter;
    public boolean permissionRequested;
    public final ActivityResultLauncher<Intent> settingsLauncher;
    /**
     * Launches the request for the one permission string held in permission; every answer is
     * routed to onPermissionResult.
     */
    public final ActivityResultLauncher<String> permissionLauncher;

    public final String permission;

    public SelectPhotoActivity() {
        DefaultViewModelFactoryGetter factoryProducer = new DefaultViewModelFactoryGetter(this);
        // None of the three getters runs here; they are invoked only when the lazy is first read,
        // so the constructor does not yet touch the activity's ViewModelStore.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SelectPhotoViewModel.class), new ViewModelStoreGetter(this), factoryProducer, new CreationExtrasGetter(this));
        // Both launchers are registered in the constructor because the Activity Result API
        // requires registration before the activity reaches STARTED.
        ActivityResultLauncher<Intent> registerForActivityResult = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new com.applovin.exoplayer2.text.EventDispatcher(this, 11));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026 finish()\n        }\n    }");
        this.settingsLauncher = registerForActivityResult;
        ActivityResultLauncher<String> registerForActivityResult2 = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionResult);
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult2, "registerForActivityResul\u2026}\n            }\n        }");
        this.permissionLauncher = registerForActivityResult2;
        int i = Build.VERSION.SDK_INT;
        // Picked once from SDK_INT: READ_MEDIA_IMAGES on 33 and up, READ_EXTERNAL_STORAGE on 30 to
        // 32, and WRITE_EXTERNAL_STORAGE below 30. For example, API 31 asks for
        // READ_EXTERNAL_STORAGE.
        this.permission = i >= 33 ? "android.permission.READ_MEDIA_IMAGES" : i >= 30 ? "android.permission.READ_EXTERNAL_STORAGE" : "android.permission.WRITE_EXTERNAL_STORAGE";
    }

    /**
     * Returns the same instance on every call once the lazy has created it.
     */
    public final SelectPhotoViewModel getViewModel() {
        return (SelectPhotoViewModel) this.viewModel.getValue();
    }

    /**
     * Called for each photos emission. An empty list shows the no-data text (0 is View.VISIBLE)
     * and a non-empty one hides it (8 is View.GONE). Either way the grid then receives a new
     * mutable copy of the list, so an empty list also clears the grid.
     */
    private static Unit onPhotosChanged(SelectPhotoActivity selectPhotoActivity, List list) {
        if (list.isEmpty()) {
            ActivitySelectPhotoBinding binding = selectPhotoActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView tvNoData = binding.tvNoData;
            Intrinsics.checkNotNullExpressionValue(tvNoData, "binding.tvNoData");
            tvNoData.setVisibility(0);
        } else {
            ActivitySelectPhotoBinding binding2 = selectPhotoActivity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView tvNoData2 = binding2.tvNoData;
            Intrinsics.checkNotNullExpressionValue(tvNoData2, "binding.tvNoData");
            tvNoData2.setVisibility(8);
        }
        PhotoAdapter adapter = selectPhotoActivity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.submitList(CollectionsKt.toMutableList(list));
        return Unit.INSTANCE;
    }

    /**
     * The photo permission's answer: i.o_2 kind 10 loads the photos, or after a refused request
     * offers the app's settings. From API 34 access to selected photos is enough.
     */
    private void onPermissionResult(Boolean granted) {
        new com.applovin.exoplayer2.i.o_2(this, 10).onActivityResult(granted);
    }

    // Opens the app's settings page when the permission was asked for before and can no longer be requested in-app.
    public final void handlePermissionRequest() {
        String str = this.permission;
        // Acts only when the system would show no rationale, which holds both before the very
        // first request and after a permanent refusal. The first_request_photo flag tells these
        // two cases apart.
        if (!this.shouldShowRequestPermissionRationale(str)) {
            SharedPreferences preferences = PreferencesStore.sharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            if (preferences.getBoolean("first_request_photo", false) && !this.shouldShowRequestPermissionRationale(str)) {
                // The flag is already set, so an in-app request would not appear again. The code
                // broadcasts send_requesting_permission and then sends the user to the system
                // settings.
                Intent intent = new Intent("send_requesting_permission");
                this.sendBroadcast(intent);
                Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                try {
                    // Aims at this app's own details page through a package: URI. If no activity
                    // handles it, the same action is started again without data.
                    this.startActivity(new Intent(settingsIntent.getAction(), Uri.parse("package:" + this.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    this.startActivity(settingsIntent);
                }
            } else {
                SharedPreferences preferences2 = PreferencesStore.sharedPreferences;
                if (preferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // First time here: the preferences, the first_request_photo key and true are
                // handed to g0_2.g. The settings branch above runs only on a later call where that
                // key reads true.
                g0_2.g(preferences2, "first_request_photo", true);
            }
        }
    }

    @Override
    public final void initBinding() {
        // Builds the binding by hand: each required child is looked up in order, and id is updated
        // before each lookup so a failure can name the view.
        View view = this.getLayoutInflater().inflate(com.valledex.daltavia.R.layout.activity_select_photo, null, false);
        int id = com.valledex.daltavia.R.id.layoutPermission;
        View layoutPermissionView = ViewBindings.findChildViewById(view, com.valledex.daltavia.R.id.layoutPermission);
        if (layoutPermissionView != null) {
            LayoutPermissionBinding layoutPermission = LayoutPermissionBinding.bind(layoutPermissionView);
            id = com.valledex.daltavia.R.id.rvPhoto;
            RecyclerView rvPhoto = (RecyclerView) ViewBindings.findChildViewById(view, com.valledex.daltavia.R.id.rvPhoto);
            if (rvPhoto != null) {
                id = com.valledex.daltavia.R.id.titleToolbar;
                // The title view must exist but is not kept in the binding.
                if ((TextView) ViewBindings.findChildViewById(view, com.valledex.daltavia.R.id.titleToolbar) != null) {
                    id = com.valledex.daltavia.R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, com.valledex.daltavia.R.id.toolbar);
                    if (toolbar != null) {
                        id = com.valledex.daltavia.R.id.tvNoData;
                        TextView tvNoData = (TextView) ViewBindings.findChildViewById(view, com.valledex.daltavia.R.id.tvNoData);
                        if (tvNoData != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            // Reached only when all five lookups succeed; any null falls through
                            // to the exception at the end.
                            this.binding = new ActivitySelectPhotoBinding(root, layoutPermission, rvPhoto, toolbar, tvNoData);
                            this.setContentView(root);
                            ActivitySelectPhotoBinding binding = this.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The toolbar acts as the action bar, with its default title hidden
                            // and an Up arrow whose clicks reach onOptionsItemSelected as
                            // android.R.id.home.
                            this.setSupportActionBar(binding.toolbar);
                            ActionBar actionBar = this.getSupportActionBar();
                            if (actionBar != null) {
                                actionBar.setDisplayShowTitleEnabled(false);
                            }
                            ActionBar actionBar2 = this.getSupportActionBar();
                            if (actionBar2 != null) {
                                actionBar2.setDisplayHomeAsUpEnabled(true);
                            }
                            return;
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed; for example, a missing rvPhoto gives a message
        // ending in the resource name of R.id.rvPhoto.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void logNothing() {
        // Both observers are tied to this activity's lifecycle, so LiveData delivers only while it
        // is at least STARTED and removes them on destroy. FunctionObserver turns each Function1
        // into an Observer.
        getViewModel().photos.observe(this, new FunctionObserver(new PhotoListObserver()));
        getViewModel().selectedPhoto.observe(this, new FunctionObserver(new PhotoSelectionObserver()));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // binding must be set by the time super.onCreate returns; the reads below throw otherwise.
        super.onCreate(bundle);
        ActivitySelectPhotoBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Three photos per row.
        GridLayoutManager recyclerViewLayoutManager = new GridLayoutManager(this, 3);
        binding.rvPhoto.setLayoutManager(recyclerViewLayoutManager);
        // Stored in the field before loadPhotos is called below, so a photos emission finds it
        // set.
        PhotoAdapter adapter = new PhotoAdapter(getViewModel(), this);
        this.adapter = adapter;
        ActivitySelectPhotoBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.rvPhoto.setAdapter(adapter);
        // If permission is already granted, photos load at once and the permission panel is
        // hidden. If not, the panel is shown and the request is launched right away, with the
        // answer going to onPermissionResult.
        if (getViewModel().isPermissionGranted(this)) {
            getViewModel().loadPhotos();
            ActivitySelectPhotoBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View root = binding3.layoutPermission.rootView;
            Intrinsics.checkNotNullExpressionValue(root, "binding.layoutPermission.root");
            root.setVisibility(8);
        } else {
            ActivitySelectPhotoBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View rootOther = binding4.layoutPermission.rootView;
            Intrinsics.checkNotNullExpressionValue(rootOther, "binding.layoutPermission.root");
            rootOther.setVisibility(0);
            this.permissionLauncher.launch(this.permission);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow shows an interstitial with FragmentCallbackWrapper kind 13 as its
            // follow-up. super still handles every item, this one included.
            AdManager.Holder.INSTANCE.showInterstitial(this, new FragmentCallbackWrapper(this, 13));
        }
        return super.onOptionsItemSelected(item);
    }

    // Loads the photos once the permission has been granted outside the app.
    @Override
    public final void onResume() {
        // Runs only when the view model's stored permissionGranted differs from a fresh check, so
        // an unchanged state does nothing. For example, if it was stored false, is now granted and
        // first_request_photo is true, the panel is hidden and loadPhotos runs before
        // super.onResume.
        if (getViewModel().permissionGranted != getViewModel().isPermissionGranted(this)) {
            if (true == getViewModel().isPermissionGranted(this)) {
                SharedPreferences preferences = PreferencesStore.sharedPreferences;
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // If first_request_photo is not set, a grant seen here does not load photos in
                // this method.
                if (true == preferences.getBoolean("first_request_photo", false)) {
                    ActivitySelectPhotoBinding binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout root = binding.layoutPermission.rootView;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.layoutPermission.root");
                    ViewUtils.gone(root);
                    getViewModel().loadPhotos();
                }
            }
        }
        super.onResume();
    }

    @Override
    public final void setupContinueClick() {
        ActivitySelectPhotoBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView tvAllowPermission = binding.layoutPermission.allowPermissionText;
        Intrinsics.checkNotNullExpressionValue(tvAllowPermission, "binding.layoutPermission.tvAllowPermission");
        // Each click accepted by the throttled listener relaunches the same permission request.
        ViewUtils.setThrottledClickListener(tvAllowPermission, new AllowPermissionAction());
    }

    /**
     * Click action for the Allow text: it launches permissionLauncher with the API-dependent
     * permission string.
     */
    private final class AllowPermissionAction extends Lambda implements Function0 {
        private AllowPermissionAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            SelectPhotoActivity selectPhotoActivity = SelectPhotoActivity.this;
            selectPhotoActivity.permissionLauncher.launch(selectPhotoActivity.permission);
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles each selectedPhoto emission by showing an interstitial. When the launching intent's
     * key_crop extra is true, the follow-up is a p0_2 of kind 5 carrying the photo; otherwise it
     * is a home.CallbackAction of kind 2. A missing extra counts as false.
     */
    private final class PhotoSelectionObserver extends Lambda implements Function1 {
        private PhotoSelectionObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Photo photo = (Photo) obj;
            SelectPhotoActivity activity = SelectPhotoActivity.this;
            if (activity.getIntent().getBooleanExtra("key_crop", false)) {
                AdManager.Holder.INSTANCE.showInterstitial(activity, new com.applovin.exoplayer2.analytics.p0_2(5, activity, photo));
            } else {
                AdManager.Holder.INSTANCE.showInterstitial(activity, new home.CallbackAction(2, activity, photo));
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Passes each photos emission, cast to List, along with this activity to the static
     * onPhotosChanged.
     */
    private final class PhotoListObserver extends Lambda implements Function1 {
        private PhotoListObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            return SelectPhotoActivity.onPhotosChanged(SelectPhotoActivity.this, (List) obj);
        }
    }
}
