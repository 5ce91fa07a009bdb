package app.util

import android.view.View

/** Kotlin form of ViewUtils.dpToPx for the custom views. */
fun View.dpToPx(value: Number): Float = ViewUtils.dpToPx(this, value)
