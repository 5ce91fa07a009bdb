/*
 * Shows a horizontally scrolling list of videos in a dialog, fed by the SelectVideoViewModel it
 * shares with the hosting activity. onCreateView inflates the layout and builds the binding.
 * onViewCreated then uses that binding to attach a layout manager and an ItemListAdapter, and
 * subscribes to the view model's folderVideoList. Each Success that carries a non-null list is
 * handed to the adapter, and no other resource state changes what is shown.
 */
package app.ui.folderdialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.ItemVideo;

import app.databinding.RecyclerListBinding;

import com.valledex.daltavia.data.repository.Resource;

import ui.videolist.ItemListAdapter;

import app.util.LiveDataExtensionsKt;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;

public final class FolderBottomSheetFragment extends DialogFragment {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Assigned in onCreateView, then read by onViewCreated and handleFolderVideoList, so neither
     * of those may run before the view has been created.
     */
    public RecyclerListBinding binding;
    // View model shared with the hosting activity
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SelectVideoViewModel.class),
            () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelCreationExtras(),
            () -> requireActivity().getDefaultViewModelProviderFactory());
    /**
     * Created in onViewCreated and reused by handleFolderVideoList for every later list it
     * receives.
     */
    public ItemListAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
        // Returns null when the inflated layout has no rvTotal child, which leads to the exception
        // below naming the missing resource.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvTotal);
        if (recyclerView != null) {
            // The cast requires the root of fragment_bottom_sheet to be a ConstraintLayout,
            // otherwise a ClassCastException is thrown.
            ConstraintLayout root = (ConstraintLayout) inflate;
            this.binding = new RecyclerListBinding(root, recyclerView);
            return root;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.rvTotal)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerListBinding binding = this.binding;

        Context context = getContext();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the normal
        // left-to-right item order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, 0, false);
        binding.rvTotal.setLayoutManager(layoutManager);

        // Passing the activity-scoped view model lets the adapter act on the same state that the
        // activity observes.
        adapter = new ItemListAdapter((SelectVideoViewModel) viewModel.getValue(), requireActivity());

        RecyclerListBinding binding2 = this.binding;
        binding2.rvTotal.setAdapter(adapter);

        // Every value posted to folderVideoList is routed to handleFolderVideoList for as long as
        // this fragment stays subscribed.
        LiveDataExtensionsKt.observeNonNull(this, ((SelectVideoViewModel) viewModel.getValue()).folderVideoList, resource -> {
            handleFolderVideoList((Resource<List<ItemVideo>>) resource);
            return Unit.INSTANCE;
        });
    }

    /**
     * Only a Success whose data is non-null reaches the adapter, and Loading leaves the current
     * list in place.
     */
    public final void handleFolderVideoList(Resource<List<ItemVideo>> resource) {
        if (!(resource instanceof Resource.Loading)) {
            if (resource instanceof Resource.Success) {
                List<ItemVideo> data = (List<ItemVideo>) resource.data;
                if (data != null) {
                    RecyclerListBinding binding = this.binding;

                    ItemListAdapter adapter = this.adapter;
                    // The same adapter instance is attached again before the new list is
                    // submitted.
                    binding.rvTotal.setAdapter(adapter);

                    ListAdapter adapter2 = this.adapter;
                    // ListAdapter diffs the new list against the previous one and updates only the
                    // rows that changed.
                    adapter2.submitList(data);
                    return;
                }
                return;
            }
            if ((resource instanceof Resource.Error) && resource.code != null) {
            }
        }
    }

}
