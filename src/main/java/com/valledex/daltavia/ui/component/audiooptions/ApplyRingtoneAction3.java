/*
 * Zero-argument callback bound to an AudioOptionsActivity; when invoked it broadcasts
 * "send_change_ring" and afterwards has the activity's view model play or download the current
 * audio, using the activity as context.
 */
package com.valledex.daltavia.ui.component.audiooptions;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ApplyRingtoneAction3 extends Lambda implements Function0 {
    public final AudioOptionsActivity owner;

    public ApplyRingtoneAction3(AudioOptionsActivity audioOptionsActivity) {
        super(0);
        this.owner = audioOptionsActivity;
    }

    @Override
    public final Object invoke() {
        // The action string is the only content of the broadcast, and the result is always Unit.
        Intent intent = new Intent("send_change_ring");
        AudioOptionsActivity audioOptionsActivity = this.owner;
        audioOptionsActivity.sendBroadcast(intent);
        audioOptionsActivity.getViewModel().playOrDownload(audioOptionsActivity);
        return Unit.INSTANCE;
    }
}
