/*
 * Zero-argument callback bound to an AudioOptionsActivity that runs the same two steps as the
 * other ring actions in reverse order: playOrDownload on the view model first, then the
 * "send_change_ring" broadcast.
 */
package com.valledex.daltavia.ui.component.audiooptions;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ApplyRingtoneAction4 extends Lambda implements Function0 {
    public final AudioOptionsActivity owner;

    public ApplyRingtoneAction4(AudioOptionsActivity audioOptionsActivity) {
        super(0);
        this.owner = audioOptionsActivity;
    }

    @Override
    public final Object invoke() {
        int flag = AudioOptionsActivity.DEFAULT_FLAG;
        AudioOptionsActivity audioOptionsActivity = this.owner;
        // Playback or download is requested before receivers hear of the change, so they may see
        // work already under way.
        audioOptionsActivity.getViewModel().playOrDownload(audioOptionsActivity);
        audioOptionsActivity.sendBroadcast(new Intent("send_change_ring"));
        return Unit.INSTANCE;
    }
}
