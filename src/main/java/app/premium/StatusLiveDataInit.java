/*
 * Creates a fresh, empty MutableLiveData per invoke; the shared INSTANCE is the LazyKt.lazy
 * initializer for one PremiumViewModel value.
 */
package app.premium;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class StatusLiveDataInit extends Lambda implements Function0 {
    public static final StatusLiveDataInit INSTANCE = new StatusLiveDataInit();

    public StatusLiveDataInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData<>();
    }
}
