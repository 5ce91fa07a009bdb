/*
 * No-argument Kotlin function that starts the premium screen from the given mix activity with an
 * explicit intent and returns Unit.
 */
package app.mix;

import android.content.Intent;

import com.valledex.daltavia.ui.component.mix.MixActivity;
import com.valledex.daltavia.ui.component.premium.PremiumActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class OpenPremiumAction extends Lambda implements Function0 {
    public final MixActivity activity;

    public OpenPremiumAction(MixActivity activity) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MixActivity activity = this.activity;
        activity.startActivity(new Intent(activity, PremiumActivity.class));
        return Unit.INSTANCE;
    }
}
