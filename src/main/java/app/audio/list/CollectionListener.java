/*
 * Callbacks an audio collection list raises for row clicks, the more button with its anchor view,
 * play, delete, share, completion and pause.
 */
package app.audio.list;

import android.view.View;

import com.valledex.daltavia.data.model.CollectionDetail;

public interface CollectionListener {
    void onItemClick(CollectionDetail item, int adapterPosition);

    void onMoreClick(CollectionDetail collectionDetail, View view);

    void onPlayClick(CollectionDetail item);

    void onDeleteClick(CollectionDetail item);

    void onShareClick(CollectionDetail item);

    void onComplete();

    void onPause();
}
