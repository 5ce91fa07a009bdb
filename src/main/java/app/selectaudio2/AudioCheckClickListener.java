/*
 * Handles a click on a select-audio row by reading the check icon's selected state at click time.
 * An unchecked icon reports onItemSelected and a checked one onItemUnselected, each with the icon.
 * This class leaves the icon's state as it was; changing it is up to the listener or a later bind.
 */
package app.selectaudio2;

import android.view.View;
import android.widget.ImageView;

import com.valledex.daltavia.data.model.ItemSelectAudio;

import app.databinding.ItemMergeRecyclerviewBinding;

public record AudioCheckClickListener(
        AudioViewHolder holder,
        AudioItemListener listener,
        ItemSelectAudio item
) implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        ItemMergeRecyclerviewBinding view = holder.binding;
        if (!view.checkedIcon.isSelected()) {
            ImageView checkbox = view.checkedIcon;
            listener.onItemSelected(item, checkbox);
        } else {
            ImageView checkbox = view.checkedIcon;
            listener.onItemUnselected(item, checkbox);
        }
    }
}
