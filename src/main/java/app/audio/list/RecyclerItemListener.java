package app.audio.list;

import android.view.View;

import com.valledex.daltavia.data.model.CollectionDetail;

/** What a track row tells its list (AudioListAdapter): picked, preview, download, favourite, pause, end. */
public interface RecyclerItemListener {
    void onItemClick(CollectionDetail item, int position);

    void onPlay(CollectionDetail item, View view);

    void onDownload(CollectionDetail item);

    void onFavorite(CollectionDetail item);

    void onUnfavorite(CollectionDetail item);

    void onPause();

    void onComplete();
}
