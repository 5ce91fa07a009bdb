/*
 * Callback through which the photo list reports which Photo the user tapped.
 */
package app.photo;

import com.valledex.daltavia.data.model.Photo;

public interface OnPhotoClickListener {
    void onPhotoClick(Photo photo);
}
