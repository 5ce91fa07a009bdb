/*
 * Records that a view took focus at startTime. It makes sure a session exists and stamps its last
 * event time. When no activity is in the foreground, it schedules a SessionTimeoutTask on the
 * shared executor. It also logs a time-spent event carrying the whole seconds since
 * SessionManager.lastSuspendTime, then persists the session.
 */
package app.analytics.session;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import r8.FacebookSdk;
import r8.k0_2;

import kotlin.Unit;

public final class TimeSpentOnViewTask implements Runnable {
    /**
     * Epoch milliseconds of the view event; used for the session stamp and the elapsed-time
     * arithmetic.
     */
    public final long startTime;
    public final String activityName;

    public TimeSpentOnViewTask(long startTime, String activityName) {
        this.startTime = startTime;
        this.activityName = activityName;
    }

    @Override
    public final void run() {
        long startTime = this.startTime;
        String activityName = this.activityName;
        Intrinsics.checkNotNullParameter(activityName, "$activityName");
        SessionInfo existingSession = SessionManager.currentSession;
        // Creates a session only when none exists; an existing session keeps its start time.
        if (existingSession == null) {
            SessionManager.currentSession = new SessionInfo(startTime, null);
        }
        SessionInfo session = SessionManager.currentSession;
        if (session != null) {
            session.lastEventTime = startTime;
        }
        // A count of zero or below means every activity is backgrounded, so a timeout is armed.
        if (SessionManager.foregroundActivityCount.get() <= 0) {
            SessionTimeoutTask runnable = new SessionTimeoutTask(startTime, activityName);
            // SessionManager.scheduledFuture is written while scheduleLock is held, so other code
            // that locks it sees a consistent handle.
            synchronized (SessionManager.scheduleLock) {
                ScheduledExecutorService scheduledExecutorService = SessionManager.executor;
                SessionManager.INSTANCE.getClass();
                com.facebook.internal.p_2 internalSettingsSubscriptionApi = com.facebook.internal.p_2.a;
                com.facebook.internal.o_2 settings = com.facebook.internal.p_2.b(FacebookSdk.b());
                // The delay is in seconds, 60 when no settings object is returned, while
                // SessionStartTask compares the same value after multiplying it by 1000.
                SessionManager.scheduledFuture = scheduledExecutorService.schedule(runnable,
                        settings == null ? 60 : settings.b,
                        TimeUnit.SECONDS);
                Unit unit = Unit.INSTANCE;
            }
        }
        long lastSuspendTime = SessionManager.lastSuspendTime;
        long suspendTimeSinceLastBackground = 0;
        // A zero or negative lastSuspendTime leaves the value at 0, which suppresses the event
        // below.
        if (lastSuspendTime > 0) {
            // Integer division drops the remainder: a startTime of 125000 with a lastSuspendTime
            // of 5000 gives 120 seconds, and a gap under 1000 ms gives 0.
            suspendTimeSinceLastBackground = (startTime - lastSuspendTime) / 1000;
        }
        ActivityTimeTracker activityTimeTracker = ActivityTimeTracker.INSTANCE;
        Context applicationContext = FacebookSdk.a();
        com.facebook.internal.o_2 appSettings = com.facebook.internal.p_2.h(FacebookSdk.b(), false);
        // The event needs a settings object, its e flag set, and a positive number of seconds.
        if (appSettings != null && appSettings.e && suspendTimeSinceLastBackground > 0) {
            com.facebook.appevents.n_2 eventLogger = new com.facebook.appevents.n_2(applicationContext, null);
            Bundle params = new Bundle(1);
            params.putCharSequence("fb_aa_time_spent_view_name", activityName);
            double doubleSuspendTimeSinceLastBackground = suspendTimeSinceLastBackground;
            // Logging happens only when k0_2.c() is true and j9.a_2.b rejects nothing; a throw
            // from the logger goes to j9.a_2.a and does not escape run.
            if (k0_2.c() && !j9.a_2.b(eventLogger)) {
                try {
                    eventLogger.e("fb_aa_time_spent_on_view",
                            doubleSuspendTimeSinceLastBackground,
                            params,
                            false,
                            SessionManager.getSessionGuid());
                } catch (Throwable throwable) {
                    j9.a_2.a(eventLogger, throwable);
                }
            }
        }
        SessionInfo sessionInfo = SessionManager.currentSession;
        if (sessionInfo != null) {
            sessionInfo.persist();
        }
    }
}
