/*
 * Receives check and uncheck events from a select-audio row, with the item and the row's check
 * icon view.
 */
package app.selectaudio2;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.valledex.daltavia.data.model.ItemSelectAudio;

public interface AudioItemListener {
    void onItemUnselected(ItemSelectAudio item, @NonNull ImageView checkbox);
    void onItemSelected(ItemSelectAudio item, @NonNull ImageView checkbox);
}
