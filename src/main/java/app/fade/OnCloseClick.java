/*
 * Close-button action that sets the shared MixViewModel's mutableEnabled to false without copying
 * fadeIn or fadeOut back, so the selected effect keeps its previous fades.
 */
package app.fade;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnCloseClick extends Lambda implements Function0 {

    public final FadeBottomSheetFragment fragment;

    public OnCloseClick(FadeBottomSheetFragment fadeBottomSheetFragment) {
        super(0);
        this.fragment = fadeBottomSheetFragment;
    }

    @Override
    public final Object invoke() {
        int i = FadeBottomSheetFragment.DEFAULT_VALUE;
        Boolean bool = Boolean.FALSE;
        this.fragment.getViewModel().mutableEnabled.setValue(bool);
        return Unit.INSTANCE;
    }
}
