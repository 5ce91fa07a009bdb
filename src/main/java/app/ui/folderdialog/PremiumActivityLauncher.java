/*
 * A zero-argument Kotlin function object, where super(0) declares that arity to match Function0.
 * Calling invoke starts PremiumActivity from the SelectVideoActivity given at construction, then
 * returns Unit so it can serve as a Kotlin () -> Unit callback.
 */
package app.ui.folderdialog;

import android.content.Intent;

import com.valledex.daltavia.ui.component.premium.PremiumActivity;
import com.valledex.daltavia.ui.component.selectvideotomp3.SelectVideoActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PremiumActivityLauncher extends Lambda implements Function0 {

    public final SelectVideoActivity activity;

    public PremiumActivityLauncher(SelectVideoActivity selectVideoActivity) {
        super(0);
        this.activity = selectVideoActivity;
    }

    @Override
    public final Object invoke() {
        SelectVideoActivity activity = this.activity;
        activity.startActivity(new Intent(this.activity, PremiumActivity.class));
        return Unit.INSTANCE;
    }
}
