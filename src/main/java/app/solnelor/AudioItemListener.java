/*
 * Callbacks for a row tap and for its more-button tap, each given the item and its position.
 */
package app.solnelor;

import com.valledex.daltavia.data.model.ItemVideo;

public interface AudioItemListener {
    void onItemClick(ItemVideo item, int position);
    void onMoreClick(ItemVideo item, int position);
}
