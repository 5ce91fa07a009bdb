/*
 * Kotlin no-argument callback that finishes the captured MixActivity when invoked and returns
 * Unit. The activity is fixed at construction, so each instance is bound to one screen.
 */
package app.mix;

import com.valledex.daltavia.ui.component.mix.MixActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda
        implements Function0 {
    public final MixActivity activity;

    public FinishActivityAction(MixActivity mixActivity) {
        super(0);
        this.activity = mixActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
