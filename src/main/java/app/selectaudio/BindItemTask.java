package app.selectaudio;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.Item;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** A row's cover, run on IO: the picture embedded in the audio file, else the placeholder. */
public final class BindItemTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioItemHolder holder;
    public final Item item;

    public BindItemTask(AudioItemHolder holder, Item item, Continuation completion) {
        super(2, completion);
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BindItemTask(holder, item, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((BindItemTask) (Object) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        byte[] picture = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(item.getUrl());
            picture = retriever.getEmbeddedPicture();
        } catch (RuntimeException ignored) {
            // No readable picture: the placeholder shows.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        Bitmap bitmap = picture != null ? BitmapFactory.decodeByteArray(picture, 0, picture.length) : null;
        holder.binding.ivThumb.post(() -> {
            if (bitmap != null) holder.binding.ivThumb.setImageBitmap(bitmap);
            else holder.binding.ivThumb.setImageResource(R.drawable.ic_default_place_holder);
        });
        return Unit.INSTANCE;
    }
}
