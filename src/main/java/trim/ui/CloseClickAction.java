/*
 * Click action for the fade sheet's close button: it asks the fragment's TrimViewModel to finish
 * the fade edit with false and returns Unit, as Function0 requires.
 */
package trim.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class CloseClickAction extends Lambda implements Function0 {
    public final TrimBottomSheetFragment fragment;

    @Override
    public final Object invoke() {
        int initFlag = TrimBottomSheetFragment.INIT_FLAG;
        this.fragment.getViewModel().finishFadeEdit(false);
        return Unit.INSTANCE;
    }

    public CloseClickAction(TrimBottomSheetFragment trimBottomSheetFragment) {
        super(0);
        this.fragment = trimBottomSheetFragment;
    }
}
