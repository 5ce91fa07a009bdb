/*
 * A no-argument callback that starts the premium screen from the trim activity with an explicit
 * intent, without finishing the trim activity, and returns Unit.
 */
package app.trim;

import android.content.Intent;

import com.valledex.daltavia.ui.component.premium.PremiumActivity;
import com.valledex.daltavia.ui.component.trim.TrimActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenPremiumAction extends Lambda<Object> implements Function0<Object> {
    public final TrimActivity this$0;

    public OpenPremiumAction(TrimActivity trimActivity) {
        super(0);
        this$0 = trimActivity;
    }

    @Override
    public final Object invoke() {
        this$0.startActivity(new Intent(this$0, PremiumActivity.class));
        return Unit.INSTANCE;
    }
}
