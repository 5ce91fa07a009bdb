package app.audio.list;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.audio.AudioActivity;

import databinding.AudioItemBinding;

import java.util.ArrayList;
import java.util.regex.Pattern;

import kg.l_2;

public final class AudioViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_BACKGROUND = 0;

    public final AudioItemBinding binding;

    public final ArrayList<Drawable> backgrounds;

    public zg.d_2 job;

    public AudioViewHolder(AudioItemBinding binding, AudioActivity activity) {
        super(binding.root);
        l_2.f(activity, "activity");
        this.binding = binding;

        // Five backgrounds are loaded once per holder, in order bg_s1 to bg_s5, so index 0 is
        // bg_s1.
        ArrayList<Drawable> arrayList = new ArrayList<>();
        this.backgrounds = arrayList;
        Object resourceColors = i1.a_2.a;
        arrayList.add(i1.a_2.c_2.b(activity, R.drawable.bg_s1));
        arrayList.add(i1.a_2.c_2.b(activity, R.drawable.bg_s2));
        arrayList.add(i1.a_2.c_2.b(activity, R.drawable.bg_s3));
        arrayList.add(i1.a_2.c_2.b(activity, R.drawable.bg_s4));
        arrayList.add(i1.a_2.c_2.b(activity, R.drawable.bg_s5));
    }

    public final boolean isUrl(String url) {
        Pattern pattern = Pattern.compile("^(http|https|ftp)://.*$");
        l_2.e(pattern, "compile(pattern)");
        l_2.f(url, "input");
        return pattern.matcher(url).matches();
    }
}
