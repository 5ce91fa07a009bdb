/*
 * Home screen fragment that inflates one of two layouts chosen by a remote config value and wraps
 * it in the matching generated binding. It then configures whichever binding it got. onViewCreated
 * hides the premium badge for premium users, attaches a click handler to each tool entry, and sets
 * up a sideways-scrolling collection list filled with placeholders. It then observes the
 * activity-scoped PlayerViewModel's collections and replaces the placeholders once a successful,
 * non-null list arrives. The binding and adapter fields carry state between these steps, and two
 * static helpers check storage and media permissions by API level.
 */
package app.home.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.home.CollectionAdapter;
import config.RemoteConfigManager;
import app.databinding.HomeAltFragmentBinding;
import app.databinding.HomeFragmentBinding;
import home.PlayerViewModel;
import repository.Resource;
import app.util.LiveDataExtensionsKt;
import app.util.PreferencesStore;
import app.util.ViewUtils;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.RtCollection;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;

/**
 * Every method that touches the layout first tests binding with instanceof, because the two
 * layouts expose different views. Adding a third layout means adding a branch to each of those
 * tests, including the one in VideoListObserver.
 */
public final class HomeFragment extends Fragment {

    /**
     * Holds a HomeFragmentBinding when home_screen_type is 1 and a HomeAltFragmentBinding
     * otherwise. It is assigned only in onCreateView, and every reader throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public ViewBinding binding;
    /**
     * Assigned in onViewCreated before the collections LiveData is observed, so VideoListObserver
     * finds it set when it submits data.
     */
    public CollectionAdapter adapter;
    public static final int INITIAL_INDEX;
    /**
     * Resolved on the first getViewModel call from the host activity's ViewModelStore, creation
     * extras and default factory. As a result the PlayerViewModel is shared with anything else in
     * that activity that asks for the same class.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PlayerViewModel.class), new ActivityStoreSupplier(this), new ActivityCreationExtrasSupplier(this), new ActivityFactorySupplier(this));

    /**
     * Each of the three suppliers calls requireActivity, which throws IllegalStateException when
     * the fragment is not attached, so the view model must not be read for the first time before
     * attachment.
     */
    public static final class ActivityStoreSupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        public ActivityStoreSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Supplies the activity's default CreationExtras, which the factory receives when it has to
     * create the PlayerViewModel.
     */
    public static final class ActivityCreationExtrasSupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        public ActivityCreationExtrasSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            CreationExtras extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
            return extras;
        }
    }

    /**
     * Supplies the activity's default factory, which is consulted only if the activity's store
     * does not already hold a PlayerViewModel.
     */
    public static final class ActivityFactorySupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        public ActivityFactorySupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }
    }

    // Remote config chooses between the two home layouts.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root;
        // Only the exact value 1 selects fragment_home with HomeFragmentBinding; 0, 2 or any other
        // value selects the alternate layout with HomeAltFragmentBinding.
        int condition = RemoteConfigManager.getInstance().getLong("home_screen_type") == 1L ? 1 : 0;
        // Set before each lookup to the ID being searched, so if any lookup returns null, the
        // error thrown after the if chains names that view.
        int id;
        if (condition == 0) {
            root = inflater.inflate(R.layout.fragment_home_require_11_07, container, false);
            id = R.id.clThird;
            // Every listed child must exist, including views such as clThird, guide60 and
            // ivBgBottom that are only checked and not kept. A null at any step skips the
            // remaining checks and falls through to the shared throw.
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) != null) {
                id = R.id.guide60;
                if ((Guideline) ViewBindings.findChildViewById(root, id) != null) {
                    id = R.id.ivBgBottom;
                    if ((ImageView) ViewBindings.findChildViewById(root, id) != null) {
                        id = R.id.ivMerge;
                        ImageView ivMerge = (ImageView) ViewBindings.findChildViewById(root, id);
                        if (ivMerge != null) {
                            id = R.id.ivPremiumMix;
                            ImageView ivPremiumMix = (ImageView) ViewBindings.findChildViewById(root, id);
                            if (ivPremiumMix != null) {
                                id = R.id.ivTrim;
                                ImageView ivTrim = (ImageView) ViewBindings.findChildViewById(root, id);
                                if (ivTrim != null) {
                                    id = R.id.rvRingtoneCollection;
                                    RecyclerView rvRingtoneCollection = (RecyclerView) ViewBindings.findChildViewById(root, id);
                                    if (rvRingtoneCollection != null) {
                                        id = R.id.tvMerge;
                                        if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                                            id = R.id.tvMix;
                                            TextView tvMix = (TextView) ViewBindings.findChildViewById(root, id);
                                            if (tvMix != null) {
                                                id = R.id.tvMore;
                                                TextView tvMore = (TextView) ViewBindings.findChildViewById(root, id);
                                                if (tvMore != null) {
                                                    id = R.id.tvOutput;
                                                    TextView tvOutput = (TextView) ViewBindings.findChildViewById(root, id);
                                                    if (tvOutput != null) {
                                                        id = R.id.tvRingtoneCollection;
                                                        if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                                                            id = R.id.tvTrim;
                                                            if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                                                                id = R.id.tvVideoMp3;
                                                                TextView tvVideoMp3 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                if (tvVideoMp3 != null) {
                                                                    // Only the views the fragment uses later are passed
                                                                    // in, and casting root to ConstraintLayout requires
                                                                    // that to be the layout's top-level type.
                                                                    ViewBinding binding = new HomeAltFragmentBinding((ConstraintLayout) root, ivMerge, ivPremiumMix, ivTrim, rvRingtoneCollection, tvMix, tvMore, tvOutput, tvVideoMp3);
                                                                    this.binding = binding;
                                                                    root = binding.getRoot();
                                                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                    return root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The same check-then-bind sequence runs for the main layout, which also has ivMix,
            // ivOutput, ivVideoMp3 and an included nativeAds view.
            root = inflater.inflate(R.layout.fragment_home, container, false);
            id = R.id.clThird;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) != null) {
                id = R.id.ivMerge;
                ImageView ivMerge = (ImageView) ViewBindings.findChildViewById(root, id);
                if (ivMerge != null) {
                    id = R.id.ivMix;
                    ImageView ivMix = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (ivMix != null) {
                        id = R.id.ivOutput;
                        ImageView ivOutput = (ImageView) ViewBindings.findChildViewById(root, id);
                        if (ivOutput != null) {
                            id = R.id.ivPremiumMix;
                            ImageView ivPremiumMix = (ImageView) ViewBindings.findChildViewById(root, id);
                            if (ivPremiumMix != null) {
                                id = R.id.ivTrim;
                                ImageView ivTrim = (ImageView) ViewBindings.findChildViewById(root, id);
                                if (ivTrim != null) {
                                    id = R.id.ivVideoMp3;
                                    ImageView ivVideoMp3 = (ImageView) ViewBindings.findChildViewById(root, id);
                                    if (ivVideoMp3 != null) {
                                        id = R.id.nativeAds;
                                        View nativeAds = ViewBindings.findChildViewById(root, id);
                                        if (nativeAds != null) {
                                            id = R.id.native_ad_container;
                                            // native_ad_container is looked up inside nativeAds
                                            // rather than root. If it is missing, the error is
                                            // thrown here at once, with that inner ID in the
                                            // message, instead of at the shared throw.
                                            if ((FrameLayout) ViewBindings.findChildViewById(nativeAds, id) == null) {
                                                String missingId = nativeAds.getResources().getResourceName(id);
                                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                            }

                                            // The included view itself is cast to FrameLayout, so
                                            // its top-level type must be FrameLayout or a
                                            // ClassCastException is thrown.
                                            FrameLayout nativeAdsLayout = (FrameLayout) nativeAds;
                                            id = R.id.rvRingtoneCollection;
                                            RecyclerView rvRingtoneCollection = (RecyclerView) ViewBindings.findChildViewById(root, id);
                                            if (rvRingtoneCollection != null) {
                                                id = R.id.tvMerge;
                                                if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                                                    id = R.id.tvMix;
                                                    if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                                                        id = R.id.tvMore;
                                                        TextView tvMore = (TextView) ViewBindings.findChildViewById(root, id);
                                                        if (tvMore != null) {
                                                            id = R.id.tvOutput;
                                                            if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                                                                id = R.id.tvRingtoneCollection;
                                                                if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                                                                    id = R.id.tvTrim;
                                                                    if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                                                                        id = R.id.tvVideoMp3;
                                                                        if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                                                                            ViewBinding binding = new HomeFragmentBinding((ConstraintLayout) root, ivMerge, ivMix, ivOutput, ivPremiumMix, ivTrim, ivVideoMp3, rvRingtoneCollection, tvMore);
                                                                            this.binding = binding;
                                                                            root = binding.getRoot();
                                                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                            return root;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup in either branch returned null. id still holds that lookup's
        // ID, so, for example, a missing tvMore yields a message ending in tvMore's full resource
        // name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Runs four passes over binding, re-reading the field each time: hide the premium badge,
     * attach click handlers, build the collection list, then start observing collections.
     * Observing must stay last because its callback uses the adapter set just before it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ViewBinding currentBinding = binding;
        // binding is null only if onCreateView never assigned it; the Kotlin helper then throws
        // UninitializedPropertyAccessException naming the property.
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (currentBinding instanceof HomeFragmentBinding) {
            // PreferencesStore.sharedPreferences must be initialized before this view is created;
            // if it is still null, this throws.
            SharedPreferences preferences = PreferencesStore.sharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            // A missing prefs_premium_key counts as not premium, so the badge stays visible by
            // default.
            if (preferences.getBoolean("prefs_premium_key", false)) {
                ViewBinding premiumBinding = binding;
                if (premiumBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View ivPremiumMix = ((HomeFragmentBinding) premiumBinding).ivPremiumMix;
                Intrinsics.checkNotNullExpressionValue(ivPremiumMix, "binding as FragmentHomeBinding).ivPremiumMix");
                // GONE also removes the badge's space from the layout, not just its image.
                ivPremiumMix.setVisibility(View.GONE);
            }
        } else {
            SharedPreferences preferences = PreferencesStore.sharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            if (preferences.getBoolean("prefs_premium_key", false)) {
                ViewBinding premiumBinding = binding;
                if (premiumBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View ivPremiumMixAlt = ((HomeAltFragmentBinding) premiumBinding).ivPremiumMix;
                Intrinsics.checkNotNullExpressionValue(ivPremiumMixAlt, "binding as FragmentHomeR\u20261107Binding).ivPremiumMix");
                ivPremiumMixAlt.setVisibility(View.GONE);
            }
        }

        ViewBinding clickBinding = binding;
        if (clickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both layouts get six handlers, each built with this fragment. The main layout wires
        // image views for mix, output and video-to-MP3, while the alternate layout wires the
        // matching text views.
        if (clickBinding instanceof HomeFragmentBinding) {
            HomeFragmentBinding homeBinding = (HomeFragmentBinding) clickBinding;
            ImageView ivTrim = homeBinding.ivTrim;
            Intrinsics.checkNotNullExpressionValue(ivTrim, "ivTrim");
            ViewUtils.setThrottledClickListener(ivTrim, new HomeMp3CutterClick(this));
            ImageView ivMix = homeBinding.ivMix;
            Intrinsics.checkNotNullExpressionValue(ivMix, "ivMix");
            ViewUtils.setThrottledClickListener(ivMix, new HomeMixAudioClick(this));
            ImageView ivMerge = homeBinding.ivMerge;
            Intrinsics.checkNotNullExpressionValue(ivMerge, "ivMerge");
            ViewUtils.setThrottledClickListener(ivMerge, new HomeAudioEditorClick(this));
            ImageView ivOutput = homeBinding.ivOutput;
            Intrinsics.checkNotNullExpressionValue(ivOutput, "ivOutput");
            ViewUtils.setThrottledClickListener(ivOutput, new HomeOutputFolderClick(this));
            ImageView ivVideoMp3 = homeBinding.ivVideoMp3;
            Intrinsics.checkNotNullExpressionValue(ivVideoMp3, "ivVideoMp3");
            ViewUtils.setThrottledClickListener(ivVideoMp3, new HomeVideoToMp3Click(this));
            TextView tvMore = homeBinding.tvMore;
            Intrinsics.checkNotNullExpressionValue(tvMore, "tvMore");
            // tvMore is a text view in both layouts, though each layout gives it a different
            // handler class.
            ViewUtils.setThrottledClickListener(tvMore, new HomeNavigateClick(this));
        } else {
            HomeAltFragmentBinding altBinding = (HomeAltFragmentBinding) clickBinding;
            ImageView ivTrim = altBinding.ivTrim;
            Intrinsics.checkNotNullExpressionValue(ivTrim, "ivTrim");
            ViewUtils.setThrottledClickListener(ivTrim, new HomeMp3CutterOpenClick(this));
            TextView tvMix = altBinding.tvMix;
            Intrinsics.checkNotNullExpressionValue(tvMix, "tvMix");
            ViewUtils.setThrottledClickListener(tvMix, new HomeMixAudioOpenClick(this));
            ImageView ivMerge = altBinding.ivMerge;
            Intrinsics.checkNotNullExpressionValue(ivMerge, "ivMerge");
            ViewUtils.setThrottledClickListener(ivMerge, new HomeAudioEditorOpenClick(this));
            TextView tvOutput = altBinding.tvOutput;
            Intrinsics.checkNotNullExpressionValue(tvOutput, "tvOutput");
            ViewUtils.setThrottledClickListener(tvOutput, new HomeOutputFolderOpenClick(this));
            TextView tvVideoMp3 = altBinding.tvVideoMp3;
            Intrinsics.checkNotNullExpressionValue(tvVideoMp3, "tvVideoMp3");
            ViewUtils.setThrottledClickListener(tvVideoMp3, new HomeVideoToMp3OpenClick(this));
            TextView tvMore = altBinding.tvMore;
            Intrinsics.checkNotNullExpressionValue(tvMore, "tvMore");
            ViewUtils.setThrottledClickListener(tvMore, new MoreAltClickHandler(this));
        }

        ViewBinding listBinding = binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (listBinding instanceof HomeFragmentBinding) {
            HomeFragmentBinding homeBinding = (HomeFragmentBinding) listBinding;
            // Orientation 0 is RecyclerView.HORIZONTAL and reverseLayout is false, so the four
            // placeholders lay out in one row from start to end.
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), 0, false);
            homeBinding.rvRingtoneCollection.setLayoutManager(manager);
            RecyclerView recyclerView = homeBinding.rvRingtoneCollection;
            // With no item animator, swapping placeholders for real data happens without change
            // animations.
            recyclerView.setItemAnimator(null);
            // The adapter receives the activity-scoped view model and this fragment, the same pair
            // used for the alternate layout.
            CollectionAdapter collectionAdapter = new CollectionAdapter(this.getViewModel(), this);
            // Placeholder collections shown until the real list arrives.
            collectionAdapter.submitList(CollectionsKt.arrayListOf(new RtCollection[]{new RtCollection(0, "", "", new ArrayList()), new RtCollection(1, "", "", new ArrayList()), new RtCollection(2, "", "", new ArrayList()), new RtCollection(3, "", "", new ArrayList())}));
            // Kept in the field so VideoListObserver can later replace the placeholders.
            adapter = collectionAdapter;
            // Registered after the placeholder list is submitted, so it is attached only for the
            // changes from later submissions.
            collectionAdapter.registerAdapterDataObserver(new RecentScrollObserver(homeBinding));
            CollectionAdapter currentAdapter = adapter;
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            recyclerView.setAdapter(currentAdapter);
        } else {
            HomeAltFragmentBinding altBinding = (HomeAltFragmentBinding) listBinding;
            // Two spans with horizontal orientation give two rows that scroll sideways, so the six
            // placeholders below fill three columns of two.
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2, 0, false);
            altBinding.rvRingtoneCollection.setLayoutManager(manager);
            RecyclerView recyclerView = altBinding.rvRingtoneCollection;
            recyclerView.setItemAnimator(null);
            CollectionAdapter collectionAdapter = new CollectionAdapter(this.getViewModel(), this);
            // Placeholder collections shown until the real list arrives.
            collectionAdapter.submitList(CollectionsKt.arrayListOf(new RtCollection[]{new RtCollection(0, "", "", new ArrayList()), new RtCollection(1, "", "", new ArrayList()), new RtCollection(2, "", "", new ArrayList()), new RtCollection(3, "", "", new ArrayList()), new RtCollection(4, "", "", new ArrayList()), new RtCollection(5, "", "", new ArrayList())}));
            adapter = collectionAdapter;
            // The alternate layout registers FavoriteScrollObserver on its own binding where the
            // main layout uses RecentScrollObserver.
            collectionAdapter.registerAdapterDataObserver(new FavoriteScrollObserver(altBinding));
            CollectionAdapter currentAdapter = adapter;
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            recyclerView.setAdapter(currentAdapter);
        }

        // Each value from the view model's collections LiveData is passed to VideoListObserver.
        // This call comes after adapter is set, which that observer depends on.
        LiveDataExtensionsKt.observeNonNull(this, getViewModel().collections, new VideoListObserver(this));
    }

    /**
     * Forces the lazy on the first call; calling it before the fragment is attached fails inside
     * the activity suppliers.
     */
    public final PlayerViewModel getViewModel() {
        return (PlayerViewModel) this.viewModel.getValue();
    }

    /**
     * Bound function reference whose receiver is the HomeFragment passed in, recorded under the
     * name handleVideoList. invoke casts the receiver back and handles one Resource.
     */
    public static final class VideoListObserver extends FunctionReferenceImpl implements Function1 {
        @Override
        public final Object invoke(Object p1) {
            Resource resource = (Resource) p1;
            Intrinsics.checkNotNullParameter(resource, "p0");
            HomeFragment fragment = (HomeFragment) this.receiver;
            // Loading results change nothing, so the placeholders stay visible while loading.
            if (!(resource instanceof Resource.Loading)) {
                if (resource instanceof Resource.Success) {
                    List data = (List) resource.data;
                    // A Success with null data is ignored, while a non-null list, even an empty
                    // one, replaces the current list.
                    if (data != null) {
                        ListAdapter listAdapter = fragment.adapter;
                        if (listAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        listAdapter.submitList(data);
                        // Only a non-empty list scrolls back to the first item; an empty list
                        // clears the placeholders and leaves the scroll position as it is.
                        if (!data.isEmpty()) {
                            ViewBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // scrollToPosition(0) brings the first collection into view whichever
                            // layout is in use.
                            if (binding instanceof HomeFragmentBinding) {
                                ((HomeFragmentBinding) binding).rvRingtoneCollection.scrollToPosition(0);
                            } else {
                                ((HomeAltFragmentBinding) binding).rvRingtoneCollection.scrollToPosition(0);
                            }
                        }
                    }
                } else if (resource instanceof Resource.Error) {
                    // An Error leaves whatever list is shown, placeholders included, unchanged.
                    Number code = resource.code;
                    if (code != null) {
                        code.intValue();
                    }
                }
            }
            return Unit.INSTANCE;
        }

        /**
         * Arity 1 plus the receiver bind this reference to the given fragment; the signature
         * string names a handler that takes a Resource.
         */
        public VideoListObserver(Object receiver) {
            super(1, receiver, HomeFragment.class, "handleVideoList", "handleVideoList(Lcom/valledex/daltavia/data/repository/Resource;)V", 0);
        }
    }

    static {
        INITIAL_INDEX = 0;
    }

    /**
     * Picks one permission by API level, where 0 is PackageManager.PERMISSION_GRANTED. API 33 and
     * up checks READ_MEDIA_AUDIO, 30 to 32 checks READ_EXTERNAL_STORAGE, and below 30 checks
     * WRITE_EXTERNAL_STORAGE. For example, on API 31 the result is true only if
     * READ_EXTERNAL_STORAGE is held.
     */
    public static final boolean hasAudioPermission(HomeFragment fragment, Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean granted;
        if (sdkInt >= 33) {
            granted = context.checkSelfPermission("android.permission.READ_MEDIA_AUDIO") == 0;
        } else if (sdkInt >= 30) {
            granted = context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0;
        } else {
            granted = context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        }
        return granted;
    }

    /**
     * Below API 33 this returns true without checking anything. From 33 on, both READ_MEDIA_IMAGES
     * and READ_MEDIA_VIDEO must be granted, since && binds tighter than ||.
     */
    public static final boolean hasMediaPermission(HomeFragment fragment, Context context) {
        return Build.VERSION.SDK_INT < 33 || context.checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == 0 && context.checkSelfPermission("android.permission.READ_MEDIA_VIDEO") == 0;
    }
}
