/*
 * Feeds a RecyclerView an effectively endless strip of images that cycles through a fixed list of
 * drawable resource ids. onCreateViewHolder inflates a layout whose root must be an ImageView.
 * onBindViewHolder maps each adapter position onto the list by remainder and lets Glide load that
 * image, showing a star drawable until it arrives.
 */
package app.premium;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valledex.daltavia.R;

import app.databinding.ImagePairBinding;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;

public final class PremiumAdapter extends RecyclerView.Adapter {
    public final List<Integer> items;

    public final class PremiumViewHolder extends RecyclerView.ViewHolder {
        public final ImagePairBinding binding;

        public PremiumViewHolder(ImagePairBinding imagePairBinding) {
            super(imagePairBinding.rootView);
            this.binding = imagePairBinding;
        }
    }

    public PremiumAdapter(ArrayList arrayList) {
        this.items = arrayList;
    }

    // Practically endless, so the images repeat in a loop.
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PremiumViewHolder premiumViewHolder = (PremiumViewHolder) viewHolder;
        List<Integer> list = this.items;
        // The position is reduced modulo the list size, so with three ids position 7 shows
        // items[1]; with an empty list the remainder throws ArithmeticException.
        Glide.with(premiumViewHolder.binding.rootView).load(list.get(position % list.size()).intValue()).placeholder(R.drawable.ic_action_star).into(premiumViewHolder.binding.ivImage2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_premium, viewGroup, false);
        if (inflate != null) {
            ImageView imageView = (ImageView) inflate;
            // The layout root is a single ImageView, so rootView and ivImage2 point to the same
            // view.
            return new PremiumViewHolder(new ImagePairBinding(imageView, imageView));
        }
        throw new NullPointerException("rootView");
    }
}
