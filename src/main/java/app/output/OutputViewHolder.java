/*
 * Holds one output row's view binding and the OutputActivity it belongs to, and uses the binding's
 * root as the item view.
 */
package app.output;

import androidx.recyclerview.widget.RecyclerView;

import com.valledex.daltavia.ui.component.output.OutputActivity;

import app.databinding.ItemOutputBinding;

import kotlin.jvm.internal.Intrinsics;

public final class OutputViewHolder extends RecyclerView.ViewHolder {

    public final ItemOutputBinding binding;
    public final OutputActivity activity;
    public static final int viewType = 0;

    public OutputViewHolder(ItemOutputBinding binding, OutputActivity activity) {
        super(binding.root);
        // A null activity throws here at construction, reported under the name context.
        Intrinsics.checkNotNullParameter(activity, "context");
        this.binding = binding;
        this.activity = activity;
    }
}
