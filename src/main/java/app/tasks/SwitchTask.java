/*
 * Runnable that holds a target and one argument and, by kind, casts both and hands them to a
 * helper, mostly static methods in bundled libraries. Two kinds carry their own logic, each
 * wrapped so that CrashGuard can switch it off or absorb any Throwable. Kind 7 records an app
 * event, then either calls i_2.d at once when the stored count passes a threshold or schedules one
 * delayed run. Kind 8 replaces a scheduler's indexing timer with a new one that fires every
 * second.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.b9_2;
import com.inmobi.media.c9_2;
import com.inmobi.media.gd_2;
import com.inmobi.media.l9_2;
import com.vungle.ads.d0_2;
import com.vungle.ads.m1_2;
import events.EventCollection;
import guard.CrashGuard;
import indexing.IndexScheduler;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class SwitchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Kind comes first, then target and argument, matching ArgsTask.
     */
    public SwitchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                QueryHandler handler = (QueryHandler) target;
                String sql = (String) argument;
                throw null;
            }
            case 1: {
                com.applovin.exoplayer2.d.g.a_2 session = (com.applovin.exoplayer2.d.g.a_2) target;
                com.applovin.exoplayer2.d.g manager = (com.applovin.exoplayer2.d.g) argument;
                com.applovin.exoplayer2.d.g.a_2.d(session, manager);
                return;
            }
            case 2: {
                com.applovin.impl.mediation.debugger.ui.b.a_2 screen = (com.applovin.impl.mediation.debugger.ui.b.a_2) target;
                Context context = (Context) argument;
                com.applovin.impl.mediation.debugger.ui.b.a_2.b(screen, context);
                return;
            }
            case 3: {
                com.applovin.impl.mediation.g mediation = (com.applovin.impl.mediation.g) target;
                Activity activity = (Activity) argument;
                com.applovin.impl.mediation.g.w(mediation, activity);
                return;
            }
            case 4: {
                com.applovin.impl.sdk.nativeAd.e_2 loader = (com.applovin.impl.sdk.nativeAd.e_2) target;
                AppLovinNativeAdImpl nativeAd = (AppLovinNativeAdImpl) argument;
                com.applovin.impl.sdk.nativeAd.e_2.c(loader, nativeAd);
                return;
            }
            case 5: {
                ImageView view = (ImageView) target;
                Bitmap bitmap = (Bitmap) argument;
                ImageViewUtils.c(view, bitmap);
                return;
            }
            case 6: {
                AppLovinBidTokenCollectionListener listener = (AppLovinBidTokenCollectionListener) target;
                String token = (String) argument;
                com.applovin.impl.sdk.utils.l_2.B(listener, token);
                return;
            }
            case 7: {
                com.facebook.appevents.a_2 accessTokenAppId = (com.facebook.appevents.a_2) target;
                com.facebook.appevents.d_2 appEvent = (com.facebook.appevents.d_2) argument;
                // When CrashGuard reports i_2 as disabled, the event is dropped and nothing is
                // scheduled.
                if (!CrashGuard.isDisabled(com.facebook.appevents.i_2.class)) {
                    try {
                        EventCollection collection = com.facebook.appevents.i_2.c;
                        // The lookup and the add happen under the collection's lock, so concurrent
                        // runs do not interleave on the same state; when no state exists for this
                        // key, the event is not stored.
                        synchronized (collection) {
                            com.facebook.appevents.v_2 state = collection.getState(accessTokenAppId);
                            if (state != null) {
                                state.a(appEvent);
                            }
                        }
                        // Immediate handling needs both a value other than EXPLICIT_ONLY from
                        // n_2.a_2.b() and a count strictly above b. With b at 100, 101 stored
                        // events take this branch and exactly 100 do not. The count is read after
                        // the lock is released.
                        if (com.facebook.appevents.n_2.a_2.b() != com.facebook.appevents.l_2.EXPLICIT_ONLY
                                && com.facebook.appevents.i_2.c.getEventCount() > com.facebook.appevents.i_2.b) {
                            com.facebook.appevents.i_2.d(com.facebook.appevents.q_2.EVENT_THRESHOLD);
                        } else if (com.facebook.appevents.i_2.e == null) {
                            com.facebook.appevents.i_2.e = com.facebook.appevents.i_2.d.schedule(com.facebook.appevents.i_2.f,
                                    15L, TimeUnit.SECONDS);
                        }
                    } catch (Throwable throwable) {
                        // Any Throwable from this block, Errors included, goes to CrashGuard with
                        // the i_2 class instead of propagating out of run.
                        CrashGuard.handle(com.facebook.appevents.i_2.class, throwable);
                    }
                }
                return;
            }
            case 8: {
                IndexScheduler scheduler = (IndexScheduler) target;
                TimerTask indexingTask = (TimerTask) argument;
                if (!CrashGuard.isDisabled(IndexScheduler.class)) {
                    try {
                        try {
                            // Cancelling the previous timer first keeps at most one indexing timer
                            // per scheduler; indexedState is reset to null before the new timer
                            // starts.
                            Timer previousTimer = scheduler.indexingTimer;
                            if (previousTimer != null) {
                                previousTimer.cancel();
                            }
                            scheduler.indexedState = null;
                            Timer timer = new Timer();
                            // A delay of 0 runs the task right away, then every 1000 ms at fixed
                            // rate, so a late run is followed by quicker catch-up runs. A
                            // TimerTask that was already scheduled or cancelled makes this throw
                            // IllegalStateException.
                            timer.scheduleAtFixedRate(indexingTask, 0L, 1000L);
                            scheduler.indexingTimer = timer;
                        } catch (Exception exception) {
                            // Exceptions are only logged under the scheduler's TAG, and
                            // indexingTimer is not replaced; if a previous timer existed, it is
                            // already cancelled.
                            Log.e(IndexScheduler.TAG, "Error scheduling indexing job", exception);
                        }
                    } catch (Throwable throwable) {
                        // The outer catch takes what the inner one lets through, such as Errors,
                        // and reports it to CrashGuard.
                        CrashGuard.handle(IndexScheduler.class, throwable);
                    }
                }
                return;
            }
            case 9: {
                com.inmobi.ads.controllers.a_2 controller = (com.inmobi.ads.controllers.a_2) target;
                JSONObject json = (JSONObject) argument;
                com.inmobi.ads.controllers.a_2.a(controller, json);
                return;
            }
            case 10: {
                com.inmobi.ads.controllers.c_2 controller = (com.inmobi.ads.controllers.c_2) target;
                AdMetaInfo adMetaInfo = (AdMetaInfo) argument;
                com.inmobi.ads.controllers.c_2.A(controller, adMetaInfo);
                return;
            }
            case 11: {
                com.inmobi.ads.controllers.e_2 controller = (com.inmobi.ads.controllers.e_2) target;
                Map params = (Map) argument;
                com.inmobi.ads.controllers.e_2.r(controller, params);
                return;
            }
            case 12: {
                gd_2 media = (gd_2) target;
                Object value = argument;
                gd_2.a(media, value);
                return;
            }
            case 13: {
                b9_2 media = (b9_2) target;
                c9_2 event = (c9_2) argument;
                l9_2.a(media, event);
                return;
            }
            case 14: {
                com.vungle.ads.o_2 ad = (com.vungle.ads.o_2) target;
                m1_2 error = (m1_2) argument;
                com.vungle.ads.o_2.c(ad, error);
                return;
            }
            // Kind 15 and any other unmatched value, negatives included, reach this call, so
            // target must be castable to g and argument to d0_2.
            default: {
                com.vungle.ads.internal.g internal = (com.vungle.ads.internal.g) target;
                d0_2 callback = (d0_2) argument;
                com.vungle.ads.internal.g.b(internal, callback);
                return;
            }
        }
    }
}
