/*
 * Callbacks that row click actions use to add a video to the selection or remove it.
 */
package ui.selectvideo;

import android.widget.ImageView;

import com.valledex.daltavia.data.model.ItemVideo;

public interface VideoClickListener {
    void onItemSelected(ItemVideo item, int position, ImageView view);

    void onItemDeselected(ItemVideo item, int position, ImageView view);
}
