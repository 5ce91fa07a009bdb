/*
 * Callbacks from a collection row to its playback handler: a row was selected, its button started
 * or paused playback, or playback ended.
 */
package app.collection;

import android.view.View;

import androidx.annotation.NonNull;

import com.valledex.daltavia.data.model.CollectionDetail;

public interface CollectionItemListener {
    void onItemSelected(CollectionDetail item, int position);
    void onItemPlay(CollectionDetail item, @NonNull View view);
    void onComplete();
    void onPause();
}
