/*
 * A no-argument action that opens the premium screen from the audio-mix activity with an explicit
 * intent, returning Unit as Function0 callers expect.
 */
package app.folder.ui;

import android.content.Intent;

import com.valledex.daltavia.ui.component.premium.PremiumActivity;
import com.valledex.daltavia.ui.component.selectaudiomix.SelectAudioMixActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OpenPremiumAction extends Lambda implements Function0 {
    public final SelectAudioMixActivity activity;

    @Override
    public final Object invoke() {
        // The activity serves as both the intent's context and the screen that starts it.
        activity.startActivity(new Intent(activity, PremiumActivity.class));
        return Unit.INSTANCE;
    }

    public OpenPremiumAction(SelectAudioMixActivity selectAudioMixActivity) {
        super(0);
        this.activity = selectAudioMixActivity;

    }
}
