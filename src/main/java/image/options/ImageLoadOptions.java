/*
 * Holds the settings for one image load (placeholder, fallback and error images, cache strategy,
 * priority, target size, signature, theme, decode class, option values and per-class
 * transformations), with a bit in flags marking each one that was set. Most mutators follow one
 * pattern: if autoClone is on, they repeat the call on a clone and return it; otherwise they
 * change this object, set the field's bit, call checkLocked and return this as T for chaining.
 * apply merges another instance by copying only the fields whose bits the source has set, so the
 * source's defaults never overwrite values here. clone gives the copy its own option and
 * transformation maps. equals and hashCode use the same value fields and leave out flags,
 * transformDisabled, usesDefaultTransformation, locked and autoClone.
 */
package image.options;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.DrawableTransformation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.key.EmptySignature;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;

import util.ArrayMap;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;

import resource.ResourceOptions;

import cache.DiskCacheStrategy;

/**
 * T is the concrete subclass, so chained calls keep the subclass type; the unchecked (T) casts
 * hold only if each subclass passes itself as T. Cloneable lets clone start from Object.clone's
 * shallow copy.
 */
public abstract class ImageLoadOptions<T extends ImageLoadOptions<T>> implements Cloneable {

    /**
     * Bits for explicitly set fields: 2 scaleFactor, 4 cacheStrategy, 8 priority, 16/32
     * placeholder drawable/id, 64/128 fallback drawable/id, 256 memoryCacheable, 512 override
     * size, 1024 signature, 2048 transformations, 4096 resourceClass, 8192/16384 error
     * drawable/id, 32768 theme, 65536 transformationAllowed, 131072 transformationRequired, 262144
     * flagBit18, 524288 flagBit19, 1048576 transformDisabled.
     */
    public int flags;

    @Nullable
    public Drawable placeholderDrawable;

    public int placeholderId;

    @Nullable
    public Drawable fallbackDrawable;

    public int fallbackId;

    public boolean transformationRequired;

    @Nullable
    public Drawable errorDrawable;

    public int errorId;

    /**
     * While true, checkLocked throws, so any mutator called on this instance ends in an
     * IllegalStateException; clone always resets it to false.
     */
    public boolean locked;

    @Nullable
    public Resources.Theme theme;

    /**
     * When true, mutators leave this object as it is and return a changed clone instead.
     */
    public boolean autoClone;

    public boolean flagBit18;

    public boolean flagBit19;

    public boolean transformDisabled;

    public float scaleFactor = 1.0f;

    @NonNull
    public DiskCacheStrategy cacheStrategy = DiskCacheStrategy.DEFAULT;

    @NonNull
    public Priority priority = Priority.NORMAL;

    public boolean memoryCacheable = true;

    /**
     * -1 in both sizes means no override; setOverride stores any pair unchecked, and apply copies
     * width and height together under bit 512.
     */
    public int overrideHeight = -1;

    public int overrideWidth = -1;

    @NonNull
    public Key signature = EmptySignature.INSTANCE;

    /**
     * If apply leaves this false, the transformation map is emptied and bits 2048 and 131072 are
     * cleared; putTransformation sets it back to true.
     */
    public boolean transformationAllowed = true;

    @NonNull
    public Options options = new Options();

    /**
     * Keyed by resource class, so a later transformation for the same class replaces the earlier
     * one; clone and apply copy entries into their own map.
     */
    @NonNull
    public ArrayMap transformations = new ArrayMap<>();

    @NonNull
    public Class<?> resourceClass = Object.class;

    /**
     * putTransformation sets this false; downsampleWith and a disallowing apply set it back to
     * true, and apply copies it along with bit 2048.
     */
    public boolean usesDefaultTransformation = true;

    /**
     * True when the two masks share a bit, e.g. hasFlag(2048 | 4, 4) is true and hasFlag(2048, 4)
     * is false.
     */
    public static boolean hasFlag(int i, int i2) {
        return (i & i2) != 0;
    }

