/*
 * Shows a list of photos in a RecyclerView. List updates are diffed off the main thread with
 * PhotoDiffCallback, and each row is inflated as a card holding one thumbnail. Glide loads the
 * photo's path into that thumbnail, and a tap on the card stores the photo as the view model's
 * selected photo.
 */
package app.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.Photo;

import app.databinding.ItemCardImageBinding;
import app.util.ViewUtils;
import viewmodel.SelectPhotoViewModel;

import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

public final class PhotoAdapter extends ListAdapter {
    public final Context context;
    public final OnPhotoClickListener itemListener;
    public final SelectPhotoViewModel viewModel;

    // Diffing runs on a dedicated background thread
    private static AsyncDifferConfig buildConfig() {
        AsyncDifferConfig.Builder builder = new AsyncDifferConfig.Builder<>(new PhotoDiffCallback());
        // Each call creates a new single-thread executor, so every adapter instance gets its own
        // diff thread, and its list diffs run one at a time.
        builder.setBackgroundThreadExecutor(Executors.newSingleThreadExecutor());
        return builder.build();
    }

    public PhotoAdapter(SelectPhotoViewModel selectPhotoViewModel, Context context) {
        super(buildConfig());
        this.viewModel = selectPhotoViewModel;
        this.context = context;
        Intrinsics.checkNotNullParameter(selectPhotoViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(context, "context");
        // Built once per adapter and shared by every row; a tap replaces the view model's
        // selectedPhoto with the tapped item.
        this.itemListener = new OnPhotoClickListener() {
            @Override
            public final void onPhotoClick(Photo item) {
                Intrinsics.checkNotNullParameter(item, "item");
                SelectPhotoViewModel viewModel = PhotoAdapter.this.viewModel;
                viewModel.selectedPhoto.setValue(item);
            }
        };
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo_select, viewGroup, false);
        // The layout's root must be a CardView, otherwise this cast throws ClassCastException.
        CardView cardView = (CardView) inflate;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivThumb);
        if (imageView != null) {
            ItemCardImageBinding itemCardImageBinding = new ItemCardImageBinding(cardView, imageView);
            return new PhotoViewHolder(itemCardImageBinding, this.context);
        }
        // If the layout lacks ivThumb, the exception names the missing view by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.ivThumb)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(photoViewHolder, "holder");
        // getItem reads from the differ's current list, so position refers to the list that was
        // last submitted and diffed.
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        Photo photo = (Photo) item;
        OnPhotoClickListener onPhotoClickListener = this.itemListener;
        Intrinsics.checkNotNullParameter(onPhotoClickListener, "recyclerItemListener");
        // Glide shows the placeholder while loading and the error drawable if the path cannot be
        // loaded. into() also replaces any earlier request on this recycled ImageView, so an old
        // image cannot land in a reused row.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(photoViewHolder.context).load(photo.getPathPhoto()).placeholder(R.drawable.ic_default_place_holder)).error(R.drawable.ic_holder_video);
        ItemCardImageBinding itemCardImageBinding = photoViewHolder.binding;
        request.into(itemCardImageBinding.ivThumb);
        CardView cardView = itemCardImageBinding.root;
        Intrinsics.checkNotNullExpressionValue(cardView, "binding.root");
        // The click handler is set on every bind because holders are recycled. Each bind captures
        // the current row's photo, so a tap never reports the photo of a previous occupant.
        ViewUtils.setThrottledClickListener(cardView, new PhotoClickAction(photo, onPhotoClickListener));
    }
}
