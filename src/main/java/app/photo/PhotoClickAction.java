/*
 * Adapts a tap on one photo row into a no-argument Kotlin function: invoking it forwards the
 * captured photo to the captured listener and returns Unit.
 */
package app.photo;

import com.valledex.daltavia.data.model.Photo;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhotoClickAction extends Lambda implements Function0 {
    public final OnPhotoClickListener $listener;
    public final Photo $photo;

    public PhotoClickAction(Photo photo, OnPhotoClickListener onPhotoClickListener) {
        super(0);
        this.$listener = onPhotoClickListener;
        this.$photo = photo;
    }

    @Override
    public final Object invoke() {
        $listener.onPhotoClick($photo);
        return Unit.INSTANCE;
    }
}