    @CheckResult
    @NonNull
    public T apply(@NonNull ImageLoadOptions<?> imageLoadOptions) {
        // The clone comes back with autoClone false, so the nested call changes the copy and does
        // not clone again.
        if (this.autoClone) {
            return (T) clone().apply(imageLoadOptions);
        }
        // Each field is copied only when the source marks it as set, leaving this object's value
        // in place otherwise.
        if (hasFlag(imageLoadOptions.flags, 2)) {
            this.scaleFactor = imageLoadOptions.scaleFactor;
        }
        if (hasFlag(imageLoadOptions.flags, 262144)) {
            this.flagBit18 = imageLoadOptions.flagBit18;
        }
        if (hasFlag(imageLoadOptions.flags, 1048576)) {
            this.transformDisabled = imageLoadOptions.transformDisabled;
        }
        if (hasFlag(imageLoadOptions.flags, 4)) {
            this.cacheStrategy = imageLoadOptions.cacheStrategy;
        }
        if (hasFlag(imageLoadOptions.flags, 8)) {
            this.priority = imageLoadOptions.priority;
        }
        // A drawable and an id for the same slot exclude each other: taking the source's drawable
        // zeroes the id and clears bit 32, e.g. flags 32 become 0 before the source's 16 is added
        // below.
        if (hasFlag(imageLoadOptions.flags, 16)) {
            this.placeholderDrawable = imageLoadOptions.placeholderDrawable;
            this.placeholderId = 0;
            this.flags &= -33;
        }
        // Runs after the drawable block, so if the source has both bits the id wins and the
        // drawable ends up null.
        if (hasFlag(imageLoadOptions.flags, 32)) {
            this.placeholderId = imageLoadOptions.placeholderId;
            this.placeholderDrawable = null;
            this.flags &= -17;
        }
        if (hasFlag(imageLoadOptions.flags, 64)) {
            this.fallbackDrawable = imageLoadOptions.fallbackDrawable;
            this.fallbackId = 0;
            this.flags &= -129;
        }
        if (hasFlag(imageLoadOptions.flags, 128)) {
            this.fallbackId = imageLoadOptions.fallbackId;
            this.fallbackDrawable = null;
            this.flags &= -65;
        }
        if (hasFlag(imageLoadOptions.flags, 256)) {
            this.memoryCacheable = imageLoadOptions.memoryCacheable;
        }
        if (hasFlag(imageLoadOptions.flags, 512)) {
            this.overrideWidth = imageLoadOptions.overrideWidth;
            this.overrideHeight = imageLoadOptions.overrideHeight;
        }
        if (hasFlag(imageLoadOptions.flags, 1024)) {
            this.signature = imageLoadOptions.signature;
        }
        if (hasFlag(imageLoadOptions.flags, 4096)) {
            this.resourceClass = imageLoadOptions.resourceClass;
        }
        if (hasFlag(imageLoadOptions.flags, 8192)) {
            this.errorDrawable = imageLoadOptions.errorDrawable;
            this.errorId = 0;
            this.flags &= -16385;
        }
        if (hasFlag(imageLoadOptions.flags, 16384)) {
            this.errorId = imageLoadOptions.errorId;
            this.errorDrawable = null;
            this.flags &= -8193;
        }
        if (hasFlag(imageLoadOptions.flags, 32768)) {
            this.theme = imageLoadOptions.theme;
        }
        if (hasFlag(imageLoadOptions.flags, 65536)) {
            this.transformationAllowed = imageLoadOptions.transformationAllowed;
        }
        if (hasFlag(imageLoadOptions.flags, 131072)) {
            this.transformationRequired = imageLoadOptions.transformationRequired;
        }
        // Merges rather than replaces: entries for other resource classes stay, while entries for
        // the same class are overwritten by the source's.
        if (hasFlag(imageLoadOptions.flags, 2048)) {
            this.transformations.putAll(imageLoadOptions.transformations);
            this.usesDefaultTransformation = imageLoadOptions.usesDefaultTransformation;
        }
        if (hasFlag(imageLoadOptions.flags, 524288)) {
            this.flagBit19 = imageLoadOptions.flagBit19;
        }
        // Checked after transformationAllowed and the transformation map have both been merged, so
        // a source that disallows transformations wipes every transformation, including any just
        // copied.
        if (!this.transformationAllowed) {
            this.transformations.clear();
            int i = this.flags;
            this.transformationRequired = false;
            this.flags = i & (-133121);
            this.usesDefaultTransformation = true;
        }
        // Added last, so every bit the source set is present afterwards even where a block above
        // cleared it.
        this.flags |= imageLoadOptions.flags;
        // Option values merge without any flag; source values replace values here for the same
        // option.
        this.options.values.putAll(imageLoadOptions.options.values);
        // Runs after the merge, so a locked instance reports the change through the exception.
        checkLocked();
        return (T) this;
    }

