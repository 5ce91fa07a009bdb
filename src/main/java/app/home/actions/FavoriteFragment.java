/*
 * Shows two lists backed by an activity-scoped PlayerViewModel: the first recycler through a
 * FavoriteAdapter and the second through a CollectionAdapter. onCreateView inflates and stores the
 * binding. onViewCreated then sets up both recyclers, keeps the adapters in fields and observes
 * collection and track details with FavoriteVideoListHandler and FavoriteRecentListHandler. Those
 * handlers read binding and the adapters straight from this fragment, so all three must be set
 * before observing starts. Every onResume launches FavoriteListCoroutine on the IO dispatcher in
 * the view model's scope.
 */
package app.home.actions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.collection.ui.CollectionAdapter;
import app.databinding.FavoriteFragmentBinding;
import app.favorite.ui.FavoriteAdapter;
import app.util.LiveDataExtensionsKt;
import home.FavoriteListCoroutine;
import home.PlayerViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class FavoriteFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    public FavoriteFragmentBinding binding;
    /**
     * Built on the first getValue. The three suppliers hand over the activity's store, extras and
     * factory, so this is the activity's PlayerViewModel, and RingtoneFragment, built the same
     * way, gets the same instance within that activity.
     */
    public final ViewModelLazy viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(
                    PlayerViewModel.class
            ),
            new FavoriteStoreSupplier(this),
            new FavoriteExtrasSupplier(this),
            new FavoriteFactorySupplier(this)
    );
    /**
     * Kept in fields because the list handlers submit to them; null until onViewCreated.
     */
    public FavoriteAdapter videoAdapter;
    public CollectionAdapter recentAdapter;

    public final PlayerViewModel getViewModel() {
        return (PlayerViewModel) viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        FavoriteFragmentBinding inflated = FavoriteFragmentBinding.inflate(inflater, container,
                false
        );
        binding = inflated;
        ConstraintLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        PlayerViewModel viewModel = getViewModel();
        // Launched on every resume, not only the first. The job belongs to the view model's scope,
        // so it is cancelled only when the view model is cleared, not when this fragment pauses or
        // loses its view.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FavoriteListCoroutine(
                        viewModel,
                        null
                ));
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view,
                "view"
        );
        super.onViewCreated(view, savedInstanceState);
        FavoriteFragmentBinding currentBinding = binding;
        if (currentBinding != null) {
            // Both recyclers get a vertical LinearLayoutManager on the fragment's context before
            // their adapters are set.
            LinearLayoutManager layoutManager = new LinearLayoutManager(
                    requireContext()
            );
           currentBinding.firstRecycler.setLayoutManager(
                    layoutManager
            );
            FavoriteAdapter adapter = new FavoriteAdapter(
                    getViewModel(),
                    this
            );
            videoAdapter = adapter;
            FavoriteAdapter assignedAdapter = adapter;
            currentBinding = binding;
            if (currentBinding != null) {
                currentBinding.firstRecycler.setAdapter(assignedAdapter);
                currentBinding = binding;
                if (currentBinding != null) {
                    LinearLayoutManager layoutRecent = new LinearLayoutManager(
                            requireContext()
                    );
                    currentBinding.secondRecycler.setLayoutManager(layoutRecent);
                    CollectionAdapter adapter1 = new CollectionAdapter(
                            getViewModel(), this);
                    this.recentAdapter = adapter1;
                    CollectionAdapter assignedRecentAdapter = adapter1;
                    currentBinding = binding;
                    if (currentBinding != null) {
                        currentBinding.secondRecycler.setAdapter(assignedRecentAdapter);
                        // Observing starts only after both adapters are stored, because the
                        // handlers throw an uninitialized-property error when videoAdapter or
                        // recentAdapter is still null. Collection details go to the first list,
                        // track details to the second.
                        LiveDataExtensionsKt.observeNonNull(
                                this, getViewModel().getCollectionDetails(), (new FavoriteVideoListHandler(
                                        this)));
                        LiveDataExtensionsKt.observeNonNull(
                                this, getViewModel().getTrackDetails(), (new FavoriteRecentListHandler(
                                        this)));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
        } else {
            // binding is set in onCreateView, which runs before onViewCreated, so these throwing
            // branches are reached only if that order is broken.
            Intrinsics.throwUninitializedPropertyAccessException("binding");

        }
    }
}
