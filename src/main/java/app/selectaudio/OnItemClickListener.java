/*
 * Receives the Item of a clicked row in the audio list.
 */
package app.selectaudio;

import com.valledex.daltavia.data.model.Item;

public interface OnItemClickListener {
    void onItemClick(Item item);
}
