package app.merge;

import androidx.constraintlayout.widget.Group;

import app.util.ViewUtils;

import com.valledex.daltavia.ui.component.merge.MergeActivity;

/**
 * same as TrimToggleAction, except that outside trim mode and when not busy it finishes the
 * activity instead of showing an interstitial.
 */
public final class TrimToggleOrExitAction extends kg.m_2 implements jg.l_2 {
    public final MergeActivity activity;

    @Override
    public final Object invoke(Object obj) {
        if (!((Boolean) obj).booleanValue()) {
            int index = MergeActivity.INITIAL_INDEX;
            MergeActivity activity = this.activity;
            Group groupShowOnTrimActive = activity.getBinding().groupShowOnTrimActive;
            kg.l_2.e(groupShowOnTrimActive, "binding.groupShowOnTrimActive");
            // leaving trim mode restores the effects snapshot first, then shows the normal
            // controls and turns trim off.
            if (ViewUtils.isVisible(groupShowOnTrimActive)) {
                MergeActivity.restoreEffectsSnapshot(activity);
                Group groupHideOnTrimActive = activity.getBinding().groupHideOnTrimActive;
                kg.l_2.e(groupHideOnTrimActive, "binding.groupHideOnTrimActive");
                ViewUtils.visible(groupHideOnTrimActive);
                Group groupShowOnTrimActive2 = activity.getBinding().groupShowOnTrimActive;
                kg.l_2.e(groupShowOnTrimActive2, "binding.groupShowOnTrimActive");
                ViewUtils.gone(groupShowOnTrimActive2);
                activity.getBinding().blockEditor.setTrimMode$app_release(false);
            } else {
                MergeViewModel viewModel = activity.getViewModel();
                // when busy it asks for confirmation instead of finishing.
                if (viewModel.isBusy) {
                    MergeActivity.showConfirmDialog(activity);
                } else {
                    activity.finish();
                }
            }
        }
        return xf.z_2.a;
    }

    public TrimToggleOrExitAction(MergeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
