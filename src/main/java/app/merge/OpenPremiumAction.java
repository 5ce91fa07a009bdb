/*
 * Zero-argument Kotlin function that opens PremiumActivity when invoked and returns Unit. The
 * merge activity serves as the Context both for building the Intent and for starting it.
 */
package app.merge;

import android.content.Context;
import android.content.Intent;

import com.valledex.daltavia.ui.component.merge.MergeActivity;
import com.valledex.daltavia.ui.component.premium.PremiumActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenPremiumAction extends Lambda implements Function0 {
    public final MergeActivity activity;

    public OpenPremiumAction(MergeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Context context = this.activity;
        context.startActivity(new Intent(context, PremiumActivity.class));
        return Unit.INSTANCE;
    }
}
