/*
 * Zero-argument callback bound to an AudioOptionsActivity; running it broadcasts the
 * "send_change_ring" action and then asks the activity's view model to play or download the
 * current audio, with the activity passed as context.
 */
package com.valledex.daltavia.ui.component.audiooptions;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ApplyRingtoneAction extends Lambda implements Function0 {
    public final AudioOptionsActivity owner;

    public ApplyRingtoneAction(AudioOptionsActivity audioOptionsActivity) {
        super(0);
        this.owner = audioOptionsActivity;
    }

    @Override
    public final Object invoke() {
        // The broadcast goes out before playOrDownload starts, and the call always returns Unit.
        Intent intent = new Intent("send_change_ring");
        AudioOptionsActivity audioOptionsActivity = this.owner;
        audioOptionsActivity.sendBroadcast(intent);
        audioOptionsActivity.getViewModel().playOrDownload(audioOptionsActivity);
        return Unit.INSTANCE;
    }
}
