package app.home.actions;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import ads.nativead.AdManager;


import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler for the contact entry. It records its analytics event, then gives ActionDispatcher
 * to showInterstitial as the follow-up instead of running it here.
 */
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
        // Logged before showInterstitial, so the click is counted whatever the ad call then does.
        firebaseAnalytics.logEvent("Event_click_func_audio_contact", bundle);
        String tag = AdManager.TAG;
        AdManager adManager = AdManager.Holder.INSTANCE;
        FragmentActivity requireActivity = ringtoneFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The role of ActionDispatcher kind 1: the contact screen, for picking a contact's ringtone.
        adManager.showInterstitial(requireActivity, () -> ringtoneFragment.startActivity(
                new android.content.Intent(ringtoneFragment.requireContext(), com.valledex.daltavia.ui.component.contact.ContactActivity.class)
                        .setAction("set_contact_action")));
        return Unit.INSTANCE;
    }
}
