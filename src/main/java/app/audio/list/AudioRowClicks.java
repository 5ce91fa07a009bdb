package app.audio.list;

import android.view.View;

import com.valledex.daltavia.data.model.CollectionDetail;

/**
 * The track row's favourite and play clicks: the role of OptionClickListener kind 0 (1) and ToggleClickListener
 * kind 0 (2), holders not built (their zoom kinds read MixActivity members it lacks). The download and the row's
 * tap run DispatchClickListener and SelectClickListener/SelectItemClickListener kind 0.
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
            case 1:
                if (view.isSelected()) {
                    listener.onUnfavorite(item);
                } else {
                    listener.onFavorite(item);
                }
                view.setSelected(!view.isSelected());
                return;
            default:
                if (view.isSelected()) {
                    listener.onPause();
                } else {
                    listener.onPlay(item, view);
                }
                view.setSelected(!view.isSelected());
        }
    }
}
