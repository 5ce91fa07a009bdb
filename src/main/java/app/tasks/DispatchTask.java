package app.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.StrictMode;

import com.applovin.sdk.AppLovinAd;
import com.valledex.daltavia.R;
import com.valledex.daltavia.ui.component.playmusic.PlayMusicActivity;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.g6_2;
import com.inmobi.media.pb_2;
import com.inmobi.media.rb_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import callbacks.CallbackOwner;
import callbacks.CallbackRegistry;
import concurrent.PriorityThreadFactory;
import app.databinding.PlayMusicActivityBinding;
import kotlin.jvm.internal.Intrinsics;
import transform.CenterCrop;
import transform.ThumbnailTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

// Runs one of several deferred actions, selected by kind.
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run. Any value not listed, like 13, takes the last branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * first and second must have the types that the chosen kind casts them to, or run throws
     * ClassCastException.
     */
    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Runnable command = (Runnable) this.first;
                androidx.emoji2.text.p_2.d(this.second);
                Intrinsics.checkNotNullParameter(command, "$command");
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            case 1:
                // Kinds 1 to 5 and 9 to 12 cast both operands and pass them to a single static
                // call.
                com.applovin.exoplayer2.b.g.a_2.i((com.applovin.exoplayer2.b.g.a_2) this.first,
                        (com.applovin.exoplayer2.c.e_2) this.second);
                return;
            case 2:
                com.applovin.exoplayer2.m.n_2.a_2.j((com.applovin.exoplayer2.m.n_2.a_2) this.first,
                        (com.applovin.exoplayer2.m.o_2) this.second);
                return;
            case 3:
                com.applovin.impl.adview.activity.b.a_2.h((com.applovin.impl.adview.p_2) this.second, (Runnable) this.first);
                return;
            case 4:
                com.applovin.impl.adview.s_2.f((com.applovin.impl.adview.s_2) this.first, (AppLovinAd) this.second);
                return;
            case 5:
                com.applovin.impl.sdk.a.b_2.g((com.applovin.impl.sdk.a.b_2) this.first, (String) this.second);
                return;
            case 6:
                PlayMusicActivity activity = (PlayMusicActivity) this.first;
                Uri uri = (Uri) this.second;
                // Nothing is done for a destroyed activity, so no views are touched and playback
                // does not start.
                if (!activity.isDestroyed()) {
                    PlayMusicActivityBinding binding = activity.binding;
                    // binding is a late-initialised property. Reading it before it is set throws.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    MediaPlayer player = activity.mediaPlayer;
                    // With no player yet, the seek bar maximum falls back to 0.
                    int duration = 0;
                    if (player != null) {
                        duration = player.getDuration();
                    }

                    binding.durationSeekBar.setMax(duration);
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();

                    // Any failure while reading metadata, decoding or building the request lands
                    // in the catch, which still shows ic_holder_audio.
                    try {
                        retriever.setDataSource(activity, uri);
                        byte[] picture = retriever.getEmbeddedPicture();
                        // A file without embedded art gets ic_holder_audio instead of a decoded
                        // cover.
                        if (picture != null) {
                            Bitmap cover = BitmapFactory.decodeByteArray(picture, 0, picture.length);
                            RequestBuilder request = (RequestBuilder)
                                    ((RequestBuilder)
                                            ((RequestBuilder)
                                                    Glide.with(activity)
                                                            .load(cover)
                                                            .transform(new CenterCrop(), new ThumbnailTransform()))
                                                    .placeholder(R.drawable.ic_holder_audio))
                                            .error(R.drawable.ic_holder_audio);
                            // binding is read again for every request, so each path applies the
                            // same late-init check.
                            PlayMusicActivityBinding thumbnailBinding = activity.binding;
                            if (thumbnailBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            request.into(thumbnailBinding.thumbnail);
                        } else {
                            RequestBuilder request = (RequestBuilder)
                                    ((RequestBuilder)
                                            ((RequestBuilder)
                                                    Glide.with(activity)
                                                            .load(R.drawable.ic_holder_audio)
                                                            .transform(new CenterCrop(), new ThumbnailTransform()))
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
                                                        .transform(new CenterCrop(), new ThumbnailTransform()))
                                                .placeholder(R.drawable.ic_holder_audio))
                                        .error(R.drawable.ic_holder_audio);
                        PlayMusicActivityBinding thumbnailBinding = activity.binding;
                        if (thumbnailBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        request.into(thumbnailBinding.thumbnail);
                        // The failure is only printed. The task carries on and still starts
                        // playback.
                        e.printStackTrace();
                    } finally {
                        // The retriever is released on every path, including after an exception.
                        retriever.release();
                    }

                    // The player is read again here and started only if it exists, after the
                    // thumbnail request.
                    MediaPlayer startPlayer = activity.mediaPlayer;
                    if (startPlayer != null) {
                        startPlayer.start();
                    }
                }

                return;
            case 7:
                CallbackRegistry.Callback callback = (CallbackRegistry.Callback) this.first;
                CallbackOwner owner = (CallbackOwner) this.second;
                int ownerState = CallbackOwner.state;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ((CallbackRegistry.Handler) callback).handle();
                return;
            case 8:
                PriorityThreadFactory threadFactory = (PriorityThreadFactory) this.second;
                Runnable task = (Runnable) this.first;
                // The priority and StrictMode policy apply to the calling thread and stay in force
                // after task returns.
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy policy = threadFactory.threadPolicy;
                // A null policy leaves the thread's current StrictMode policy in place.
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                task.run();
                return;
            case 9:
                com.inmobi.ads.controllers.b_2.a((com.inmobi.ads.controllers.b_2) this.first, (AdMetaInfo) this.second);
                return;
            case 10:
                g6_2.a((g6_2) this.first, (String) this.second);
                return;
            case 11:
                pb_2.a((pb_2) this.first, (rb_2) this.second);
                return;
            case 12:
                InMobiSdk.c((SdkInitializationListener) this.first, (String) this.second);
                return;
            case 13:
            default:
                ShowOperationState.a((ShowOperationState) this.first, (UnityAds.UnityAdsShowCompletionState) this.second);
                return;
        }
    }

    /**
     * Argument order is the reverse of the other constructor: the Runnable comes last but is
     * stored in first.
     */
    public DispatchTask(int kind, Object second, Runnable first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }
}
