/*
 * Kotlin no-argument function that finishes the captured merge activity when invoked, so dialog or
 * ad callbacks that take a Function0 can close the screen; returns Unit.
 */
package app.merge;

import com.valledex.daltavia.ui.component.merge.MergeActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FinishActivityAction extends Lambda implements Function0 {
    public final MergeActivity activity;

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public FinishActivityAction(MergeActivity mergeActivity) {
        super(0);
        this.activity = mergeActivity;
    }
}
