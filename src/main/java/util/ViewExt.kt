package util

import android.view.View
import app.util.ViewUtils

// Kotlin forms of the app's view helpers (app.util.ViewUtils), as the Kotlin screens call them.

fun View.gone() = ViewUtils.gone(this)

fun View.visible() = ViewUtils.visible(this)

/** Repeat clicks within a second are ignored, as ViewUtils.setThrottledClickListener does. */
fun View.setThrottledClickListener(onClick: () -> Any?) = ViewUtils.setThrottledClickListener(this, onClick)
