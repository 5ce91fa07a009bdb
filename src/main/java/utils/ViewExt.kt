package utils

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.util.ViewUtils

/** Kotlin forms of app.util.ViewUtils and the LiveData observers that the Kotlin screens call. */
fun View.gone() = ViewUtils.gone(this)

fun View.visible() = ViewUtils.visible(this)

fun View.setThrottledClickListener(action: () -> Unit) = ViewUtils.setThrottledClickListener(this, action)

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (T) -> Unit) =
    liveData.observe(this) { it?.let(action) }

fun <T> LifecycleOwner.observeNonNull(liveData: LiveData<T>, action: (T) -> Unit) = observe(liveData, action)

/** A one-off signal: the action takes no value. */
fun <T> LifecycleOwner.observeEvent(liveData: LiveData<T>, action: () -> Unit) =
    liveData.observe(this) { if (it != null) action() }
