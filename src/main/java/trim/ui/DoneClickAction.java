/*
 * Click action for the fade sheet's done button: it asks the fragment's TrimViewModel to finish
 * the fade edit with true, where the close button passes false, and returns Unit.
 */
package trim.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DoneClickAction extends Lambda implements Function0 {
    public final TrimBottomSheetFragment fragment;

    @Override
    public final Object invoke() {
        int initFlag = TrimBottomSheetFragment.INIT_FLAG;
        this.fragment.getViewModel().finishFadeEdit(true);
        return Unit.INSTANCE;
    }

    public DoneClickAction(TrimBottomSheetFragment trimBottomSheetFragment) {
        super(0);
        this.fragment = trimBottomSheetFragment;
    }
}
