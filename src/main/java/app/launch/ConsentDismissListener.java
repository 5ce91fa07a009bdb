package app.launch;

import com.valledex.daltavia.ui.component.launch.LauncherActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import jg.p_2;

import kg.l_2;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentInformation consentInformation;
    public final p_2 onConsentLoaded;

    /**
     * The FormError is never read. The callback runs only when canRequestAds is true, with 5000L
     * and TRUE; otherwise this listener does nothing.
     */
    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        int state = LauncherActivity.launchState;
        ConsentInformation consentInformation = this.consentInformation;
        l_2.f(consentInformation, "$consentInformation");
        p_2 callback = this.onConsentLoaded;
        l_2.f(callback, "$onConsentLoaded");
        if (consentInformation.canRequestAds()) {
            callback.invoke(5000L, Boolean.TRUE);
        }
    }

    public ConsentDismissListener(ConsentInformation consentInformation, p_2 callback) {
        this.consentInformation = consentInformation;
        this.onConsentLoaded = callback;
    }
}
