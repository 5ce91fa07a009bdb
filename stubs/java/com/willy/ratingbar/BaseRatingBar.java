// Stand-in for com.willy.ratingbar.BaseRatingBar (ScaleRatingBar library): a row of star images rated by touch; the
// change listener gets the new rating and whether the user made it.
package com.willy.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {

        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private final List<ImageView> stars = new ArrayList<>();
    private int numStars = 5;
    private float stepSize = 1f;
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // Reads the library's srb_* attributes that the app's layout may set, when the app declares them.
    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        numStars = (int) attrFloat(attrs, "srb_numStars", numStars);
        stepSize = attrFloat(attrs, "srb_stepSize", stepSize);
        int starWidth = (int) attrFloat(attrs, "srb_starWidth", LayoutParams.WRAP_CONTENT);
        int starHeight = (int) attrFloat(attrs, "srb_starHeight", LayoutParams.WRAP_CONTENT);
        int starPadding = (int) attrFloat(attrs, "srb_starPadding", 0);
        Drawable empty = attrDrawable(attrs, "srb_drawableEmpty", android.R.drawable.star_big_off);
        Drawable filled = attrDrawable(attrs, "srb_drawableFilled", android.R.drawable.star_big_on);
        for (int i = 0; i < numStars; i++) {
            ImageView star = new ImageView(context);
            star.setPadding(starPadding, starPadding, starPadding, starPadding);
            star.setImageDrawable(new LayerDrawable(new Drawable[]{
                    empty.getConstantState().newDrawable().mutate(),
                    new ClipDrawable(filled.getConstantState().newDrawable().mutate(), Gravity.START,
                            ClipDrawable.HORIZONTAL)}));
            addView(star, new LayoutParams(starWidth, starHeight));
            stars.add(star);
        }
        setRating(attrFloat(attrs, "srb_rating", 0), false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                setRating(ratingAt(event.getX()), true);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    // The star under x counts with the part of it left of x, rounded up to the step size.
    private float ratingAt(float x) {
        for (int i = 0; i < stars.size(); i++) {
            ImageView star = stars.get(i);
            if (x < star.getRight()) {
                float part = star.getWidth() > 0 ? (x - star.getLeft()) / star.getWidth() : 1f;
                part = Math.max(0f, Math.min(1f, part));
                float steps = (float) Math.ceil(part / stepSize);
                return i + Math.min(1f, steps * stepSize);
            }
        }
        return numStars;
    }

    private void setRating(float rating, boolean fromUser) {
        rating = Math.max(0f, Math.min(numStars, rating));
        boolean changed = rating != this.rating;
        this.rating = rating;
        for (int i = 0; i < stars.size(); i++) {
            float part = Math.max(0f, Math.min(1f, rating - i));
            stars.get(i).setImageLevel((int) (part * 10000));
        }
        if (changed && onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, rating, fromUser);
        }
    }

    private float attrFloat(AttributeSet attrs, String name, float defaultValue) {
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (attrs == null || id == 0) {
            return defaultValue;
        }
        TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{id});
        try {
            if (!array.hasValue(0)) {
                return defaultValue;
            }
            return name.endsWith("Width") || name.endsWith("Height") || name.endsWith("Padding")
                    ? array.getDimensionPixelSize(0, (int) defaultValue) : array.getFloat(0, defaultValue);
        } finally {
            array.recycle();
        }
    }

    private Drawable attrDrawable(AttributeSet attrs, String name, int defaultResource) {
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (attrs != null && id != 0) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{id});
            try {
                Drawable drawable = array.getDrawable(0);
                if (drawable != null) {
                    return drawable;
                }
            } finally {
                array.recycle();
            }
        }
        return getContext().getDrawable(defaultResource);
    }
}
