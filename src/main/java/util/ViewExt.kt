package util

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.util.ViewUtils

/** The forms of app.util.ViewUtils and the LiveData observers that the merge picker calls. */
fun gone(view: View) = ViewUtils.gone(view)

fun visible(view: View) = ViewUtils.visible(view)

fun View.setThrottledClickListener(action: () -> Unit) = ViewUtils.setThrottledClickListener(this, action)

fun <T> observeNonNull(owner: LifecycleOwner, liveData: LiveData<T>, action: (T) -> Unit) =
    liveData.observe(owner) { it?.let(action) }

fun <T> observeNonNullWith(owner: LifecycleOwner, liveData: LiveData<T>, action: (T) -> Unit) =
    observeNonNull(owner, liveData, action)

/** A one-off signal: the action takes no value. */
fun <T> observeNonNullAction(owner: LifecycleOwner, liveData: LiveData<T>, action: () -> Unit) =
    liveData.observe(owner) { if (it != null) action() }
