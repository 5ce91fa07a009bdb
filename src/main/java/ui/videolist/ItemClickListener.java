/*
 * Callback for the remove control on a selected video row in ItemListAdapter.
 */
package ui.videolist;

import com.valledex.daltavia.data.model.ItemVideo;

public interface ItemClickListener {
    void onItemClick(ItemVideo itemVideo);
}
