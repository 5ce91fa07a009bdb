package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of item_audio_convert, one converted MP3 in ConvertAudioActivity's list. */
public final class ItemAudioConvertBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivThumb;
    public final TextView tvMoreConvert;
    public final TextView tvSize;
    public final TextView tvTitle;

    public ItemAudioConvertBinding(ConstraintLayout root, ImageView ivThumb, TextView tvMoreConvert, TextView tvSize,
            TextView tvTitle) {
        this.root = root;
        this.ivThumb = ivThumb;
        this.tvMoreConvert = tvMoreConvert;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
