/*
 * Runs one of four unrelated jobs, chosen by an int code given at construction, on whatever thread
 * executes it. Code 0 rebuilds SessionManager.currentSession from values kept in the default
 * SharedPreferences, together with an optional calling-app record stored beside them. Codes 1, 2
 * and any other value hand control to other components. Those components share no state with the
 * restore path.
 */
package app.analytics.session;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.internal.x_2;
import com.inmobi.media.oe_2;

import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import r8.FacebookSdk;

public final class SessionTask implements Runnable {

    /**
     * 0 restores the session, 1 runs the notifier loop, 2 calls oe_2.b(), and any other value
     * falls to the default branch.
     */
    public final int taskType;

    public SessionTask(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                // Restores the last stored session from the default preferences.
                if (SessionManager.currentSession == null) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(
                            FacebookSdk.a());

                    // Missing keys read as 0 or null, and the check below treats those values as
                    // "nothing stored".
                    long lastSuspendTime = preferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0);
                    long sessionStartTime = preferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0);
                    String sessionId = preferences.getString("com.facebook.appevents.SessionInfo.sessionId", null);
                    SessionInfo sessionInfo = null;
                    // All three values are needed; if any is missing, currentSession is assigned
                    // null, which it already was inside this branch.
                    if (sessionStartTime != 0 && lastSuspendTime != 0 && sessionId != null) {
                        sessionInfo = new SessionInfo(sessionStartTime, lastSuspendTime);
                        sessionInfo.interruptionCount = preferences.getInt(
                                "com.facebook.appevents.SessionInfo.interruptionCount", 0);

                        SourceAppInfo sourceApp = null;
                        SharedPreferences sourceAppPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.a());
                        // The calling-app record is attached only when its package key exists;
                        // otherwise sourceAppInfo is set to null.
                        if ((sourceAppPreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage"))) {
                            String callingPackageName = sourceAppPreferences.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null);
                            boolean isOpenedByApplink = sourceAppPreferences.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false);
                            sourceApp = new SourceAppInfo(callingPackageName, isOpenedByApplink);
                        }
                        sessionInfo.sourceAppInfo = sourceApp;
                        // Wall-clock time of the restore, kept apart from the stored start and end
                        // times.
                        sessionInfo.restoreTime = System.currentTimeMillis();
                        UUID uuid = UUID.fromString(sessionId);
                        Intrinsics.checkNotNullExpressionValue(uuid, "fromString(sessionIDStr)");
                        sessionInfo.sessionId = uuid;
                    }
                    SessionManager.currentSession = sessionInfo;
                }
                return;
            case 1:
                // The flag is cleared in the finally block even if a callback throws; the outer
                // catch then hands the throwable to j9.a_2.a.
                AtomicBoolean atomicBoolean = x_2.d;
                // When this guard returns true, the loop is skipped and the flag is left
                // untouched.
                if (j9.a_2.b(x_2.class)) {
                    return;
                }
                try {
                    try {
                        Iterator<x_2.e_2> it = x_2.c.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            // Every registered entry in x_2.c receives a(true), in iteration
                            // order.
                            it.next().a(true);
                        }
                    } finally {
                        atomicBoolean.set(false);
                    }
                } catch (Throwable throwable) {
                    j9.a_2.a(x_2.class, throwable);
                }
                return;
            case 2:
                oe_2.b();
                return;
            default:
                // Reached for every code other than 0, 1 and 2.
                com.vungle.ads.l_2.a();
        }
    }
}
