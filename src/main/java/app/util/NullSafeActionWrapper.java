package app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs the action only when a non-null value arrives, and ignores the value.
 */
public final class NullSafeActionWrapper extends Lambda implements Function1 {
    public final qg.f_2<Unit> action;

    public NullSafeActionWrapper(kg.j_2 reference) {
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
