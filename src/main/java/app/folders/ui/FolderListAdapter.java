/*
 * Shows FolderItem rows in a RecyclerView. The list is diffed on a private single background
 * thread. All rows share one listener that reports a tapped folder to SelectAudioViewModel.
 */
package app.folders.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;

import app.databinding.ItemFolderRecyclerviewBinding;
import app.trim.listeners.SelectAudioViewModel;

import com.valledex.daltavia.data.model.FolderItem;

import repository.Resource;

import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class FolderListAdapter extends ListAdapter<FolderItem, FolderViewHolder> {

    public final SelectAudioViewModel viewModel;
    /**
     * One listener instance is shared by every bound row. It sets isFolderSelected, posts the
     * folder wrapped in Resource.Success, and then sets folderSelectedEvent, in that order.
     */
    public final FolderSelectListener folderListener;
    public final FragmentActivity activity;

    public FolderListAdapter(SelectAudioViewModel viewModel, FragmentActivity activity) {
        // The config comes from a static method because instance members cannot be used before
        // super() returns.
        super(createConfig());
        this.viewModel = viewModel;
        this.activity = activity;
        this.folderListener = new FolderSelectListener() {
            @Override
            public final void onFolderSelected(FolderItem folderItem) {
                Intrinsics.checkNotNullParameter(folderItem, "folderItem");
                viewModel.isFolderSelected = true;
                viewModel.selectedFolder.postValue(new Resource.Success<>(folderItem));
                viewModel.folderSelectedEvent.setValue(Unit.INSTANCE);
            }
        };
    }

    // Diffing runs on a dedicated single background thread.
    private static AsyncDifferConfig<FolderItem> createConfig() {
        AsyncDifferConfig.Builder<FolderItem> builder = new AsyncDifferConfig.Builder<>(new FolderDiffCallback());
        // Each adapter instance creates its own single-thread executor, so diffs for one adapter
        // run one at a time.
        builder.setBackgroundThreadExecutor(Executors.newSingleThreadExecutor());
        return builder.build();
    }

    @Override
    public final void onBindViewHolder(@NonNull FolderViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reads from the differ's current list; position must be inside that list's bounds.
        final FolderItem folderItem = getItem(position);
        Intrinsics.checkNotNullExpressionValue(folderItem, "getItem(position)");
        holder.bind(folderItem, folderListener);
    }

    @NonNull
    @Override
    public final FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemFolderRecyclerviewBinding binding = ItemFolderRecyclerviewBinding.inflate(layoutInflater, parent);
        return new FolderViewHolder(binding, activity);
    }
}
