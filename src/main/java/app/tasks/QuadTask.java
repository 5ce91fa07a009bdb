/*
 * Runnable that carries a target and two extra values and, by kind, casts all three and hands them
 * to one static helper. Case 6 works differently: it wraps the Runnable and queue entry in a new
 * h_2 and submits that to the TaskExecutor's executor. That work therefore runs on that executor
 * instead of inside this run call.
 */
package app.tasks;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.inmobi.media.g6_2;
import com.vungle.ads.internal.load.f_2$b;
import executors.TaskExecutor;
import executors.TaskQueue;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class QuadTask implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * The expected type of this value and of second depends on kind, for example a SQL string, an
     * ad, an error or a Runnable.
     */
    public final Object first;
    public final Object second;

    /**
     * Kind comes last here, after target and the two values, unlike the ArgsTask and SwitchTask
     * constructors.
     */
    public QuadTask(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                QueryHandler handler = (QueryHandler) target;
                String sql = (String) first;
                List inputArguments = (List) second;
                throw null;
            }
            case 1: {
                com.applovin.impl.adview.l_2 adView = (com.applovin.impl.adview.l_2) target;
                com.applovin.impl.sdk.ad.e_2 ad = (com.applovin.impl.sdk.ad.e_2) first;
                androidx.browser.customtabs.p_2 session = (androidx.browser.customtabs.p_2) second;
                com.applovin.impl.adview.l_2.a(adView, ad, session);
                return;
            }
            case 2: {
                AppLovinAdServiceImpl adService = (AppLovinAdServiceImpl) target;
                AppLovinError error = (AppLovinError) first;
                AppLovinAdLoadListener listener = (AppLovinAdLoadListener) second;
                // The error and the listener are passed after the service, in that order.
                AppLovinAdServiceImpl.b(adService, error, listener);
                return;
            }
            case 3: {
                com.applovin.impl.sdk.b.b_2 tracker = (com.applovin.impl.sdk.b.b_2) target;
                com.applovin.impl.sdk.ad.e_2 ad = (com.applovin.impl.sdk.ad.e_2) first;
                Runnable callback = (Runnable) second;
                com.applovin.impl.sdk.b.b_2.e(tracker, ad, callback);
                return;
            }
            case 4: {
                AppLovinAdViewEventListener listener = (AppLovinAdViewEventListener) target;
                AppLovinAd ad = (AppLovinAd) first;
                AppLovinAdView adView = (AppLovinAdView) second;
                com.applovin.impl.sdk.utils.l_2.C(listener, ad, adView);
                return;
            }
            case 5: {
                AppLovinAdRewardListener listener = (AppLovinAdRewardListener) target;
                AppLovinAd ad = (AppLovinAd) first;
                Map response = (Map) second;
                com.applovin.impl.sdk.utils.l_2.M(listener, ad, response);
                return;
            }
            case 6: {
                TaskExecutor taskExecutor = (TaskExecutor) target;
                Runnable runnable = (Runnable) first;
                TaskQueue.Entry entry = (TaskQueue.Entry) second;
                // The Runnable and its TaskQueue.Entry travel together in one h_2 so the executor
                // receives a single task; run returns without waiting for it.
                com.applovin.impl.adview.activity.b.h_2 task = new com.applovin.impl.adview.activity.b.h_2(runnable, entry);
                taskExecutor.executor.execute(task);
                return;
            }
            case 7: {
                g6_2 media = (g6_2) target;
                String key = (String) first;
                String value = (String) second;
                g6_2.a(media, key, value);
                return;
            }
            // Any kind other than 0 to 7 ends here, so the three values must then be castable to
            // a_2.a_3, c_2 and File.
            default: {
                com.vungle.ads.internal.downloader.a_2.a_3 request = (com.vungle.ads.internal.downloader.a_2.a_3) target;
                com.vungle.ads.internal.downloader.c_2 downloader = (com.vungle.ads.internal.downloader.c_2) first;
                File file = (File) second;
                f_2$b.a(request, downloader, file);
                return;
            }
        }
    }
}
