package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A track row (item_audio_recyclerview), built by AudioListAdapter from the views it looked up. */
public final class ItemAudioBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivDownload;
    @NonNull
    public final ImageView ivFavorite;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivPlayPause;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvTitle;

    public ItemAudioBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame, @NonNull ImageView ivAvatar,
            @NonNull ImageView ivDownload, @NonNull ImageView ivFavorite, @NonNull ImageView ivNext,
            @NonNull ImageView ivPlayPause, @NonNull TextView tvSize, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.frame = frame;
        this.ivAvatar = ivAvatar;
        this.ivDownload = ivDownload;
        this.ivFavorite = ivFavorite;
        this.ivNext = ivNext;
        this.ivPlayPause = ivPlayPause;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
