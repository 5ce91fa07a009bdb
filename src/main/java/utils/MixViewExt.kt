package utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** A one-off signal observed by the mix screen: the action takes no value. */
fun <T> LifecycleOwner.observeNonNullAction(liveData: LiveData<T>, action: () -> Unit) = observeEvent(liveData, action)
