/*
 * Shows a list of ItemVideo audio entries, each with its embedded cover art, its title, and its
 * duration and size. VideoDiffCallback diffs the list on a dedicated background thread.
 * onCreateViewHolder binds the row's views by id, and onBindViewHolder fills them and wires
 * throttled clicks. A tap goes through ItemClickInvoker or MoreClickInvoker to the inner
 * AudioItemListener, which writes into ConvertAudioViewModel: either the tapped position into
 * clickedPosition, or the item and position followed by moreClicked set to true.
 */
package app.solnelor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import format.FileNameValidator;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.ItemVideo;

import converter.ConvertAudioViewModel;

import app.databinding.ItemAudioConvertBinding;

import app.util.ViewUtils;

import ui.selectvideo.VideoDiffCallback;

import java.io.IOException;
import java.util.concurrent.Executors;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;

public final class AudioConvertAdapter extends ListAdapter {

    public final ConvertAudioViewModel viewModel;
    public final Context context;
    public final AudioItemListener listener;

    public AudioConvertAdapter(ConvertAudioViewModel viewModel, Context context) {
        super(createConfig());
        this.viewModel = viewModel;
        this.context = context;
        // The screen learns of clicks only through these view model fields, not through callbacks
        // on the adapter.
        this.listener = new AudioItemListener() {
            @Override
            public void onItemClick(ItemVideo item, int position) {
                viewModel.clickedPosition.setValue(position);
            }

            @Override
            public void onMoreClick(ItemVideo item, int position) {
                // The item and position are stored before moreClicked is set, so anything reacting
                // to moreClicked already finds them.
                viewModel.clickedItem = item;
                viewModel.currentPosition = position;
                viewModel.moreClicked.setValue(Boolean.TRUE);
            }
        };
    }

    private static AsyncDifferConfig<ItemVideo> createConfig() {
        AsyncDifferConfig.Builder<ItemVideo> builder = new AsyncDifferConfig.Builder<>(new VideoDiffCallback());
        // Diffing runs on its own single-thread executor rather than a shared pool, and each
        // adapter instance creates a new one.
        builder.setBackgroundThreadExecutor(Executors.newSingleThreadExecutor());
        return builder.build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_convert, parent, false);
        // missingId follows the view being looked up, so the exception below names the first id
        // that is absent from the inflated layout.
        int missingId = R.id.ivThumb;
        ImageView ivThumb = (ImageView) ViewBindings.findChildViewById(view, R.id.ivThumb);
        if (ivThumb != null) {
            missingId = R.id.tvMoreConvert;
            TextView tvMoreConvert = (TextView) ViewBindings.findChildViewById(view, R.id.tvMoreConvert);
            if (tvMoreConvert != null) {
                missingId = R.id.tvSize;
                TextView tvSize = (TextView) ViewBindings.findChildViewById(view, R.id.tvSize);
                if (tvSize != null) {
                    missingId = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (tvTitle != null) {
                        ItemAudioConvertBinding binding = new ItemAudioConvertBinding(
                                (ConstraintLayout) view, ivThumb, tvMoreConvert, tvSize, tvTitle);
                        return new AudioViewHolder(binding, this.context);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AudioViewHolder holder = (AudioViewHolder) viewHolder;

        ItemVideo item = (ItemVideo) getItem(position);
        AudioItemListener listener = this.listener;
        ItemAudioConvertBinding binding = holder.binding;
        binding.tvTitle.setText(item.getTitle());
        String url = item.getUrl();
        ImageView thumbView = binding.ivThumb;
        Context context = holder.context;

        // Use the file's embedded cover art as thumbnail, falling back to the placeholder.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // An invalid or unreadable url throws here, which lands in the catch and shows the
            // placeholder.
            retriever.setDataSource(url);
            byte[] embeddedPicture = retriever.getEmbeddedPicture();
            // A null result means the file has no embedded picture; that case and any failure show
            // the same rounded placeholder.
            if (embeddedPicture != null) {
                // decodeByteArray returns null for bytes it cannot decode, and Glide then treats
                // the null model as a failed load and shows the error drawable.
                Bitmap bitmap = BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length);
                // CenterCrop fills the view first and RoundedCorners then rounds it by 26 pixels,
                // the same as in the placeholder branches.
                Glide.with(context)
                        .load(bitmap).transform(new CenterCrop(), new RoundedCorners(26)).placeholder(R.drawable.ic_holder_audio)
                        .error(R.drawable.ic_holder_audio).into(thumbView);
            } else {
                Glide.with(context)
                        .load(R.drawable.ic_holder_audio).transform(new CenterCrop(), new RoundedCorners(26)).placeholder(R.drawable.ic_holder_audio)
                        .error(R.drawable.ic_holder_audio).into(thumbView);
            }
        } catch (Exception e) {
            Glide.with(context)
                    .load(R.drawable.ic_holder_audio).transform(new CenterCrop(), new RoundedCorners(26)).placeholder(R.drawable.ic_holder_audio)
                    .error(R.drawable.ic_holder_audio).into(thumbView);
            e.printStackTrace();
        } finally {
            try {
                // release runs on every path to free the retriever, and its declared IOException
                // is rethrown unchecked through sneakyThrow.
                retriever.release();
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }

        // Duration and size are joined by a vertical bar, each formatted by FileNameValidator.
        String sizeText = FileNameValidator.formatDuration(item.getDuration()) + " | " + FileNameValidator.formatSize(item.getSize());
        binding.tvSize.setText(sizeText);
        // The click listeners are throttled. ItemClickInvoker reads the holder's current adapter
        // position at tap time, not the position it was bound at.
        ViewUtils.setThrottledClickListener(binding.root, new ItemClickInvoker(listener, item, holder));
        ViewUtils.setThrottledClickListener(binding.tvMoreConvert, new MoreClickInvoker(listener, item, holder));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
