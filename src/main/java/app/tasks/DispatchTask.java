/*
 * For kind 6, readies a music screen once its track is set up: the seek bar's range becomes the
 * player's duration, the track's embedded cover art is shown as a circular thumbnail, with a
 * placeholder drawable in its place when there is no art or reading fails, and then the player
 * starts. The activity's binding and mediaPlayer are read directly as shared state, and binding
 * must already be set. The metadata retriever is opened and released within run.
 */
package app.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.StrictMode;

import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.playmusic.PlayMusicActivity;

import app.databinding.PlayMusicActivityBinding;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

// Runs one of several deferred actions, selected by kind.
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run: 6 is PlayMusicActivity's playback; the SDK kinds are not built.
     */
    public final int kind;
    /**
     * For kind 6, first is the PlayMusicActivity and second the track's Uri; the second
     * constructor stores a Runnable as first.
     */
    public final Object first;
    public final Object second;

    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Kind 6 is the only branch; any other kind returns from run without doing anything.
        switch (this.kind) {
            case 6:
                PlayMusicActivity activity = (PlayMusicActivity) this.first;
                Uri uri = (Uri) this.second;
                // A destroyed activity gets no seek bar, thumbnail or playback update.
                if (!activity.isDestroyed()) {
                    PlayMusicActivityBinding binding = activity.binding;
                    if (binding == null) {
                        // Thrown when binding was never set; the same check guards each later read
                        // of binding.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    MediaPlayer player = activity.mediaPlayer;
                    // A null player leaves duration at 0, so the seek bar's maximum becomes 0.
                    int duration = 0;
                    if (player != null) {
                        duration = player.getDuration();
                    }

                    binding.seekBar.setMax(duration);
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();

                    try {
                        // Any exception from reading the source or its picture goes to the catch
                        // below, which shows the placeholder instead.
                        retriever.setDataSource(activity, uri);
                        byte[] picture = retriever.getEmbeddedPicture();
                        if (picture != null) {
                            Bitmap cover = BitmapFactory.decodeByteArray(picture, 0, picture.length);
                            // CenterCrop fills the thumbnail's bounds before CircleCrop cuts the
                            // result into a circle; the placeholder shows while loading and the
                            // error drawable if the load fails.
                            RequestBuilder request = (RequestBuilder)
                                    ((RequestBuilder)
                                            ((RequestBuilder)
                                                    Glide.with(activity)
                                                            .load(cover)
                                                            .transform(new CenterCrop(), new CircleCrop()))
                                                    .placeholder(R.drawable.ic_holder_audio))
                                            .error(R.drawable.ic_holder_audio);
                            PlayMusicActivityBinding thumbnailBinding = activity.binding;
                            if (thumbnailBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            request.into(thumbnailBinding.thumbnail);
                        } else {
                            // Without embedded art the placeholder drawable itself is loaded with
                            // the same transforms, so it looks like any other circular thumbnail.
                            RequestBuilder request = (RequestBuilder)
                                    ((RequestBuilder)
                                            ((RequestBuilder)
                                                    Glide.with(activity)
                                                            .load(R.drawable.ic_holder_audio)
                                                            .transform(new CenterCrop(), new CircleCrop()))
                                                    .placeholder(R.drawable.ic_holder_audio))
                                            .error(R.drawable.ic_holder_audio);
                            PlayMusicActivityBinding thumbnailBinding = activity.binding;
                            if (thumbnailBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            request.into(thumbnailBinding.thumbnail);
                        }
                    } catch (Exception e) {
                        RequestBuilder request = (RequestBuilder)
                                ((RequestBuilder)
                                        ((RequestBuilder)
                                                Glide.with(activity)
                                                        .load(R.drawable.ic_holder_audio)
                                                        .transform(new CenterCrop(), new CircleCrop()))
                                                .placeholder(R.drawable.ic_holder_audio))
                                        .error(R.drawable.ic_holder_audio);
                        PlayMusicActivityBinding thumbnailBinding = activity.binding;
                        if (thumbnailBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        request.into(thumbnailBinding.thumbnail);
                        // The exception is only printed; run continues and still starts playback.
                        e.printStackTrace();
                    } finally {
                        try {
                            // In finally so the retriever is freed whether the picture load
                            // succeeded or failed.
                            retriever.release();
                        } catch (java.io.IOException ignored) {
                            // release() declares IOException; nothing is left to free.
                        }
                    }

                    // Reached on every path past the destroyed check, so playback starts even when
                    // the cover could not be read; a null player is skipped.
                    MediaPlayer startPlayer = activity.mediaPlayer;
                    if (startPlayer != null) {
                        startPlayer.start();
                    }
                }

                return;
        }
    }

    /**
     * Overload resolution picks this constructor when the third argument is statically a Runnable,
     * storing it as first and the middle argument as second.
     */
    public DispatchTask(int kind, Object second, Runnable first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }
}
