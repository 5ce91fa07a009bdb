/*
 * Handles a back press on the mix screen and is invoked with a Boolean; when that Boolean is true,
 * it does nothing. Otherwise it picks one outcome, checked in this order. First, it leaves trim
 * mode if the trim controls are showing. Next, it asks to discard if playback is on or any block
 * has a delay. Finally, it either shows an interstitial or finishes the activity, depending on
 * finishOnly.
 */
package app.mix;

import androidx.constraintlayout.widget.Group;

import app.util.ViewUtils;

import com.valledex.daltavia.data.model.AudioMixEffects;
import com.valledex.daltavia.ui.component.mix.MixActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ads.nativead.AdManager;

import actions.ActivityAction;

public final class MixBackPressAction
        extends Lambda
        implements Function1 {
    public final MixActivity activity;
    public final boolean finishOnly;

    public MixBackPressAction(MixActivity mixActivity, boolean bl) {
        super(1);
        this.activity = mixActivity;
        this.finishOnly = bl;
    }

    @Override
    public final Object invoke(Object object) {
        boolean bl = (Boolean) object;
        if (bl) {
            return Unit.INSTANCE;
        }
        MixActivity mixActivity = this.activity;
        Group group = mixActivity.getBinding().groupShowOnTrimActive;
        boolean isVisible = ViewUtils.isVisible(group);
        // A visible trim-only group is the sign that trim mode is active.
        if (isVisible) {
            MixActivity.exitTrimMode(mixActivity);
            Group group2 = mixActivity.getBinding().groupHideOnTrimActive;
            // Both groups are swapped back and the scroll view leaves trim mode, so the normal
            // controls show again.
            ViewUtils.visible(group2);
            Group group3 = mixActivity.getBinding().groupShowOnTrimActive;
            ViewUtils.gone(group3);
            mixActivity.getBinding().mixScrollView.setTrimMode$app_release(false);
        } else if (mixActivity.getViewModel().isPlaying) {
            MixActivity.showDiscardDialog(mixActivity);
        } else {
            List<AudioMixEffects> effects = mixActivity.getBinding().mixScrollView.getBlockViewEffectList$app_release();
            if (!effects.isEmpty()) {
                boolean hasDelay = false;
                for (AudioMixEffects audioMixEffects : effects) {
                    // One block with a non-zero delay is enough; for example, delays 0, 0, 500
                    // show the dialog, while all zeros fall through.
                    if (audioMixEffects.getDelay() != 0L) {
                        hasDelay = true;
                        break;
                    }
                }
                if (hasDelay) {
                    MixActivity.showDiscardDialog(mixActivity);
                    return Unit.INSTANCE;
                }
            }
            // When finishOnly is false, the exit goes through the ad manager with an
            // ActivityAction built from the activity and 6. When it is true, the activity finishes
            // at once.
            if (!this.finishOnly) {
                AdManager adManager = AdManager.Holder.INSTANCE;
                ActivityAction activityAction = new ActivityAction(mixActivity, 6);
                adManager.showInterstitial(mixActivity, activityAction);
            } else {
                mixActivity.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
