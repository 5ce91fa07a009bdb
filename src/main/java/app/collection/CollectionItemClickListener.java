/*
 * Forwards a click on a whole collection row to onItemSelected, passing the row's item and the
 * adapter position read at click time.
 */
package app.collection;

import android.view.View;

import androidx.annotation.NonNull;

import com.valledex.daltavia.data.model.CollectionDetail;

public record CollectionItemClickListener(
        CollectionItemListener listener,
        CollectionDetail item,
        CollectionViewHolder holder) implements View.OnClickListener {

    @Override
    public void onClick(@NonNull View v) {
        // The position can be RecyclerView.NO_POSITION (-1) while the row is being removed; it is
        // passed on unchanged.
        listener.onItemSelected(item, holder.getAdapterPosition());
    }
}
