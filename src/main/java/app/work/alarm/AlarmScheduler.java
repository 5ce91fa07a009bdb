/*
 * Sets exact wake-up alarms that start a service for a given work spec id. scheduleAlarm looks up
 * the WorkSpec. If one exists, it cancels and replaces the alarm under that spec's stored
 * systemId. Otherwise it takes a new id from a counter kept in the preference table, saves a
 * WorkSpec with that id and sets the alarm. The id is the PendingIntent request code, so a
 * matching id and intent address the same alarm.
 */
package app.work.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.a_2;
import androidx.work.Logger;

import androidx.room.RoomDatabase;
import app.work.WorkManagerCore;
import app.work.model.Preference;
import app.work.model.PreferenceDao;
import app.work.model.PreferenceDaoBase;
import app.work.model.WorkSpec;
import app.work.model.WorkSpecDao;
import app.work.utils.IdGenerator;

public final class AlarmScheduler {

    public static final String TAG = Logger.tagWithPrefix("Alarms");

    public static void cancelExistingAlarm(@NonNull Context context, int alarmId, @NonNull String workSpecId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE returns null instead of creating an intent when none matches, so nothing
        // is cancelled for an alarm that was never set.
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                alarmId,
                a_2.a(context, workSpecId),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null && alarmManager != null) {
            Logger.get().debug(TAG, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)",
                                    workSpecId,
                                    alarmId));
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void scheduleAlarm(@NonNull Context context, @NonNull WorkManagerCore workManager, @NonNull String workSpecId, long triggerAt) {
        WorkDatabase workDatabase = workManager.workDatabase;
        WorkSpecDao dao = (WorkSpecDao) workDatabase.workSpecDao();
        WorkSpec workSpec = dao.getWorkSpec(workSpecId);

        if (workSpec != null) {
            // Cancelling first clears any alarm already pending under this id before the new time
            // is set.
            cancelExistingAlarm(context, workSpec.systemId, workSpecId);

            int alarmId = workSpec.systemId;
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pendingIntent = PendingIntent.getService(
                    context,
                    alarmId,
                    a_2.a(context, workSpecId),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // A null AlarmManager skips scheduling with no error. RTC_WAKEUP reads triggerAt as
            // wall-clock milliseconds and wakes the device.
            if (alarmManager != null)
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);

        } else {
            int alarmId;
            // Takes the stored id and stores the next one, wrapping to 0 after Integer.MAX_VALUE
            synchronized (IdGenerator.class) {
                // The class lock serializes callers in this process that lock IdGenerator.class,
                // and the transaction commits the counter's read and write together. Example:
                // stored 41 gives alarmId 41 and stores 42, and no stored value gives 0 and stores
                // 1.
                workDatabase.beginTransaction();
                try {
                    Long storedId = ((PreferenceDaoBase) workDatabase.preferenceDao()).getLongValue("next_alarm_manager_id");
                    if (storedId != null) {
                        alarmId = storedId.intValue();
                    } else {
                        alarmId = 0;
                    }
                    int nextId = alarmId == Integer.MAX_VALUE ? 0 : alarmId + 1;
                    PreferenceDao preferenceDao = workDatabase.preferenceDao();
                    Preference preference = new Preference("next_alarm_manager_id", nextId);
                    ((PreferenceDaoBase) preferenceDao).insertPreference(preference);
                    workDatabase.setTransactionSuccessful();
                } finally {
                    // Ending in finally rolls back the counter update if anything before
                    // setTransactionSuccessful threw.
                    workDatabase.endTransaction();
                }
            }

            WorkSpec newWorkSpec = new WorkSpec(workSpecId, alarmId);
            RoomDatabase database = dao.database;
            // Room's check throws if called inside a suspending transaction; the insert then runs
            // in its own transaction.
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                dao.insertAdapter.insert(newWorkSpec);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pendingIntent = PendingIntent.getService(
                    context,
                    alarmId,
                    a_2.a(context, workSpecId),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (alarmManager != null)
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }
}
