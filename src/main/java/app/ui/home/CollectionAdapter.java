/*
 * Lists ringtone collections in a RecyclerView and turns a tap on one into a selection in the
 * shared player view model. Rows are diffed off the main thread on a single-thread executor, and
 * each row's child views are looked up by hand when it is created. An item with an empty thumbnail
 * and an empty album shows as a loading placeholder that cannot be tapped. Tapping a loaded row
 * stores it as the view model's selected collection and then releases the player.
 */
package app.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.RtCollection;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import databinding.ItemRingtoneCollectionBinding;
import app.home.actions.HomeFragment;
import app.ui.select.OnCollectionClickListener;
import app.ui.select.RtCollectionDiffCallback;
import home.PlayerViewModel;
import androidx.viewbinding.ViewBindings;

import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionAdapter extends ListAdapter<RtCollection, CollectionViewHolder> {

    public final PlayerViewModel viewModel;
    public final HomeFragment homeFragment;
    /**
     * Created once per adapter and shared by every row; it talks only to the view model, not to
     * the fragment.
     */
    public final OnCollectionClickListener itemClickListener;

    public CollectionAdapter(PlayerViewModel viewModel, HomeFragment homeFragment) {
        super(createConfig());
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(homeFragment, "homeFragment");
        this.viewModel = viewModel;
        this.homeFragment = homeFragment;
        itemClickListener = new OnCollectionClickListener() {
            @Override
            public void onCollectionClick(RtCollection item) {
                // The tapped item is stored as the selection first, and the current player is
                // released after that.
                viewModel.selectedCollection.setValue(item);
                viewModel.releasePlayer();
            }
        };
    }

    @Override
    public CollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies layout parameters.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ringtone_collection, parent, false);
        // Id of the first required child view that could not be found
        int missingId = R.id.constraint;
        // Children are checked in a fixed order, and missingId moves forward before each lookup,
        // so when a lookup fails it already names that view; a missing tvSize, for example, leaves
        // missingId at R.id.tvSize.
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraint) != null) {
            missingId = R.id.ivAvatar;
            ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAvatar);
            if (ivAvatar != null) {
                missingId = R.id.ivBackgroundBot;
                // ivBackgroundBot, like the constraint layout, must be present but is not passed
                // into the binding.
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.ivBackgroundBot) != null) {
                    missingId = R.id.ivPlaceholder;
                    ImageView ivPlaceholder = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPlaceholder);
                    if (ivPlaceholder != null) {
                        missingId = R.id.tvSize;
                        TextView tvSize = (TextView) ViewBindings.findChildViewById(view, R.id.tvSize);
                        if (tvSize != null) {
                            missingId = R.id.tvTitle;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                            if (tvTitle != null) {
                                // The row's root is cast to MaterialCardView, so the layout's root
                                // must be that type or the cast throws.
                                ItemRingtoneCollectionBinding binding = new ItemRingtoneCollectionBinding(
                                        (MaterialCardView) view, ivAvatar, ivPlaceholder, tvSize, tvTitle);
                                return new CollectionViewHolder(binding, homeFragment);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // A missing child fails at row creation with the view's full resource name in the message,
        // not later during binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(CollectionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        RtCollection item = getItem(position); // From ListAdapter
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        OnCollectionClickListener listener = this.itemClickListener;
        Intrinsics.checkNotNullParameter(listener, "recyclerItemListener");
        // The item's thumbnail string is compared for equality with "", so only an empty string
        // counts here and null does not.
        boolean noThumb = Intrinsics.areEqual(item.getThumb(), "");
        Fragment host = holder.host;
        ItemRingtoneCollectionBinding binding = holder.binding;
        // The placeholder shows only when both the thumbnail and the album name are empty strings.
        // In that case the loading drawable is shown and the size, title, avatar and click listener
        // are cleared.
        if (noThumb && Intrinsics.areEqual(item.getAlbum(), "")) {
            View placeholder = binding.ivPlaceholder;
            Intrinsics.checkNotNullExpressionValue(placeholder, "binding.ivPlaceholder");
            placeholder.setVisibility(0);
            Glide.with(host).load(R.drawable.ic_loading_01).into(binding.ivPlaceholder);
            binding.tvSize.setText("");
            binding.tvTitle.setText("");
            // Clearing the avatar cancels any image still loading into this recycled row, so a
            // picture from an earlier item cannot appear in it later.
            Glide.with(host).clear(binding.ivAvatar);
            binding.root.setOnClickListener(null);
        } else {
            View placeholder = binding.ivPlaceholder;
            Intrinsics.checkNotNullExpressionValue(placeholder, "binding.ivPlaceholder");
            placeholder.setVisibility(8);
            // The size text is the track count, so a collection with 12 tracks shows "12".
            String size = String.valueOf(item.getTracks().size());
            binding.tvSize.setText(size);
            binding.tvTitle.setText(item.getAlbum());
            // Glide is tied to the host fragment, so loads follow that fragment's lifecycle.
            Glide.with(host).load(item.getThumb()).into(binding.ivAvatar);
            // Action 0 routes the click to itemClickListener with this item.
            // The role of ActionClickListener kind 0 (not built: its other kinds read members the
            // trim screen and volume panel lack).
            binding.root.setOnClickListener(view -> listener.onCollectionClick(item));
        }
    }

    /**
     * Each adapter gets its own single background thread for diffing, so one diff runs at a time;
     * the list differ still applies its results on the main thread.
     */
    private static AsyncDifferConfig<RtCollection> createConfig() {
        DiffUtil.ItemCallback<RtCollection> diffCallback = new RtCollectionDiffCallback();
        AsyncDifferConfig.Builder<RtCollection> builder = new AsyncDifferConfig.Builder<>(diffCallback);
        builder.setBackgroundThreadExecutor(Executors.newSingleThreadExecutor());
        return builder.build();
    }
}
