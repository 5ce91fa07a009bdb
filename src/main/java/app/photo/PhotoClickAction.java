package app.photo;

import com.valledex.daltavia.data.model.Photo;

import kg.m_2;

import xf.z_2;

/**
 * Ties one photo to one listener at bind time. invoke forwards the tap and returns z_2.a.
 */
public final class PhotoClickAction extends m_2 implements jg.a_2 {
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
        return z_2.a;
    }
}
