/*
 * Acts on the radio button checked in the set-as dialog and then always dismisses the dialog. The
 * alarm, notification and ringtone choices each store a type in ringtoneType. If the app may write
 * system settings, each then broadcasts send_change_ring and calls setRingtone; otherwise each
 * shows the write-settings dialog, and the stored type stays in the view model. The contact choice
 * copies itemClickMore into an Item and shows an interstitial with a listener built around that
 * item.
 */
package app.ringtone.scan;

import android.content.Intent;
import android.provider.Settings;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.data.model.ItemOutput;
import com.valledex.daltavia.ui.component.output.OutputActivity;

import app.databinding.DialogSetAsRingtoneBinding;
import ads.nativead.AdManager;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.appcompat.app.AlertDialog;

public final class RingtoneChoiceAction extends Lambda implements Function0 {
    public final DialogSetAsRingtoneBinding binding;
    public final OutputActivity activity;
    public final AlertDialog dialog;

    @Override
    public final Object invoke() {
        OutputActivity context = activity;
        switch (binding.radioGroup.getCheckedRadioButtonId()) {
            case R.id.rbAlarm: {
                // Alarm, notification and ringtone pass 3, 2 and 1 to the same converter. The type
                // is stored before the permission check, so it is kept even when permission is
                // missing.
                context.getViewModel().ringtoneType = androidx.appcompat.widget.o_2.x(3);
                // canWrite reports the WRITE_SETTINGS grant. Without it setRingtone isn't called
                // here and the permission dialog opens instead.
                if (!Settings.System.canWrite(context.getApplicationContext())) {
                    OutputActivity.showWriteSettingsDialog(context);
                } else {
                    Intent intent = new Intent("send_change_ring");
                    context.sendBroadcast(intent);
                    context.getViewModel().setRingtone(context);
                }
                break;
            }
            case R.id.rbContact: {
                ItemOutput itemOutput = context.getViewModel().getItemClickMore();
                // The id is 0, and title, path, URI, duration and size are copied straight from
                // the output item.
                Item item = new Item(0L, itemOutput.getTitle(), itemOutput.getUrl(), itemOutput.getUri(), itemOutput.getDuration(), itemOutput.getSize());
                AdManager manager = AdManager.Holder.INSTANCE;
                // The contact step is deferred to this listener, which receives the activity and
                // the new item and is handed to showInterstitial.
                AdManager.InterstitialAdClosedListener callback = new home.CallbackAction(1, context, item);
                manager.showInterstitial(context, callback);
                break;
            }
            case R.id.rbNotify: {
                context.getViewModel().ringtoneType = androidx.appcompat.widget.o_2.x(2);
                if (!Settings.System.canWrite(context.getApplicationContext())) {
                    OutputActivity.showWriteSettingsDialog(context);
                } else {
                    Intent intent = new Intent("send_change_ring");
                    context.sendBroadcast(intent);
                    context.getViewModel().setRingtone(context);
                }
                break;
            }
            case R.id.rbRingtone: {
                context.getViewModel().ringtoneType = androidx.appcompat.widget.o_2.x(1);
                if (!Settings.System.canWrite(context.getApplicationContext())) {
                    OutputActivity.showWriteSettingsDialog(context);
                } else {
                    Intent intent = new Intent("send_change_ring");
                    context.sendBroadcast(intent);
                    context.getViewModel().setRingtone(context);
                }
                break;
            }
            // An unchecked group reports -1, which lands here, so only the dismiss below runs.
            default:
                break;
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public RingtoneChoiceAction(DialogSetAsRingtoneBinding binding, OutputActivity activity, AlertDialog dialog) {
        super(0);
        this.binding = binding;
        this.activity = activity;
        this.dialog = dialog;
    }

}
