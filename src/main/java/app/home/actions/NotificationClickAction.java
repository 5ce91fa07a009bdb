/*
 * Sends the "Event_click_func_audio_notification" analytics event with an empty bundle. It then
 * calls AdManager.showInterstitial with the host activity and an o_2 built from the fragment and
 * 3, and returns Unit.INSTANCE.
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

public final class NotificationClickAction extends Lambda implements Function0 {
    public final RingtoneFragment fragment;

    public NotificationClickAction(RingtoneFragment ringtoneFragment) {
        super(0);
        this.fragment = ringtoneFragment;
    }

    @Override
    public final Object invoke() {
        RingtoneFragment ringtoneFragment = this.fragment;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(ringtoneFragment.requireContext());
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(requireContext())");
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("Event_click_func_audio_notification", bundle);
        String tag = AdManager.TAG;
        AdManager adManager = AdManager.Holder.INSTANCE;
        // requireActivity, like requireContext above, throws IllegalStateException if the fragment
        // is not attached when this runs; the event is logged before the ad call in either case.
        FragmentActivity requireActivity = ringtoneFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        adManager.showInterstitial(requireActivity, new com.applovin.exoplayer2.i.o_2(ringtoneFragment, 3));
        return Unit.INSTANCE;
    }
}
