/*
 * Forwards each non-null argument to the wrapped callback and drops null, returning Unit. Its
 * behavior matches NullSafeObserver.
 */
package app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullSafeListener extends Lambda implements Function1 {
    public final Function1<Object, Unit> callback;

    public NullSafeListener(Function1<Object, Unit> callback) {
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
