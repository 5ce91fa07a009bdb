package utils

import android.view.View
import app.util.ViewUtils

// The Kotlin screens call app.util.ViewUtils' statics as extensions of View.

fun View.setThrottledClickListener(onClick: () -> Any?) = ViewUtils.setThrottledClickListener(this, onClick)

fun View.visible() = ViewUtils.visible(this)

fun View.gone() = ViewUtils.gone(this)
