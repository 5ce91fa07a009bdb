/*
 * Logs the "Event_click_func_audio_alarm" analytics event with an empty parameter bundle. It then
 * asks the single AdManager instance to show an interstitial on the fragment's host activity,
 * passing an EventDispatcher built from the same fragment and the value 5.
 */
package app.home.actions;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import ads.nativead.AdManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlarmClickAction extends Lambda implements Function0 {
    public final RingtoneFragment fragment;

    public AlarmClickAction(RingtoneFragment ringtoneFragment) {
        super(0);
        this.fragment = ringtoneFragment;
    }

    @Override
    public final Object invoke() {
        RingtoneFragment ringtoneFragment = this.fragment;
        // requireContext and requireActivity throw IllegalStateException when the fragment is
        // detached, so invoke must run only while it is attached; nothing is cached between calls.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(ringtoneFragment.requireContext());
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(requireContext())");
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("Event_click_func_audio_alarm", bundle);
        String tag = AdManager.TAG;
        AdManager adManager = AdManager.Holder.INSTANCE;
        FragmentActivity requireActivity = ringtoneFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        adManager.showInterstitial(requireActivity, new com.applovin.exoplayer2.text.EventDispatcher(ringtoneFragment, 5));
        return Unit.INSTANCE;
    }
}
