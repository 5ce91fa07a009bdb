/*
 * Shows one ringtone collection that arrives by intent: a track list, a rounded thumbnail, a
 * blurred copy of that thumbnail and a banner ad. The collection is read in onCreate and handed to
 * the view model twice: to a coroutine on the IO dispatcher, and to the collections LiveData.
 * Observers on that LiveData refill the list and both images whenever it changes. The view model
 * is found lazily through three small provider lambdas. Views come from a checked layout inflation
 * that throws naming the first missing view. Interstitial ads run before leaving by the toolbar
 * home item or the back image, and on every playback-state value.
 */
package com.valledex.daltavia.ui.component.audio;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.audio.RingtonePlayerViewModel;
import app.audio.SetRtCollectionContinuation;
import app.audio.list.AudioListAdapter;
import app.listeners.ListenerDispatcher;
import app.ringtone.support.ActivityCallback;
import app.ringtone.support.ResultCallbackAdapter;
import app.base.BaseActivity;
import app.databinding.ContentBinding;

import ads.binding.BannerContainerBinding;
import ads.nativead.AdManager;
import ads.nativead.BannerAdManager;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.RtCollection;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.core.view.WindowInsetsControllerCompat;
import com.bumptech.glide.Glide;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBindings;
import androidx.core.view.WindowCompat;
import androidx.core.content.ContextCompat;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;

