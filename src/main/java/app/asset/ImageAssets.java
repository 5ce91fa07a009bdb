/*
 * Holds the image assets for one animation, keyed by id, plus the folder they load from and an
 * application context. The context is taken from the callback's View and is null otherwise. Bitmap
 * updates go through a single static lock.
 */
package app.asset;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieImageAsset;

import java.util.Map;

public final class ImageAssets {

    public final Map<String, LottieImageAsset> images;
    @Nullable
    public final Context appContext;
    public final String imageFolder;

    /**
     * Static, so every instance shares one monitor and bitmap updates are serialized across
     * instances.
     */
    public static final Object lock = new Object();

    public ImageAssets(@Nullable final Drawable.Callback callback, final String imageFolder, final Map assets) {
        // Adds a trailing slash so folder plus file name forms a path, e.g. "images" becomes
        // "images/". A null or empty folder is kept as is, since TextUtils.isEmpty accepts null.
        if (!TextUtils.isEmpty(imageFolder) && imageFolder.charAt(imageFolder.length() - 1) != '/') {
            this.imageFolder = imageFolder + '/';
        }
        else {
            this.imageFolder = imageFolder;
        }
        this.images = assets;
        if (!(callback instanceof View)) {
            appContext = null;
            return;
        }
        // The application context is kept rather than the view's context, so this object does not
        // hold the view's activity.
        appContext = ((View)callback).getContext().getApplicationContext();
    }

    public final void updateBitmap(final String key, @Nullable final Bitmap bitmap) {
        synchronized (ImageAssets.lock) {
            // An id missing from images makes get return null, and the call then throws
            // NullPointerException.
            this.images.get(key).setBitmap(bitmap);
        }
    }
}
