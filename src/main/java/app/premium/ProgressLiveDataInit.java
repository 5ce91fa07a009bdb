/*
 * Zero-argument factory that returns a fresh, empty MutableLiveData on each invoke; its shared
 * INSTANCE serves as a LazyKt.lazy initializer in PremiumViewModel.
 */
package app.premium;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ProgressLiveDataInit extends Lambda implements Function0 {
    public static final ProgressLiveDataInit INSTANCE = new ProgressLiveDataInit();

    public ProgressLiveDataInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData<>();
    }
}