public final class AudioActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;
    /**
     * Null until initBinding succeeds. Every later use rechecks it and throws an
     * uninitialized-property error if it is still null.
     */
    public ContentBinding binding;
    /**
     * Created in initBinding. The collection observer throws if it fires before that.
     */
    public AudioListAdapter adapter;
    /**
     * Resolves the RingtonePlayerViewModel from this activity's store on the first getValue and
     * returns that same object afterwards. Because it lives in the store, it survives
     * configuration changes.
     */
    public final ViewModelLazy viewModel;
    public final OnBackPressedCallback backPressCallback;
    public final ActivityResultLauncher<Intent> resultLauncher;

    public AudioActivity() {
        // The three lambdas run only when the view model is first read. ComponentActivity refuses
        // to hand out its store before the activity is attached to its application, so
        // getViewModel must not be called earlier.
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(RingtonePlayerViewModel.class),
                new ViewModelStoreProvider(this),
                factoryProvider,
                new CreationExtrasProvider(this));
        // Enabled from the start. When it handles a back press it just finishes the activity, with
        // no ad.
        this.backPressCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                AudioActivity.this.finish();
            }
        };
        // Launchers must be registered before the activity reaches STARTED, and registering in the
        // constructor guarantees that. The result is handled by a ResultCallbackAdapter.
        ActivityResultLauncher launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ResultCallbackAdapter(this, 1)
        );
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026}\n            }\n        }");
        this.resultLauncher = launcher;
    }

    /**
     * The first call triggers the lazy lookup; later calls return the cached view model.
     */
    public final RingtonePlayerViewModel getViewModel() {
        return (RingtonePlayerViewModel) this.viewModel.getValue();
    }

    @Override
    public final void initBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_audio, null, false);
        // id always names the view being looked up. When any lookup returns null, control falls
        // out of the nested checks to the exception below with that id. For example, a layout
        // without ivBack ends with id = R.id.ivBack.
        int id = R.id.bannerAds;
        View bannerView = ViewBindings.findChildViewById(view, R.id.bannerAds);
        if (bannerView != null) {
            BannerContainerBinding bannerBinding = BannerContainerBinding.bind(bannerView);
            id = R.id.ivAvatar;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAvatar);
            if (avatarImage != null) {
                id = R.id.ivAvatarBg;
                ImageView avatarBgImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAvatarBg);
                if (avatarBgImage != null) {
                    id = R.id.ivBack;
                    ImageView backImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
                    if (backImage != null) {
                        id = R.id.rvRingtones;
                        RecyclerView ringtoneList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvRingtones);
                        if (ringtoneList != null) {
                            id = R.id.tvSize;
                            // tvSize and tvTitle must exist, but neither is kept in the binding.
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvSize) != null) {
                                id = R.id.tvTitle;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                                    id = R.id.tvUnlock;
                                    TextView tvUnlock = (TextView) ViewBindings.findChildViewById(view, R.id.tvUnlock);
                                    if (tvUnlock != null) {
                                        // Reached only when all eight child lookups succeeded; the
                                        // root is then set as the content view.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        this.binding = new ContentBinding(
                                                root,
                                                bannerBinding,
                                                avatarImage,
                                                avatarBgImage,
                                                backImage,
                                                ringtoneList,
                                                tvUnlock);
                                        setContentView(root);
                                        ContentBinding contentBinding = this.binding;
                                        if (contentBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // The decor no longer fits system windows (set just
                                        // below), so insets for the root are handed to a
                                        // ListenerDispatcher.
                                        ViewCompat.setOnApplyWindowInsetsListener(contentBinding.rootView, new ListenerDispatcher(this, 2));
                                        Window window = getWindow();
                                        Intrinsics.checkNotNullExpressionValue(window, "window");
                                        if (Build.VERSION.SDK_INT >= 30) {
                                            // Content is drawn behind the system bars, edge to
                                            // edge.
                                            WindowCompat.setDecorFitsSystemWindows(window, false);
                                        } else {
                                            WindowCompat.setDecorFitsSystemWindows(window, false);
                                        }
                                        // A transparent status bar lets the top of the layout show
                                        // through.
                                        window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
                                        View decorView = window.getDecorView();
                                        int sdkInt = Build.VERSION.SDK_INT;
                                        // false keeps the status-bar icons light-coloured.
                                        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);
                                        contentBinding = this.binding;
                                        if (contentBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                                        contentBinding.list.setLayoutManager(layoutManager);
                                        RingtonePlayerViewModel playerViewModel = getViewModel();
                                        // The adapter is stored in the field the collection
                                        // observer reads, and it shares the activity's view model.
                                        AudioListAdapter listAdapter = this.adapter = new AudioListAdapter(playerViewModel, this);
                                        contentBinding = this.binding;
                                        if (contentBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        contentBinding.list.setAdapter(listAdapter);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup failed. getResourceName turns the id into a readable name for
        // the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Registers two observers tied to this activity's lifecycle. They receive values only while
     * the activity is at least started and are removed when it is destroyed.
     */
    @Override
    public final void logNothing() {
        LiveData collections = getViewModel().collections;
        // Runs on the main thread for each collection value, including null. A null value clears
        // the list and passes a null model to both image loads.
        final class CollectionHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                RtCollection collection = (RtCollection) o;
                AudioActivity activity = AudioActivity.this;
                ListAdapter listAdapter = activity.adapter;
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // submitList diffs the new tracks against the current list off the main thread;
                // null empties the list.
                listAdapter.submitList(collection != null ? collection.getTracks() : null);
                // Converts 12 dp to pixels, truncated. At 480 dpi, 480 / 160 * 12 = 36 px; at 420
                // dpi, 31.5 becomes 31 px.
                int dpi = (int) (activity.getResources().getDisplayMetrics().densityDpi / 160.0F * 12.0F);
                // CenterCrop runs before RoundedCorners, so the corners are cut from the already
                // cropped image.
                RequestBuilder<Drawable> roundedRequest = (RequestBuilder) Glide.with(activity).load(collection != null ? collection.getThumb() : null)
                        .transform(new CenterCrop(), new RoundedCorners(dpi));
                ContentBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                roundedRequest.into(binding.imageFirst);
                RequestBuilder<Drawable> plainRequest = Glide.with(activity)
                        .load(collection != null ? collection.getThumb() : null);
                // Blur radius 24, with the bitmap scaled down by a factor of 3 before blurring to
                // keep the work small.
                jp.wasabeef.glide.transformations.BlurTransformation bitmapTransformation = new jp.wasabeef.glide.transformations.BlurTransformation(24, 3);
                RequestBuilder<Drawable> blurredRequest =
                        plainRequest.apply((RequestOptions) new RequestOptions().transform(bitmapTransformation));
                ContentBinding secondBinding = activity.binding;
                if (secondBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                blurredRequest.into(secondBinding.imageSecond);
                return Unit.INSTANCE;
            }

            public CollectionHandler() {
                super(1);
            }
        }

        CollectionHandler collectionHandler = new CollectionHandler();
        // LiveDataObserver adapts the lambda to Observer. Its equality follows the wrapped
        // function, so wrapping this same handler twice counts as one observer.
        collections.observe(this, new LiveDataObserver(collectionHandler));

        LiveData playbackState = getViewModel().readonlyPlaybackState;
        final class IntegerHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                // Every value, including a repeat of the same code, requests an interstitial. The
                // code and the activity are handed to the callback object given to
                // showInterstitial.
                Integer code = (Integer) o;
                String tag = AdManager.TAG;
                AdManager interstitialManager = AdManager.Holder.INSTANCE;
                AudioActivity activity = AudioActivity.this;
                interstitialManager.showInterstitial(activity, new com.applovin.exoplayer2.analytics.v_2(1, activity, code));
                return Unit.INSTANCE;
            }

            public IntegerHandler() {
                super(1);
            }
        }
        IntegerHandler integerHandler = new IntegerHandler();
        playbackState.observe(this, new LiveDataObserver(integerHandler));
    }

    /**
     * Attaches the two click handlers. binding is read again before each use and must already be
     * set by initBinding.
     */
    @Override
    public final void setupContinueClick() {
        ContentBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        com.applovin.impl.mediation.debugger.ui.a.n_2 itemClick =
                new com.applovin.impl.mediation.debugger.ui.a.n_2(this, 1);
        binding.title.setOnClickListener(itemClick);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The role of d_2 kind 2: back through an interstitial.
        binding.imageThird.setOnClickListener(v -> AdManager.Holder.INSTANCE.showInterstitial(this, this::finish));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int flag = BannerAdManager.DEFAULT_FLAG;
        // Requests a banner for this activity through the shared banner manager.
        BannerAdManager.BannerAdManagerHolder.INSTANCE.loadBanner(this);

        // Null when the intent lacks KEY_ITEM_CATEGORY. A null still reaches the coroutine and the
        // LiveData, where the observer clears the list.
        RtCollection collection = (RtCollection) getIntent().getParcelableExtra("KEY_ITEM_CATEGORY");
        RingtonePlayerViewModel viewModel = getViewModel();
        // Runs on the IO dispatcher in the view model's scope. It is cancelled when the view model
        // is cleared, not when the activity is recreated.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SetRtCollectionContinuation(collection, viewModel, null));
        // setValue delivers to active observers on the main thread right away and does not wait
        // for the IO work launched above.
        viewModel.collections.setValue(collection);
    }

    /**
     * Only the toolbar home item shows an interstitial first. Every item, home included, still
     * goes on to the superclass, whose result is returned.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            String tag = AdManager.TAG;
            AdManager.Holder.INSTANCE.showInterstitial(this,
                    new ActivityCallback(this, 1));
        }
        return super.onOptionsItemSelected(item);
    }
}
