/*
 * Records the "Event_click_func_audio_contact" analytics event with no parameters. It then hands
 * the host activity and an ActionDispatcher built from the fragment and 1 to
 * AdManager.showInterstitial, and returns Unit as a Kotlin Function0 does.
 */
package app.home.actions;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import ads.nativead.AdManager;
import app.contact.ActionDispatcher;


import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactClickAction extends Lambda implements Function0 {
    public final RingtoneFragment fragment;

    public ContactClickAction(RingtoneFragment ringtoneFragment) {
        super(0);
        this.fragment = ringtoneFragment;
    }

    @Override
    public final Object invoke() {
        RingtoneFragment ringtoneFragment = this.fragment;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(ringtoneFragment.requireContext());
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(requireContext())");
        Bundle bundle = new Bundle();
        // The event is logged before the ad call, so it is recorded whatever showInterstitial then
        // does; the fragment must be attached, or requireActivity below throws
        // IllegalStateException.
        firebaseAnalytics.logEvent("Event_click_func_audio_contact", bundle);
        String tag = AdManager.TAG;
        AdManager adManager = AdManager.Holder.INSTANCE;
        FragmentActivity requireActivity = ringtoneFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        adManager.showInterstitial(requireActivity, new ActionDispatcher(ringtoneFragment, 1));
        return Unit.INSTANCE;
    }
}
