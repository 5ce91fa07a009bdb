package utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** The LiveData observers that the Kotlin screens call (the view helpers are in ViewExtensions.kt). */

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (T) -> Unit) =
    liveData.observe(this) { it?.let(action) }

fun <T> LifecycleOwner.observeNonNull(liveData: LiveData<T>, action: (T) -> Unit) = observe(liveData, action)

/** A one-off signal: the action takes no value. */
fun <T> LifecycleOwner.observeEvent(liveData: LiveData<T>, action: () -> Unit) =
    liveData.observe(this) { if (it != null) action() }
