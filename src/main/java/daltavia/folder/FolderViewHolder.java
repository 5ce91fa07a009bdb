/*
 * Wraps one folder row binding as a RecyclerView view holder, handing its root view to the base
 * class and exposing the binding for filling in row views.
 */
package daltavia.folder;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemFolderRecyclerviewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    // Va tro den layout item_folder_recyclerview
    public final ItemFolderRecyclerviewBinding binding;

    public FolderViewHolder(ItemFolderRecyclerviewBinding binding, FragmentActivity fragmentActivity) {
        super(binding.getRoot());
        // Fails with an exception right away if no activity is passed.
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        this.binding = binding;
    }

}
