package app.collection.ui;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valledex.daltavia.R;

import binding.ItemCollectionBinding;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import androidx.fragment.app.Fragment;

public final class CollectionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Constant 0; the adapter does not read it.
     */
    public static final int viewType = 0;
    /**
     * Null until first bound and again after detach; replaced on every bind.
     */
    public CoroutineScope job;
    public final ItemCollectionBinding binding;
    /**
     * Five backgrounds loaded per holder in a fixed order; the adapter picks one by position
     * modulo the list size.
     */
    public final ArrayList backgrounds;

    public CollectionViewHolder(ItemCollectionBinding binding, Fragment activity) {
        super(binding.root);

        Intrinsics.checkNotNullParameter(activity, "activity");

        this.binding = binding;
        backgrounds = new ArrayList();
        // requireContext throws if the fragment is not attached, so holders must be created while
        // it is.
        Context context = activity.requireContext();
        backgrounds.add(ContextCompat.getDrawable(context, R.drawable.bg_s1));
        backgrounds.add(ContextCompat.getDrawable(activity.requireContext(), R.drawable.bg_s2));
        backgrounds.add(ContextCompat.getDrawable(activity.requireContext(), R.drawable.bg_s3));
        backgrounds.add(ContextCompat.getDrawable(activity.requireContext(), R.drawable.bg_s4));
        backgrounds.add(ContextCompat.getDrawable(activity.requireContext(), R.drawable.bg_s5));
    }

    /**
     * Only checks for an http, https or ftp scheme followed by "://"; anything after it is
     * accepted, including nothing, and matching is case-sensitive.
     */
    public boolean isValidUrl(String url) {
        // Biểu thức chính quy cho địa chỉ URL
        String regex = "^(http|https|ftp)://.*$";

        // Tạo một đối tượng Pattern từ biểu thức chính quy
        Pattern pattern = Pattern.compile(regex);
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
        // A null url fails this check before matching.
        Intrinsics.checkNotNullParameter(url, "input");

        // Tạo một đối tượng Matcher từ đối tượng Pattern và so khớp với URL
        Matcher matcher = pattern.matcher(url);

        // Trả về true nếu URL khớp với biểu thức chính quy, ngược lại trả về false
        return matcher.matches();
    }
}
