/*
 * Applies the choice made in the set-as dialog. Alarm, notification and ringtone each store the
 * matching RingtoneManager type in the view model. If the app may write system settings, they then
 * broadcast send_change_ring and call setAsRingtone; otherwise they show showAllowDialog instead.
 * The contact option builds an Item from the clicked video and hands it, inside a v_2, to the
 * interstitial ad manager. The dialog is dismissed whichever option was chosen.
 */
package converter;

import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import android.media.RingtoneManager;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.data.model.ItemVideo;
import com.valledex.daltavia.ui.component.convertaudio.ConvertAudioActivity;

import ads.nativead.AdManager;
import kotlin.Unit;
import app.databinding.DialogSetAsRingtoneBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RingtoneOptionAction extends Lambda implements Function0 {
    public final DialogSetAsRingtoneBinding binding;
    public final ConvertAudioActivity activity;
    public final AlertDialog dialog;

    public RingtoneOptionAction(DialogSetAsRingtoneBinding ringtoneOptionBinding, ConvertAudioActivity convertAudioActivity, AlertDialog alertDialog) {
        super(0);
        this.binding = ringtoneOptionBinding;
        this.activity = convertAudioActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final Object invoke() {
        // getCheckedRadioButtonId returns -1 when nothing is checked, which falls to default and
        // only dismisses the dialog.
        int checkedRadioButtonId = this.binding.radioGroup.getCheckedRadioButtonId();
        ConvertAudioActivity activity = this.activity;
        switch (checkedRadioButtonId) {
            case R.id.rbAlarm:
                {
                    // Stored before the permission check, so the type is kept even when the allow
                    // dialog is shown.
                    activity.getViewModel().ringtoneType = RingtoneManager.TYPE_ALARM;
                    // Settings.System.canWrite reports whether the app holds the write-settings
                    // permission.
                    if (!Settings.System.canWrite(activity.getApplicationContext())) {
                        activity.showAllowDialog(activity);
                        break;
                    }
                    activity.sendBroadcast(new Intent("send_change_ring"));
                    activity.getViewModel().setAsRingtone(activity);
                    break;
                }
            case R.id.rbContact:
                {
                    ItemVideo video = activity.getViewModel().getClickedItem();
                    // Id 0 plus the video's title, path, uri, duration and size.
                    Item item = new Item(0L, video.getTitle(), video.getUrl(), video.getUri(), video.getDuration(),
                            video.getSize());
                    AdManager.Holder.INSTANCE.showInterstitial(activity, new com.applovin.exoplayer2.analytics.v_2(3, activity, item));
                    break;
                }
            case R.id.rbNotify:
                {
                    activity.getViewModel().ringtoneType = RingtoneManager.TYPE_NOTIFICATION;
                    if (!Settings.System.canWrite(activity.getApplicationContext())) {
                        activity.showAllowDialog(activity);
                        break;
                    }
                    activity.sendBroadcast(new Intent("send_change_ring"));
                    activity.getViewModel().setAsRingtone(activity);
                    break;
                }
            case R.id.rbRingtone:
                {
                    activity.getViewModel().ringtoneType = RingtoneManager.TYPE_RINGTONE;
                    if (!Settings.System.canWrite(activity.getApplicationContext())) {
                        activity.showAllowDialog(activity);
                        break;
                    }
                    activity.sendBroadcast(new Intent("send_change_ring"));
                    activity.getViewModel().setAsRingtone(activity);
                    break;
                }
            default:
                break;
        }
        // Reached after every branch, including the permission prompt and the unchecked case.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
