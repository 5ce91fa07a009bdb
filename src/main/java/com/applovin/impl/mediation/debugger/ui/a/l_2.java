package com.applovin.impl.mediation.debugger.ui.a;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.launch.ConsentDismissListener;
import kotlin.jvm.functions.Function2;

/**
 * App code that R8 placed in a library package: once the consent information is up to date, the
 * launcher shows the consent form where one is required, and goes on when it is dismissed.
 */
public final class l_2 implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final ConsentInformation consentInformation;
    public final Function2 onConsentLoaded;

    public l_2(Activity activity, ConsentInformation consentInformation, Function2 onConsentLoaded) {
        this.activity = activity;
        this.consentInformation = consentInformation;
        this.onConsentLoaded = onConsentLoaded;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                new ConsentDismissListener(consentInformation, onConsentLoaded));
    }
}
