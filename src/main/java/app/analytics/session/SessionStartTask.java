/*
 * Starts, continues or restarts the analytics session for an activity, run off the caller's thread
 * with the timestamp it captured. It reads and replaces the shared SessionManager.currentSession.
 * It compares the gap since that session's lastEventTime with a timeout from the settings lookup,
 * in milliseconds. It then logs start or end through SessionLogStore, stamps the new event time
 * and persists the session.
 */
package app.analytics.session;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import r8.FacebookSdk;

public final class SessionStartTask implements Runnable {

    /**
     * Event time in milliseconds; it is both compared with the stored last event time and written
     * back as the new one.
     */
    public final long timestamp;
    public final String activityName;
    public final Context appContext;

    /**
     * The argument order (timestamp, context, name) differs from the field order, so call sites
     * must pass the context second.
     */
    public SessionStartTask(long timestamp, Context appContext, String activityName) {
        this.timestamp = timestamp;
        this.activityName = activityName;
        this.appContext = appContext;
    }

    /**
     * Each run ends with the current session's lastEventTime set to this timestamp and the session
     * persisted, whichever branch was taken. With an existing session but a null lastEventTime, no
     * branch runs and nothing is logged.
     */
    @Override
    public final void run() {
        long timestamp = this.timestamp;
        String activityName = this.activityName;
        Context appContext = this.appContext;
        Intrinsics.checkNotNullParameter(activityName, "$activityName");
        SessionInfo sessionInfo = SessionManager.currentSession;
        // The session's last event time serves as the moment the app was last suspended.
        Long lastSuspendTime = sessionInfo == null ? null : sessionInfo.lastEventTime;
        if (SessionManager.currentSession == null) {
            SessionManager.currentSession = new SessionInfo(timestamp, null);
            SessionLogStore sessionLogStore = SessionLogStore.INSTANCE;
            String currentSessionId = SessionManager.currentSessionId;
            Intrinsics.checkNotNullExpressionValue(appContext, "appContext");
            SessionLogStore.logSessionStart(activityName, currentSessionId, appContext);
        } else if (lastSuspendTime != null) {
            // With no settings object the limit is 60 * 1000 = 60000 ms. For example, a gap of
            // 90000 restarts the session, a gap of 5000 counts one interruption, and a gap of 500
            // changes neither.
            long interval = timestamp - lastSuspendTime;
            SessionManager.INSTANCE.getClass();
            com.facebook.internal.p_2 internalSettingsSubscriptionApi = com.facebook.internal.p_2.a;
            com.facebook.internal.o_2 settings = com.facebook.internal.p_2.b(FacebookSdk.b());
            // A gap longer than the session timeout ends the old session and starts a new one.
            if (interval > (settings == null ? 60 : settings.b) * 1000) {
                SessionLogStore sessionLogStore = SessionLogStore.INSTANCE;
                SessionLogStore.logSessionEnd(activityName, SessionManager.currentSession, SessionManager.currentSessionId);
                String currentSessionId = SessionManager.currentSessionId;
                Intrinsics.checkNotNullExpressionValue(appContext, "appContext");
                SessionLogStore.logSessionStart(activityName, currentSessionId, appContext);
                SessionManager.currentSession = new SessionInfo(timestamp, null);
            } else if (interval > 1000) {
                SessionInfo interruptedSession = SessionManager.currentSession;
                if (interruptedSession != null) {
                    interruptedSession.interruptionCount++;
                }
            }
        }
        // Reached on every path, including the new-session paths, where lastEventTime was just set
        // to the same value.
        SessionInfo updatedSession = SessionManager.currentSession;
        if (updatedSession != null) {
            updatedSession.lastEventTime = timestamp;
        }
        SessionInfo finalSession = SessionManager.currentSession;
        if (finalSession != null) {
            finalSession.persist();
        }
    }
}
