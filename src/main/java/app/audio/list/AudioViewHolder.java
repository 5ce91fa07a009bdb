/*
 * Holds one audio list row: its binding, five background drawables loaded from the activity, and a
 * coroutine scope slot that DisposeOnDetachListener cancels and clears when the row's view leaves
 * the window.
 */
package app.audio.list;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.audio.AudioActivity;

import app.databinding.ItemAudioBinding;

import java.util.ArrayList;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import androidx.core.content.ContextCompat;

public final class AudioViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_BACKGROUND = 0;

    public final ItemAudioBinding binding;

    /**
     * Filled once in the constructor in the fixed order bg_s1 to bg_s5, so an index from 0 to 4
     * always picks the same drawable.
     */
    public final ArrayList<Drawable> backgrounds;

    /**
     * Null until a caller assigns a scope, and set back to null by DisposeOnDetachListener on
     * detach.
     */
    public CoroutineScope job;

    public AudioViewHolder(ItemAudioBinding binding, AudioActivity activity) {
        super(binding.rootView);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.binding = binding;

        ArrayList<Drawable> arrayList = new ArrayList<>();
        this.backgrounds = arrayList;
        arrayList.add(ContextCompat.getDrawable(activity, R.drawable.bg_s1));
        arrayList.add(ContextCompat.getDrawable(activity, R.drawable.bg_s2));
        arrayList.add(ContextCompat.getDrawable(activity, R.drawable.bg_s3));
        arrayList.add(ContextCompat.getDrawable(activity, R.drawable.bg_s4));
        arrayList.add(ContextCompat.getDrawable(activity, R.drawable.bg_s5));
    }

    public final boolean isUrl(String url) {
        Pattern pattern = Pattern.compile("^(http|https|ftp)://.*$");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
        Intrinsics.checkNotNullParameter(url, "input");
        return pattern.matcher(url).matches();
    }
}
