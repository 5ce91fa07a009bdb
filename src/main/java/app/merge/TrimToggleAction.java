/*
 * Single-argument callback that acts only when given false. If the trim-active group is showing,
 * it leaves trim mode. It restores the effects snapshot, shows the normal group, hides the trim
 * group and turns off the editor's trim mode. Outside trim mode, a busy view model gets a
 * confirmation dialog. When idle, it shows an interstitial whose callback is an
 * ActivityCallbackAlt built with the activity and 4.
 */
package app.merge;

import androidx.constraintlayout.widget.Group;

import ads.nativead.AdManager;

import app.ringtone.support.ActivityCallbackAlt;
import app.util.ViewUtils;

import com.valledex.daltavia.ui.component.merge.MergeActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TrimToggleAction extends Lambda implements Function1 {
    public final MergeActivity activity;

    @Override
    public final Object invoke(Object obj) {
        // true does nothing; a null or non-Boolean argument throws.
        if (!((Boolean) obj).booleanValue()) {
            int index = MergeActivity.INITIAL_INDEX;
            MergeActivity activity = this.activity;
            Group groupShowOnTrimActive = activity.getBinding().groupShowOnTrimActive;
            Intrinsics.checkNotNullExpressionValue(groupShowOnTrimActive, "binding.groupShowOnTrimActive");
            // Trim mode is read from groupShowOnTrimActive's visibility rather than from a stored
            // flag, so the two groups must stay in opposite visibility.
            if (ViewUtils.isVisible(groupShowOnTrimActive)) {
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
                // While isBusy is set, no ad is shown; the confirm dialog is shown instead.
                if (viewModel.isBusy) {
                    MergeActivity.showConfirmDialog(activity);
                } else {
                    String tag = AdManager.TAG;
                    ActivityCallbackAlt activityCallbackAlt = new ActivityCallbackAlt(activity, 4);
                    AdManager.Holder.INSTANCE.showInterstitial(activity, activityCallbackAlt);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public TrimToggleAction(MergeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
