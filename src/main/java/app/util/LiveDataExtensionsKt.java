/*
 * Helpers that observe a LiveData for a lifecycle owner and skip null values. Each one wraps the
 * given function in a null-checking lambda, then in ObserverWrapper, before registering it.
 */
package app.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReference;

public final class LiveDataExtensionsKt {
    public static final void observeNonNull(LifecycleOwner owner, LiveData liveData, Function1 function1) {
        Intrinsics.checkNotNullParameter(owner, "<this>");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        liveData.observe(owner, new ObserverWrapper(new NullSafeObserver(function1)));
    }

    /**
     * The reference is called with no argument, so it must also be a Function0. The emitted value
     * is only tested for null and is never passed on.
     */
    public static final void observeNonNullAction(LifecycleOwner owner, LiveData liveData, FunctionReference reference) {
        Intrinsics.checkNotNullParameter(owner, "<this>");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        liveData.observe(owner, new ObserverWrapper(new NullSafeActionWrapper(reference)));
    }

    public static final void observeNonNullWith(LifecycleOwner owner, LiveData liveData, Function1 function1) {
        Intrinsics.checkNotNullParameter(owner, "<this>");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        liveData.observe(owner, new ObserverWrapper(new NullSafeListener(function1)));
    }
}
