/*
 * Handles the consent form closing: once it is dismissed, checks whether the stored consent now
 * allows ad requests and, if so, calls the supplied two-argument callback.
 */
package app.launch;

import com.valledex.daltavia.ui.component.launch.LauncherActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentInformation consentInformation;
    public final Function2 onConsentLoaded;

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        int state = LauncherActivity.INITIAL_VALUE;
        ConsentInformation consentInformation = this.consentInformation;
        Intrinsics.checkNotNullParameter(consentInformation, "$consentInformation");
        Function2 callback = this.onConsentLoaded;
        Intrinsics.checkNotNullParameter(callback, "$onConsentLoaded");
        // formError is never inspected, so canRequestAds alone decides. A form dismissed with an
        // error still proceeds when ads are allowed, and nothing at all is called otherwise.
        if (consentInformation.canRequestAds()) {
            callback.invoke(5000L, Boolean.TRUE);
        }
    }

    public ConsentDismissListener(ConsentInformation consentInformation, Function2 callback) {
        this.consentInformation = consentInformation;
        this.onConsentLoaded = callback;
    }
}
