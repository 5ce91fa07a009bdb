/*
 * For a click on the check icon itself, does what AudioCheckClickListener does for the row. The
 * icon's selected state, which bindIsSelected set from the view model's selectedSongs, picks
 * onItemUnselected when checked or onItemSelected when not, and the icon is passed along.
 */
package app.selectaudio2;

import android.view.View;
import android.widget.ImageView;

import com.valledex.daltavia.data.model.ItemSelectAudio;

import app.databinding.ItemMergeRecyclerviewBinding;

public record AudioCheckToggleListener(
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
