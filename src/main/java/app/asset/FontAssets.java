/*
 * Sets up font lookup state: an empty text cache, two empty maps for fonts and font families, a
 * default ".ttf" extension, and an asset manager taken from the callback's view context. Callers
 * must null-check assetManager, because it is null whenever the callback is not a View.
 */
package app.asset;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

import com.airbnb.lottie.model.MutablePair;

import com.airbnb.lottie.utils.Logger;

public final class FontAssets {

    public final MutablePair<String> textCache;
    public final HashMap fontMap;
    public final HashMap fontFamilies;
    public final AssetManager assetManager;
    public String fontExtension;

    public FontAssets(final Drawable.Callback callback) {
        super();
        this.textCache = new MutablePair<>();
        this.fontMap = new HashMap<>();
        this.fontFamilies = new HashMap<>();
        this.fontExtension = ".ttf";

        // Without a View there is no Context to reach assets from, so the warning is logged and
        // construction stops with assetManager left null.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.assetManager = null;
            return;
        }

        this.assetManager = ((View)callback).getContext().getAssets();
    }
}
