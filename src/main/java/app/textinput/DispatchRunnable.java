/*
 * Runs one deferred action chosen by an integer kind, casting the stored target and payload to the
 * types that branch needs and then calling into them. Most kinds pass both objects to a single
 * static call, while kinds 8, 9, 10 and 13 carry their own logic inline. A mismatched object fails
 * with ClassCastException only when run() executes, not at construction. Kind 2, and any value
 * outside 0 to 13, falls through to the default branch.
 */
package app.textinput;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.sdk.ae_2;
import com.applovin.mediation.adapters.NimbusMediationAdapter;
import com.applovin.sdk.AppLovinAd;
import com.facebook.appevents.k_2;
import com.facebook.appevents.n_2;
import com.facebook.internal.w;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.e9_2;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.yc_2;
import com.vungle.ads.m1_2;
import com.vungle.ads.o_2;

import fc.h_2;

import org.json.JSONException;
import org.json.JSONObject;

import r8.a0_2;
import r8.q_2;
import r8.t_2;
import androidx.core.content.res.ResourcesCompat;

public final class DispatchRunnable implements Runnable {
    /**
     * Branch selector read by run(); it is fixed at construction, so one instance always performs
     * the same action however often it runs.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            // Asks the manager to show the soft keyboard for the payload view, passing 0 so no
            // extra flags are set.
            case 0:
                ((InputMethodManager) target).showSoftInput((View) payload, 0);
                return;
            case 1:
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) payload);
                return;
            case 3:
                com.applovin.exoplayer2.b.g.a_2.d((com.applovin.exoplayer2.b.g.a_2) target, (Exception) payload);
                return;
            case 4:
                MaxAdViewImpl.j((MaxAdViewImpl) target, (com.applovin.impl.mediation.b.b_2) payload);
                return;
            case 5:
                com.applovin.impl.privacy.a.c_2.h((com.applovin.impl.privacy.a.c_2) target, (Activity) payload);
                return;
            case 6:
                ae_2.b((ae_2) target, (String) payload);
                return;
            case 7:
                NimbusMediationAdapter.NimbusAdapterAdViewListener.a(
                        (NimbusMediationAdapter.NimbusAdapterAdViewListener) target, (AppLovinAd) payload);
                return;
            case 8: {
                // Publishes the install event once per application id.
                Context context = (Context) target;
                String applicationId = (String) payload;
                q_2 sdk = q_2.a;
                // The whole publish is skipped when j9.a_2.b(sdk) returns true; otherwise any
                // Throwable that escapes the inner block is handed to j9.a_2.a.
                if (!j9.a_2.b(sdk)) {
                    try {
                        try {
                            com.facebook.internal.a_2 identifiers = com.facebook.internal.a_2.a_3.a(context);
                            SharedPreferences sharedPreferences = context.getSharedPreferences(
                                    "com.facebook.sdk.attributionTracking", 0);
                            // The key is built per application id, so id "123" gives "ping123";
                            // getLong returns 0 when nothing has been stored under that key.
                            String pingKey = "ping" + applicationId;
                            long lastPing = sharedPreferences.getLong(pingKey, 0L);
                            JSONObject publishParams;
                            try {
                                publishParams = z8.g.a(z8.g.a_2.MOBILE_INSTALL_EVENT, identifiers, k_2.e(context),
                                        q_2.f(context), context);
                            } catch (JSONException e) {
                                throw new r8.l_2("An error occurred while publishing install.", e);
                            }
                            String installReferrer = n_2.a_2.c();
                            if (installReferrer != null) {
                                publishParams.put("install_referrer", installReferrer);
                            }
                            // For id "123" the request path becomes "123/activities".
                            String publishUrl = String.format("%s/activities", applicationId);
                            t_2 publishRequest = t_2.c_2.h(null, publishUrl, publishParams, null);
                            // Because && short-circuits, publishRequest.c() runs only when
                            // lastPing is 0, so once a time is stored, later runs build the
                            // request but never call c(). The time is stored only if the value
                            // from c() has a null c field, so after any other result the next run
                            // tries again.
                            if (lastPing == 0L && publishRequest.c().c == null) {
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putLong(pingKey, System.currentTimeMillis());
                                editor.apply();
                                String tag = q_2.b;
                                w.a_2.a(a0_2.APP_EVENTS, tag, "MOBILE_APP_INSTALL has been logged");
                            }
                        } catch (Exception e) {
                            // ignored
                        }
                    } catch (Throwable e) {
                        j9.a_2.a(sdk, e);
                    }
                }
                return;
            }
            case 9: {
                String key = (String) target;
                String value = (String) payload;
                // Skipped entirely when j9.a_2.b returns true for this class; a Throwable raised
                // inside is passed to j9.a_2.a instead of propagating.
                if (!j9.a_2.b(com.facebook.appevents.w.class)) {
                    try {
                        // w.a.b() is called whenever flag d is false, and always before the
                        // preferences field c is read.
                        if (!com.facebook.appevents.w.d.get()) {
                            com.facebook.appevents.w.a.b();
                        }
                        SharedPreferences preferences = com.facebook.appevents.w.c;
                        // apply() writes in the background; writing an existing key replaces its
                        // previous value.
                        preferences.edit().putString(key, value).apply();
                    } catch (Throwable e) {
                        j9.a_2.a(com.facebook.appevents.w.class, e);
                    }
                }
                return;
            }
            case 10: {
                Runnable runnable = (Runnable) target;
                h_2.b_2 completer = (h_2.b_2) payload;
                try {
                    // i(null) is called only after the runnable returns normally. An Exception
                    // from run() or from i(null) itself goes to j(e), and Errors propagate out of
                    // this method.
                    runnable.run();
                    ((h_2.a) completer).this$0.i(null);
                } catch (Exception e) {
                    ((h_2.a) completer).this$0.j(e);
                }
                return;
            }
            case 11:
                e9_2.B((e9_2) target, (AdMetaInfo) payload);
                return;
            case 12:
                LevelPlayNativeAd.b((LevelPlayNativeAd) target, (IronSourceError) payload);
                return;
            case 13: {
                yc_2 panel = (yc_2) target;
                TestSuiteActivity activity = (TestSuiteActivity) payload;
                ViewGroup container = panel.c;
                // panel.d is added to panel.c only when c is non-null, and this happens before c
                // itself is attached to the activity's container.
                if (container != null) {
                    container.addView(panel.d);
                }
                activity.getContainer().addView(panel.c);
                return;
            }
            default:
                // Reached for kind 2 and for every kind not listed above, with target and payload
                // cast to o_2 and m1_2.
                o_2.a.b((o_2) target, (m1_2) payload);
                return;
        }
    }
}
