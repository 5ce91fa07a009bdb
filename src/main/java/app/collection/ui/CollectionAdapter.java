/*
 * Shows CollectionDetail items in a RecyclerView, with list diffs computed by
 * CollectionDiffCallback on a dedicated single background thread. Binding a row sets a background
 * that cycles with position and sets the title. It starts BindItemBlock in a fresh IO coroutine
 * scope stored on the holder and wires the click listeners. The play button uses
 * ClickActionListener action 0, and the row uses ItemClickListener. One RecyclerItemListener is
 * shared by all rows and remembers the last view passed to onPlay, so starting playback elsewhere
 * deselects the previous button. HolderAttachListener cancels a row's scope when its view leaves
 * the window.
 */
package app.collection.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;

import com.valledex.daltavia.data.model.CollectionDetail;

import binding.ItemCollectionBinding;

import home.PlayerViewModel;

import androidx.fragment.app.Fragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import listener.RecyclerItemListener;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Job;

/**
 * This class extends the ListAdapter class and takes a view model and the home fragment as parameters.
 * It is responsible for displaying a list of CollectionDetail objects.
 */
public final class CollectionAdapter extends ListAdapter<CollectionDetail, CollectionViewHolder> {

    public final PlayerViewModel viewModel;
    /**
     * Created once in the constructor and handed to every bound row, so its remembered view spans
     * the whole list.
     */
    public final RecyclerItemListener listener;
    /**
     * Passed to each view holder, which needs its context to load the background drawables.
     */
    public final Fragment homeFragment;

    public CollectionAdapter(PlayerViewModel viewModel, Fragment homeFragment) {
        // The config comes from a static helper because the superclass constructor must run before
        // any instance field is set.
        super(createConfig());

        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(homeFragment, "homeFragment");

        this.viewModel = viewModel;
        this.homeFragment = homeFragment;
        listener = new RecyclerItemListener() {
            // Last view given to onPlay; null until the first play, and never reset afterwards.
            private View selectedView;

            @Override
            public void onItemClick(CollectionDetail item, int index) {
                // Stores the clicked index in the view model first and then releases the player,
                // so a row click stops any current playback.
                viewModel.selectedPosition.setValue(index);
                viewModel.releasePlayer();
            }

            @Override
            public void onPlay(CollectionDetail item, View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                // Clears the old button's selection before the new playback starts, keeping a
                // single selected play button across rows.
                if (selectedView != null) {
                    selectedView.setSelected(false);
                }
                // Passes this listener along with the item's URL.
                viewModel.playUrl(item.getUrl(), this);
                selectedView = view;
            }

            @Override
            public void onPause() {
                viewModel.releasePlayer();
            }

            @Override
            public void onComplete() {
                // Playback finishing only clears the button's selection; selectedView keeps
                // pointing at that view.
                if (selectedView != null) {
                    selectedView.setSelected(false);
                }
            }
        };
    }

    private static AsyncDifferConfig createConfig() {
        AsyncDifferConfig.Builder<CollectionDetail> builder =
                new AsyncDifferConfig.Builder<>(new CollectionDiffCallback());
        // Each adapter gets its own single-thread executor, so diffs for successive list
        // submissions are computed one at a time.
        builder.setBackgroundThreadExecutor(Executors.newSingleThreadExecutor());
        return builder.build();
    }

    @Override
    public CollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        ItemCollectionBinding binding = ItemCollectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new CollectionViewHolder(binding, homeFragment);
    }

    @Override
    public void onBindViewHolder(CollectionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CollectionDetail item = (CollectionDetail) getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");

        CollectionDetail showOptionsDetail = item;
        RecyclerItemListener recyclerItemListener = listener;
        Intrinsics.checkNotNullParameter(recyclerItemListener, "recyclerItemListener");

        // Holders are reused for other positions, so the scope from the previous bind is
        // cancelled. Otherwise its BindItemBlock could still finish and write the old item's data
        // into this row.
        if (holder.job != null) {
            CoroutineScopeKt.cancel(holder.job, (CancellationException) null);
        }

        // A new Job per bind lets this row's work be cancelled without affecting other rows.
        holder.job = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job((Job) null)));

        // Backgrounds cycle by the bound position over five drawables, so position 7 gets the
        // third one.
        Drawable background = (Drawable) holder.backgrounds.get(position % holder.backgrounds.size());
        ItemCollectionBinding binding = holder.binding;
        binding.ivBackground.setImageDrawable(background);

        String name = showOptionsDetail.getTitle();
        binding.tvTitle.setText(name);

        if (holder.job != null) {
            BuildersKt.launch(holder.job, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BindItemBlock(holder, showOptionsDetail, null));
        }

        binding.btnPlay.setOnClickListener(new ClickActionListener(0, recyclerItemListener, showOptionsDetail));

        View root = binding.root;
        // The row listener reads the holder's adapter position at click time rather than the
        // bind-time position, so it stays correct after items move.
        root.setOnClickListener(new ItemClickListener(recyclerItemListener, showOptionsDetail, holder));
        // When the row view detaches, its coroutine scope is cancelled.
        root.addOnAttachStateChangeListener(new HolderAttachListener(holder));
    }
}
