package listener;

import android.view.View;

import com.valledex.daltavia.data.model.CollectionDetail;

/** What a recent row tells its list: picked, preview started, paused or ended. */
public interface RecyclerItemListener {
    void onItemClick(CollectionDetail item, int index);

    void onPlay(CollectionDetail item, View view);

    void onPause();

    void onComplete();
}
