/*
 * A shared Boolean callback that ignores its argument and returns Unit. The unboxing only throws
 * when the argument is null or not a Boolean.
 */
package app.trim;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanAction extends Lambda<Object> implements Function1<Object, Object> {
    public static final NoOpBooleanAction instance = new NoOpBooleanAction();

    public NoOpBooleanAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object bool) {
        ((Boolean) bool).booleanValue();
        return Unit.INSTANCE;
    }
}
