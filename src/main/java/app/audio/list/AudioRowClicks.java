package app.audio.list;

import android.view.View;

import com.valledex.daltavia.data.model.CollectionDetail;

/**
 * The track row's clicks: the role of the merged holders' kind 0 (their other kinds belong to screens of other
 * jobs): 0 DispatchClickListener (download), 1 OptionClickListener (favourite), 2 ToggleClickListener
 * (play/pause), 3 SelectClickListener and SelectItemClickListener (row picked).
 */
public final class AudioRowClicks implements View.OnClickListener {
    private final int kind;
    private final RecyclerItemListener listener;
    private final CollectionDetail item;
    private final AudioViewHolder holder;

    public AudioRowClicks(int kind, RecyclerItemListener listener, CollectionDetail item, AudioViewHolder holder) {
        this.kind = kind;
        this.listener = listener;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Shows the row as downloaded without waiting for the download.
                listener.onDownload(item);
                view.setVisibility(View.INVISIBLE);
                holder.binding.ivNext.setVisibility(View.VISIBLE);
                holder.binding.ivFavorite.setVisibility(View.VISIBLE);
                return;
            case 1:
                if (view.isSelected()) {
                    listener.onUnfavorite(item);
                } else {
                    listener.onFavorite(item);
                }
                view.setSelected(!view.isSelected());
                return;
            case 2:
                if (view.isSelected()) {
                    listener.onPause();
                } else {
                    listener.onPlay(item, view);
                }
                view.setSelected(!view.isSelected());
                return;
            default:
                listener.onItemClick(item, holder.getAdapterPosition());
        }
    }
}
