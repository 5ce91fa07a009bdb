/*
 * Click action for the audio ringtone entry. It logs an analytics event, then asks the shared
 * AdManager to show an interstitial. It hands AdManager a callback that opens ringtone category 1
 * sorted by TopRingtonesComparator.
 */
package app.home.actions;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import ads.nativead.AdManager;
import callbacks.FragmentCallbackWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AudioRingtoneClickHandler extends Lambda implements Function0 {
    public final RingtoneFragment fragment;

    @Override
    public Object invoke() {
        Fragment fragment = this.fragment;
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(fragment.requireContext());
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(requireContext())");
        // The event is logged with an empty Bundle, so only the event name is recorded.
        instance.logEvent("Event_click_func_audio_ringtone", new Bundle());
        AdManager adManager = AdManager.Holder.INSTANCE;
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The category opens only from inside the callback given to showInterstitial, so when it
        // runs depends on AdManager.
        adManager.showInterstitial(activity, () -> this.fragment.openCategory(1, new TopRingtonesComparator()));
        return Unit.INSTANCE;
    }

    public AudioRingtoneClickHandler(RingtoneFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
