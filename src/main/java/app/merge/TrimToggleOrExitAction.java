/*
 * Handles false the same way as TrimToggleAction: it leaves trim mode when the trim group is
 * showing, and otherwise confirms while the view model is busy. The idle case here finishes the
 * activity directly instead of going through an interstitial; true is ignored.
 */
package app.merge;

import androidx.constraintlayout.widget.Group;

import app.util.ViewUtils;

import com.valledex.daltavia.ui.component.merge.MergeActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TrimToggleOrExitAction extends Lambda implements Function1 {
    public final MergeActivity activity;

    @Override
    public final Object invoke(Object obj) {
        if (!((Boolean) obj).booleanValue()) {
            int index = MergeActivity.INITIAL_INDEX;
            MergeActivity activity = this.activity;
            Group groupShowOnTrimActive = activity.getBinding().groupShowOnTrimActive;
            Intrinsics.checkNotNullExpressionValue(groupShowOnTrimActive, "binding.groupShowOnTrimActive");
            if (ViewUtils.isVisible(groupShowOnTrimActive)) {
                // Leaving trim mode restores the saved effects first, then swaps the two groups
                // and finally clears the editor's trim mode.
                MergeActivity.restoreEffectsSnapshot(activity);
                Group groupHideOnTrimActive = activity.getBinding().groupHideOnTrimActive;
                Intrinsics.checkNotNullExpressionValue(groupHideOnTrimActive, "binding.groupHideOnTrimActive");
                ViewUtils.visible(groupHideOnTrimActive);
                Group groupShowOnTrimActive2 = activity.getBinding().groupShowOnTrimActive;
                Intrinsics.checkNotNullExpressionValue(groupShowOnTrimActive2, "binding.groupShowOnTrimActive");
                ViewUtils.gone(groupShowOnTrimActive2);
                activity.getBinding().blockEditor.setTrimMode$app_release(false);
            } else {
                MergeViewModel viewModel = activity.getViewModel();
                // The busy check decides between asking for confirmation and closing the screen at
                // once.
                if (viewModel.isBusy) {
                    MergeActivity.showConfirmDialog(activity);
                } else {
                    activity.finish();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public TrimToggleOrExitAction(MergeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
