/*
 * Adapts a no-argument function reference to a one-argument Kotlin function. A non-null argument
 * triggers the action, null does nothing, and Unit is returned either way.
 */
package app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KFunction;
import kotlin.jvm.internal.FunctionReference;

public final class NullSafeActionWrapper extends Lambda implements Function1 {
    public final KFunction<Unit> action;

    public NullSafeActionWrapper(FunctionReference reference) {
        super(1);
        this.action = reference;
    }

    @Override
    public final Object invoke(Object obj) {
        if (obj != null) {
            ((Function0) this.action).invoke();
        }
        return Unit.INSTANCE;
    }
}
