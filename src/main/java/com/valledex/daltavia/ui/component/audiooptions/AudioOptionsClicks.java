package com.valledex.daltavia.ui.component.audiooptions;

import android.content.Intent;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.valledex.daltavia.data.model.CollectionDetail;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.ui.component.playmusic.PlayMusicActivity;

import java.io.File;
import java.util.ArrayList;

import ads.nativead.AdManager;
import app.ringtone.audiooptions.AudioOptionsViewModel;
import app.ringtone.audiooptions.DownloadMusicRewardCoroutine;
import app.util.WatchAdUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * AudioOptionsActivity's controls, held in the first commit by merged holders whose other kinds belong to other
 * screens; each kind here runs the role of that holder's AudioOptionsActivity branch: 3/5/6 set as ringtone / notification / alarm (SpeedClickListener 0,
 * MergeTrimClickListener 0, AudioOptionsActionListener 0), 4 contact (PermissionClickListener 0); the write-settings result
 * runs ListenerDispatcher 3 itself.
 */
final class AudioOptionsClicks implements View.OnClickListener {
    private final int kind;
    private final AudioOptionsActivity activity;
    private final WatchAdUtils watchAdUtils;

    AudioOptionsClicks(int kind, AudioOptionsActivity activity, WatchAdUtils watchAdUtils) {
        this.kind = kind;
        this.activity = activity;
        this.watchAdUtils = watchAdUtils;
    }

    @Override
    public void onClick(View view) {
        AudioOptionsViewModel vm = activity.getViewModel();
        CollectionDetail detail = vm.selectedDetail.getValue();
        switch (kind) {
            case 3:
                setAs(androidx.appcompat.widget.o_2.x(1));
                return;
            case 4:
                // The track for a contact: back as an Item when picking for one, else the contact screen.
                activity.runWithFreeCountOrAd(watchAdUtils, new ContactAction(activity));
                return;
            case 5:
                setAs(androidx.appcompat.widget.o_2.x(2));
                return;
            case 6:
                setAs(androidx.appcompat.widget.o_2.x(3));
                return;
        }
    }

    /** Set as: the kind is kept, write-settings is asked for when missing, else the free count or the rewarded ad, then the setting. */
    private void setAs(int type) {
        activity.getViewModel().ringtoneType = type;
        if (!Settings.System.canWrite(activity.getApplicationContext())) {
            activity.showWriteSettingsDialog();
            return;
        }
        activity.runWithFreeCountOrAd(watchAdUtils, new ApplyRingtoneAction(activity));
    }
}
