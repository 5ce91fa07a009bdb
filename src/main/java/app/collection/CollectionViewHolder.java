/*
 * Holds one collection row and binds a CollectionDetail to it. Binding picks one of five fixed
 * backgrounds by position, sets the title, starts work in a fresh IO coroutine scope and wires the
 * play button and row clicks to the shared listener. The scope in job is replaced on each bind,
 * and it is cancelled on rebind or, through ViewAttachListener, when the row leaves the window.
 */
package app.collection;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.CollectionDetail;

import app.databinding.AudioFavoriteItemBinding;

import java.util.ArrayList;
import java.util.regex.Pattern;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.home.actions.FavoriteFragment;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Job;

public final class CollectionViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_POSITION = 0;

    @NonNull
    public final AudioFavoriteItemBinding binding;

    @Nullable
    public CoroutineScope job;

    @NonNull
    public final ArrayList<Drawable> artworkDrawables;

    public CollectionViewHolder(
            @NonNull AudioFavoriteItemBinding binding,
            @NonNull FavoriteFragment activity
    ) {
        super(binding.getRoot());
        this.artworkDrawables = new ArrayList<>();
        this.binding = binding;

        // Five drawables are loaded per holder in fixed order; the list size of 5 drives the
        // modulo in bindTo.
        artworkDrawables.add(ContextCompat
                .getDrawable(activity.requireContext(), R.drawable.bg_s1)
        );
        artworkDrawables.add(ContextCompat
                .getDrawable(activity.requireContext(), R.drawable.bg_s2)
        );
        artworkDrawables.add(ContextCompat
                .getDrawable(activity.requireContext(), R.drawable.bg_s3)
        );
        artworkDrawables.add(ContextCompat
                .getDrawable(activity.requireContext(), R.drawable.bg_s4)
        );
        artworkDrawables.add(ContextCompat
                .getDrawable(activity.requireContext(), R.drawable.bg_s5)
        );
    }

    public final void bindTo(@NonNull final CollectionDetail item, @NonNull final CollectionItemListener recyclerItemListener) {
        // Cancels the earlier bind's work so that it does not keep running for an item this
        // recycled row no longer shows.
        if (this.job != null) CoroutineScopeKt.cancel(this.job, null);
        // A new Job with no parent, so cancelling this scope touches only this row's coroutines.
        this.job = CoroutineScopeKt.CoroutineScope(
                Dispatchers.getIO().plus(JobKt.Job((Job) null))
        );

        // Backgrounds rotate through the list by position
        Drawable artworkDrawable = this.artworkDrawables.get(
                this.getLayoutPosition() % this.artworkDrawables.size()
        );
        AudioFavoriteItemBinding appItemView = this.binding;
        // Layout position 7 gives 7 % 5 = 2, the third drawable; positions 0 and 5 both get the
        // first.
        appItemView.avatar.setImageDrawable(artworkDrawable);

        final String title = item.getTitle();
        appItemView.titleText.setText(title);

        // job was assigned just above, so FavoriteBindCoroutine is launched for this holder and
        // item in the new scope.
        if (this.job != null) {
            BuildersKt.launch(
                    this.job,
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new FavoriteBindCoroutine(this, item, null)
            );
        }

        // The role of ActionClickListener kind 0 (not built: its other kinds read members the trim
        // screen and volume panel lack): a playing button pauses, another one plays; then the state flips.
        appItemView.playPause.setOnClickListener(view -> {
            if (view.isSelected()) {
                recyclerItemListener.onPause();
            } else {
                recyclerItemListener.onItemPlay(item, view);
            }
            // The flip follows the callback whatever it did, so the next click on this button
            // takes the other branch.
            view.setSelected(!view.isSelected());
        });
        appItemView.getRoot().setOnClickListener(new CollectionItemClickListener(
                recyclerItemListener, item, this
        ));
        // On detach the scope is cancelled and job set to null, and the next bindTo creates a new
        // scope.
        appItemView.getRoot().addOnAttachStateChangeListener(new ViewAttachListener(this));
    }

    public final boolean isValidUrl(String input) {
        String pattern = "^(http|https|ftp)://.*$";
        Pattern compile = Pattern.compile(pattern);
        return compile.matcher(input).matches();
    }
}
