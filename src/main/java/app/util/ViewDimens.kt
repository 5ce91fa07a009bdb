package app.util

import android.view.View

/** dp to pixels for Kotlin views (ViewUtils.dpToPx). */
fun View.dpToPx(dp: Number): Float = ViewUtils.dpToPx(this, dp)
