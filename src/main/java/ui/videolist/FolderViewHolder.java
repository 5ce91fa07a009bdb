/*
 * Holds the view binding for one folder row so that FolderListAdapter can fill in its title, count
 * and date.
 */
package ui.videolist;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemFolderRecyclerviewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final ItemFolderRecyclerviewBinding binding;

    public FolderViewHolder(ItemFolderRecyclerviewBinding itemFolderRecyclerviewBinding, FragmentActivity fragmentActivity) {
        super(itemFolderRecyclerviewBinding.root);
        // The activity is only null-checked and is not kept; rows use only the binding.
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        this.binding = itemFolderRecyclerviewBinding;
    }
}
