/*
 * Passes every non-null value to the wrapped callback and ignores null, returning Unit either way;
 * observeNonNull uses it to filter LiveData emissions.
 */
package app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullSafeObserver extends Lambda implements Function1 {
    public final Function1<Object, Unit> callback;

    public NullSafeObserver(Function1<Object, Unit> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        if (obj != null) {
            this.callback.invoke(obj);
        }
        return Unit.INSTANCE;
    }
}
