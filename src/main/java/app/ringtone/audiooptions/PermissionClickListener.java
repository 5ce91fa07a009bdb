/*
 * Click listener that dispatches on kind, with owner and extra as captured objects whose types
 * must match the casts for that kind. Kind 0 hands a ContactAction to the activity's
 * runWithFreeCountOrAd together with the ad helper. Kind 1 sets playback speed to 1.25x and
 * highlights its label. Any other kind resets the phone-state switch and requests phone
 * permissions under request code 12.
 */
package app.ringtone.audiooptions;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.valledex.daltavia.ui.component.audiooptions.AudioOptionsActivity;
import com.valledex.daltavia.ui.component.audiooptions.ContactAction;

import app.databinding.ToggleItemBinding;
import app.databinding.SpeedSheetBinding;

import kotlin.jvm.internal.Intrinsics;

import speedcontrol.ui.SpeedControlHandler;

import app.util.ScopedStorageHelper;
import app.util.WatchAdUtils;

public final class PermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object extra;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AudioOptionsActivity this$0 = (AudioOptionsActivity) this.owner;
                WatchAdUtils watchAdUtils = (WatchAdUtils) this.extra;
                int i = AudioOptionsActivity.classInit;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(watchAdUtils, "$watchAdUtils");
                // Unlike the ringtone buttons, this path has no write-settings check before the
                // action is handed on.
                this$0.runWithFreeCountOrAd(watchAdUtils, new ContactAction(this$0));
                return;
            }

            case 1: {
                SpeedControlHandler this$0 = (SpeedControlHandler) this.owner;
                SpeedSheetBinding this_with = (SpeedSheetBinding) this.extra;
                int i = SpeedControlHandler.ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                // Sets 1.25x on the view model and highlights that label, matching the 1.5x and
                // 1.0x buttons.
                this$0.getViewModel().setPlaybackSpeed(1.25f);
                TextView tvOneAndQuarterSpeed = this_with.tvOneAndQuarterSpeed;
                Intrinsics.checkNotNullExpressionValue(tvOneAndQuarterSpeed, "tvOneAndQuarterSpeed");
                this$0.highlightSelected(tvOneAndQuarterSpeed);
                return;
            }

            default: {
                ToggleItemBinding this_with = (ToggleItemBinding) this.owner;
                ScopedStorageHelper this$0 = (ScopedStorageHelper) this.extra;
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The switch shows off until the permission result arrives.
                this_with.readPhoneStateSwitch.setSelected(false);
                // Stored before the request, so the result callback can tell this request from
                // code 13.
                this$0.requestCode = 12;
                // ANSWER_PHONE_CALLS exists only from API 26. Older devices request just
                // READ_PHONE_STATE and CALL_PHONE.
                if (Build.VERSION.SDK_INT >= 26) {
                    this$0.requestPermissions(12, new String[]{"android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE", "android.permission.ANSWER_PHONE_CALLS"});
                    return;
                }
                this$0.requestPermissions(12, new String[]{"android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE"});
            }
        }
    }

    public PermissionClickListener(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }
}
