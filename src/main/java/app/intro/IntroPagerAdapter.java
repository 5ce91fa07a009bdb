/*
 * Feeds intro pages to a RecyclerView-backed pager from four parallel lists, where position i
 * takes the i-th image, message, title and background. onCreateViewHolder inflates the page layout
 * and builds its binding by hand. onBindViewHolder loads both drawables through Glide and sets the
 * two texts. The page count comes from the images list alone.
 */
package app.intro;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valledex.daltavia.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.databinding.ItemIntroBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class IntroPagerAdapter extends RecyclerView.Adapter {
    public final List<Integer> background;
    public final List<Integer> images;
    public final List<String> messages;
    public final List<String> title;

    public final class IntroPageHolder extends RecyclerView.ViewHolder {
        public final ItemIntroBinding binding;

        public IntroPageHolder(ItemIntroBinding itemIntroBinding) {
            super(itemIntroBinding.rootView);
            this.binding = itemIntroBinding;
        }
    }

    /**
     * Argument order matters: images, messages, titles, backgrounds. Each list other than images
     * must hold at least as many entries, or binding a later position throws
     * IndexOutOfBoundsException from get.
     */
    public IntroPagerAdapter(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4) {
        this.images = arrayList;
        this.messages = arrayList2;
        this.title = arrayList3;
        this.background = arrayList4;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        IntroPageHolder introPageHolder = (IntroPageHolder) viewHolder;
        Intrinsics.checkNotNullParameter(introPageHolder, "holder");
        // Image and background entries are drawable resource IDs, boxed back to Integer below so
        // Glide loads them as resources.
        int iIntValue = ((Number) this.images.get(i)).intValue();
        String str = this.messages.get(i);
        String str2 = this.title.get(i);
        int iIntValue2 = ((Number) this.background.get(i)).intValue();
        Intrinsics.checkNotNullParameter(str, "msg");
        Intrinsics.checkNotNullParameter(str2, "title");
        ItemIntroBinding binding = introPageHolder.binding;
        RequestBuilder requestOptions = Glide.with(binding.rootView).load(Integer.valueOf(iIntValue));
        ((RequestBuilder) requestOptions.fitCenter()).into(binding.ivImage);
        Glide.with(binding.rootView).load(Integer.valueOf(iIntValue2)).into(binding.ivBg);
        binding.tvTitle.setText(str2);
        binding.tvMsg.setText(str);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_viewpager_intro, viewGroup, false);
        // i10 holds the ID looked up last, so the exception below names the first missing view;
        // for example, if ivBg is found but ivImage is not, the message names ivImage.
        int i10 = R.id.ivBg;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivBg);
        if (imageView != null) {
            i10 = R.id.ivImage;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivImage);
            if (imageView2 != null) {
                i10 = R.id.tvMsg;
                TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvMsg);
                if (textView != null) {
                    i10 = R.id.tvTitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvTitle);
                    if (textView2 != null) {
                        return new IntroPageHolder(new ItemIntroBinding((ConstraintLayout) viewInflate, imageView, imageView2, textView, textView2));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i10)));
    }

    @Override
    public final int getItemCount() {
        // Page count; positions past the end of the images list are never bound.
        return this.images.size();
    }
}
