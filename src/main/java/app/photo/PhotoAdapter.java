package app.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x_2;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.Photo;

import app.databinding.ItemCardImageBinding;
import app.ext.ViewExt;
import app.selectphoto.SelectPhotoViewModel;

import java.util.concurrent.Executors;

import kg.l_2;

public final class PhotoAdapter extends x_2 {
    public final Context context;
    public final OnPhotoClickListener itemListener;
    public final SelectPhotoViewModel viewModel;

    // Diffing runs on a dedicated background thread
    private static androidx.recyclerview.widget.c_2 buildConfig() {
        // Each adapter builds its own executor, so two adapters diff on two separate threads.
        androidx.recyclerview.widget.c_2.a_2 builder = new androidx.recyclerview.widget.c_2.a_2<>(new PhotoDiffCallback());
        builder.a = Executors.newSingleThreadExecutor();
        return builder.a();
    }

    public PhotoAdapter(SelectPhotoViewModel selectPhotoViewModel, Context context) {
        super(buildConfig());
        this.viewModel = selectPhotoViewModel;
        this.context = context;
        l_2.f(selectPhotoViewModel, "viewModel");
        l_2.f(context, "context");
        // One listener is shared by every row. A tap writes that row's photo into
        // viewModel.selectedPhoto.
        this.itemListener = new OnPhotoClickListener() {
            @Override
            public final void onPhotoClick(Photo item) {
                l_2.f(item, "item");
                SelectPhotoViewModel viewModel = PhotoAdapter.this.viewModel;
                viewModel.selectedPhoto.j(item);
            }
        };
    }

    @Override
    public final RecyclerView.e0_2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        l_2.f(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo_select, viewGroup, false);
        // The layout root must be a CardView, or this cast throws ClassCastException.
        CardView cardView = (CardView) inflate;
        ImageView imageView = (ImageView) l3.b_2.a(R.id.ivThumb, inflate);
        if (imageView != null) {
            ItemCardImageBinding itemCardImageBinding = new ItemCardImageBinding(cardView, imageView);
            return new PhotoViewHolder(itemCardImageBinding, this.context);
        }
        // Reached only when ivThumb is absent from item_photo_select; the message names that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.ivThumb)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.e0_2 viewHolder, int i) {
        // Holders always come from onCreateViewHolder, so this cast holds.
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
        l_2.f(photoViewHolder, "holder");
        Object item = c(i);
        l_2.e(item, "getItem(position)");
        Photo photo = (Photo) item;
        OnPhotoClickListener onPhotoClickListener = this.itemListener;
        l_2.f(onPhotoClickListener, "recyclerItemListener");
        // The image loads from the photo's path using the holder's context.
        com.bumptech.glide.l_2 request = (com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) com.bumptech.glide.b_2.e(photoViewHolder.context).n(photo.getPathPhoto()).l(R.drawable.ic_default_place_holder)).g(R.drawable.ic_holder_video);
        ItemCardImageBinding itemCardImageBinding = photoViewHolder.binding;
        request.E(itemCardImageBinding.ivThumb);
        CardView cardView = itemCardImageBinding.root;
        l_2.e(cardView, "binding.root");
        // The click action is replaced on every bind, so a recycled card reports the photo it now
        // shows, not an earlier one.
        ViewExt.setClickAction(cardView, new PhotoClickAction(photo, onPhotoClickListener));
    }
}
