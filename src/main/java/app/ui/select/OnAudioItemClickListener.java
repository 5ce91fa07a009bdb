/*
 * Callbacks for selecting or unselecting an audio item, each given the item's check icon view.
 */
package app.ui.select;

import android.widget.ImageView;

import com.valledex.daltavia.data.model.ItemSelectAudio;

public interface OnAudioItemClickListener {

    void onItemUnselected(ItemSelectAudio item, ImageView imageView);

    void onItemSelected(ItemSelectAudio item, ImageView imageView);
}