    @Override
    @CheckResult
    public T clone() {
        try {
            // Object.clone copies field references, so drawables, signature, theme and keys are
            // shared with the original; only the two maps are rebuilt below.
            ImageLoadOptions imageLoadOptions = (ImageLoadOptions) super.clone();
            Options options = new Options();
            imageLoadOptions.options = options;
            options.values.putAll(this.options.values);
            ArrayMap arrayMap = new ArrayMap();
            imageLoadOptions.transformations = arrayMap;
            arrayMap.putAll(this.transformations);
            // The copy starts unlocked and without autoClone, so it can be changed in place and
            // the clone-then-call pattern in mutators ends after one step.
            imageLoadOptions.locked = false;
            imageLoadOptions.autoClone = false;
            return (T) imageLoadOptions;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f; drawables,
     * signature and theme use bothNullOrEqual, so two nulls match. Instances that differ only in
     * flags or in the fields this leaves out compare equal.
     */
    public final boolean isEquivalentTo(ImageLoadOptions<?> imageLoadOptions) {
        if (Float.compare(imageLoadOptions.scaleFactor, this.scaleFactor) != 0 || this.placeholderId != imageLoadOptions.placeholderId) {
            return false;
        }
        return Util.bothNullOrEqual(this.placeholderDrawable, imageLoadOptions.placeholderDrawable) && this.fallbackId == imageLoadOptions.fallbackId && Util.bothNullOrEqual(this.fallbackDrawable, imageLoadOptions.fallbackDrawable) && this.errorId == imageLoadOptions.errorId && Util.bothNullOrEqual(this.errorDrawable, imageLoadOptions.errorDrawable) && this.memoryCacheable == imageLoadOptions.memoryCacheable && this.overrideHeight == imageLoadOptions.overrideHeight && this.overrideWidth == imageLoadOptions.overrideWidth && this.transformationRequired == imageLoadOptions.transformationRequired && this.transformationAllowed == imageLoadOptions.transformationAllowed && this.flagBit18 == imageLoadOptions.flagBit18 && this.flagBit19 == imageLoadOptions.flagBit19 && this.cacheStrategy.equals(imageLoadOptions.cacheStrategy) && this.priority == imageLoadOptions.priority && this.options.equals(imageLoadOptions.options) && this.transformations.equals(imageLoadOptions.transformations) && this.resourceClass.equals(imageLoadOptions.resourceClass) && Util.bothNullOrEqual(this.signature, imageLoadOptions.signature) && Util.bothNullOrEqual(this.theme, imageLoadOptions.theme);
    }

    @CheckResult
    @NonNull
    public final T decode(@NonNull Class<?> cls) {
        if (this.autoClone) {
            return (T) clone().decode(cls);
        }
        // Marks the decode class as set with bit 4096 so apply passes it on.
        this.resourceClass = cls;
        this.flags = 4096 | this.flags;
        checkLocked();
        return (T) this;
    }

    @CheckResult
    @NonNull
    public final T diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        if (this.autoClone) {
            return (T) clone().diskCacheStrategy(diskCacheStrategy);
        }
        // Null is rejected before the field is touched, so cacheStrategy stays non-null.
        Preconditions.checkNotNull(diskCacheStrategy);
        this.cacheStrategy = diskCacheStrategy;
        this.flags = 4 | this.flags;
        checkLocked();
        return (T) this;
    }

    @NonNull
    public final ImageLoadOptions downsampleWith(@NonNull DownsampleStrategy downsampleStrategy, @NonNull BitmapTransformation transformation, boolean z) {
        ImageLoadOptions setDownsampleAndTransform;
        if (z) {
            setDownsampleAndTransform = setDownsampleAndTransform(downsampleStrategy, transformation);
        } else {
            setDownsampleAndTransform = setDownsample(downsampleStrategy, transformation);
        }
        // putTransformation cleared this flag, so it is set back to true on the instance actually
        // returned, which may be a clone.
        setDownsampleAndTransform.usesDefaultTransformation = true;
        return setDownsampleAndTransform;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ImageLoadOptions) {
            return isEquivalentTo((ImageLoadOptions) obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        float f = this.scaleFactor;
        char[] cArr = Util.HEX_CHARS;
        return Util.hashCode(Util.hashCode(Util.hashCode(Util.hashCode(Util.hashCode(Util.hashCode(Util.hashCode(Util.hashBoolean(Util.hashBoolean(Util.hashBoolean(Util.hashBoolean((Util.hashBoolean(Util.hashCode(Util.hashCode(Util.hashCode((Float.floatToIntBits(f) + 527) * 31 + this.placeholderId, this.placeholderDrawable) * 31 + this.fallbackId, this.fallbackDrawable) * 31 + this.errorId, this.errorDrawable), this.memoryCacheable) * 31 + this.overrideHeight) * 31 + this.overrideWidth, this.transformationRequired), this.transformationAllowed), this.flagBit18), this.flagBit19), this.cacheStrategy), this.priority), this.options), this.transformations), this.resourceClass), this.signature), this.theme);
    }

    @NonNull
    public final ImageLoadOptions setDownsample(@NonNull DownsampleStrategy downsampleStrategy, @NonNull BitmapTransformation transformation) {
        if (this.autoClone) {
            return clone().setDownsample(downsampleStrategy, transformation);
        }
        Option option = DownsampleStrategy.OPTION;
        Preconditions.checkNotNull(downsampleStrategy);
        setOption(option, downsampleStrategy);
        return transformBitmap(transformation, false);
    }

    @CheckResult
    @NonNull
    public final ImageLoadOptions setDownsampleAndTransform(@NonNull DownsampleStrategy downsampleStrategy, @NonNull BitmapTransformation transformation) {
        if (this.autoClone) {
            return clone().setDownsampleAndTransform(downsampleStrategy, transformation);
        }
        Option option = DownsampleStrategy.OPTION;
        Preconditions.checkNotNull(downsampleStrategy);
        setOption(option, downsampleStrategy);
        return transformBitmap(transformation, true);
    }

    @CheckResult
    @NonNull
    public final ImageLoadOptions setPriorityLow() {
        // Sets priority LOW and bit 8.
        Priority priority = Priority.LOW;
        if (this.autoClone) {
            return clone().setPriorityLow();
        }
        this.priority = priority;
        this.flags |= 8;
        checkLocked();
        return this;
    }

    @CheckResult
    @NonNull
    public final T setSignature(@NonNull Key key) {
        if (this.autoClone) {
            return (T) clone().setSignature(key);
        }
        this.signature = key;
        this.flags |= 1024;
        checkLocked();
        return (T) this;
    }

    @CheckResult
    @NonNull
    public final T skipMemoryCache(boolean z) {
        if (this.autoClone) {
            return (T) clone().skipMemoryCache(true);
        }
        this.memoryCacheable = !z;
        this.flags |= 256;
        checkLocked();
        return (T) this;
    }

    @NonNull
    public final T transformBitmap(@NonNull Transformation<Bitmap> transformation, boolean z) {
        if (this.autoClone) {
            return (T) clone().transformBitmap(transformation, z);
        }
        DrawableTransformation drawableTransformation = new DrawableTransformation(transformation, z);
        putTransformation(Bitmap.class, transformation, z);
        putTransformation(Drawable.class, drawableTransformation, z);
        putTransformation(BitmapDrawable.class, drawableTransformation.asBitmapDrawable(), z);
        putTransformation(GifDrawable.class, new GifDrawableTransformation(transformation), z);
        checkLocked();
        return (T) this;
    }

    @CheckResult
    @NonNull
    public final ImageLoadOptions dontTransform() {
        if (this.autoClone) {
            return clone().dontTransform();
        }
        this.transformDisabled = true;
        this.flags |= 1048576;
        checkLocked();
        return this;
    }

    @CheckResult
    @NonNull
    public final <Y> T setOption(@NonNull Option<Y> option, @NonNull Y y) {
        if (this.autoClone) {
            return (T) clone().setOption(option, y);
        }
        Preconditions.checkNotNull(option);
        Preconditions.checkNotNull(y);
        this.options.values.put(option, y);
        checkLocked();
        return (T) this;
    }

    @NonNull
    public final <Y> T putTransformation(@NonNull Class<Y> cls, @NonNull Transformation<Y> transformation, boolean z) {
        if (this.autoClone) {
            return (T) clone().putTransformation(cls, transformation, z);
        }
        Preconditions.checkNotNull(transformation);
        this.transformations.put(cls, transformation);
        int i = this.flags | 2048;
        this.transformationAllowed = true;
        int i2 = i | 65536;
        this.flags = i2;
        this.usesDefaultTransformation = false;
        // With z false, a required state left by an earlier call stays as it was.
        if (z) {
            this.flags = i2 | 131072;
            this.transformationRequired = true;
        }
        checkLocked();
        return (T) this;
    }

    @CheckResult
    @NonNull
    public final T setOverride(int i, int i2) {
        if (this.autoClone) {
            return (T) clone().setOverride(i, i2);
        }
        this.overrideWidth = i;
        this.overrideHeight = i2;
        this.flags |= 512;
        checkLocked();
        return (T) this;
    }

    @CheckResult
    @NonNull
    public final T setFallback(int i) {
        if (this.autoClone) {
            return (T) clone().setFallback(i);
        }
        this.fallbackId = i;
        int i2 = this.flags | 128;
        this.fallbackDrawable = null;
        this.flags = i2 & (-65);
        checkLocked();
        return (T) this;
    }

    @NonNull
    public final void checkLocked() {
        if (!this.locked) {
            return;
        }
        throw new IllegalStateException("You cannot modify locked T, consider clone()");
    }

    @CheckResult
    @NonNull
    public final T setPlaceholder(int i) {
        if (this.autoClone) {
            return (T) clone().setPlaceholder(i);
        }
        this.placeholderId = i;
        int i2 = this.flags | 32;
        this.placeholderDrawable = null;
        this.flags = i2 & (-17);
        checkLocked();
        return (T) this;
    }

    @CheckResult
    @NonNull
    public final T transform(@NonNull Transformation<Bitmap>... transformationArr) {
        if (transformationArr.length > 1) {
            return transformBitmap(new MultiTransformation(transformationArr), true);
        }
        if (transformationArr.length == 1) {
            return transformBitmap(transformationArr[0], true);
        }
        checkLocked();
        return (T) this;
    }

    @CheckResult
    @NonNull
    public final T setTheme(@Nullable Resources.Theme theme) {
        if (this.autoClone) {
            return (T) clone().setTheme(theme);
        }
        this.theme = theme;
        if (theme != null) {
            this.flags |= 32768;
            return setOption(ResourceOptions.THEME, theme);
        }
        this.flags &= -32769;
        return clearOption(ResourceOptions.THEME);
    }

    /**
     * Removes only the option value; no flag bit changes.
     */
    public final T clearOption(@NonNull Option<?> option) {
        if (this.autoClone) {
            return clone().clearOption(option);
        }
        this.options.values.remove(option);
        checkLocked();
        return (T) this;
    }
}
