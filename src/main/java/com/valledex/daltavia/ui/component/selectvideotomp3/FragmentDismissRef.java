/*
 * Function reference bound to a SelectVideoActivity that closes its folder list dialog through
 * dismissSelectDialog, which does nothing when the dialog is not attached. The activity runs it on
 * each refreshSignal emission.
 */
package com.valledex.daltavia.ui.component.selectvideotomp3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FragmentDismissRef extends FunctionReferenceImpl implements Function0 {
    public FragmentDismissRef(Object receiver) {
        super(0, receiver, SelectVideoActivity.class, "fragmentDismiss", "fragmentDismiss()V", 0);
    }

    @Override
    public final Object invoke() {
        SelectVideoActivity.dismissSelectDialog((SelectVideoActivity) this.receiver);

        return Unit.INSTANCE;
    }
}
