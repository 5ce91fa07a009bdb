/*
 * Feeds CollectionDetail lists to a RecyclerView, computing diffs on a single background thread,
 * and inflates one row binding per holder. Every row shares one PlaybackItemListener, which routes
 * selection, play and pause to the PlayerViewModel. It remembers the last started play button so
 * that starting another row deselects it.
 */
package app.collection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;

import com.valledex.daltavia.data.model.CollectionDetail;

import app.databinding.AudioFavoriteItemBinding;

import home.PlayerViewModel;

import java.util.concurrent.Executors;

import app.home.actions.FavoriteFragment;

public class CollectionAdapter extends ListAdapter<CollectionDetail, CollectionViewHolder> {

    @NonNull
    public final PlayerViewModel viewModel;

    @NonNull
    public final PlaybackItemListener itemListener;

    @NonNull
    public final FavoriteFragment homeFragment;

    /**
     * One instance per adapter, shared by all bound rows; selectedView is the only state it keeps
     * between calls.
     */
    public final class PlaybackItemListener implements CollectionItemListener {

        // The play button that is currently playing, if any
        public View selectedView;

        @Override
        public final void onItemSelected(CollectionDetail item, int position) {
            // The position is posted to selectedIndex, so observers get it asynchronously, and any
            // current playback is released.
            viewModel.selectedIndex.postValue(position);
            viewModel.releasePlayer();
        }

        @Override
        public final void onItemPlay(CollectionDetail item, @NonNull View view) {
            // Clears the previously started button before playing, so it stops showing as playing
            // when another row starts.
            if (selectedView != null) selectedView.setSelected(false);
            viewModel.playUrl(item.getUrl(), this);
            selectedView = view;
        }

        @Override
        public final void onPause() {
            // Releases the player but keeps selectedView; the button's own click handler flips its
            // selected state.
            viewModel.releasePlayer();
        }

        @Override
        public final void onComplete() {
            // Only the button's look is reset; selectedView still points at it until the next
            // play.
            if (selectedView != null) selectedView.setSelected(false);
        }
    }

    public CollectionAdapter(@NonNull PlayerViewModel viewModel, @NonNull FavoriteFragment fragment) {
        super(buildConfig());
        this.viewModel = viewModel;
        this.homeFragment = fragment;

        this.itemListener = new PlaybackItemListener();
    }

    @NonNull
    private static AsyncDifferConfig<CollectionDetail> buildConfig() {
        // Each adapter creates its own single-thread executor, so list diffs for one adapter run
        // one at a time, in order.
        return new AsyncDifferConfig.Builder<>(new CollectionDetailDiffCallback()).setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build();
    }

    @NonNull
    @Override
    public CollectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AudioFavoriteItemBinding binding = AudioFavoriteItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new CollectionViewHolder(binding, homeFragment);
    }

    @Override
    public void onBindViewHolder(@NonNull CollectionViewHolder holder, int position) {
        final CollectionDetail item = getItem(position);
        holder.bindTo(item, itemListener);
    }
}
