/*
 * Declares the Room database with two DAO accessors and keeps one shared instance that
 * DatabaseProvider builds from the application context when none exists yet. Callers reach the
 * provider through the provider field or its Companion alias, which are the same object.
 */
package com.valledex.daltavia.data.local;

import android.content.Context;

import app.dao.CollectionDao;
import app.dao.ContactRingtoneDao;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomDatabase;
import androidx.room.Room;

public abstract class AppDatabase extends RoomDatabase {
    public static final DatabaseProvider provider = new DatabaseProvider();
    /**
     * Written under the provider's lock and read outside it, so volatile is what makes a finished
     * build visible to other threads.
     */
    public static volatile AppDatabase instance;
    /** The provider under the name the view models call it by (AppDatabase.Companion.get). */
    public static final DatabaseProvider Companion = provider;

    public abstract CollectionDao collectionDao();

    public abstract ContactRingtoneDao contactRingtoneDao();

    public static final class DatabaseProvider {
        public final AppDatabase get(Context context) {
            return getDatabase(context);
        }

        /**
         * Builds only while instance is null. Later calls skip the lock and return the stored
         * database.
         */
        public final AppDatabase getDatabase(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (AppDatabase.instance == null) {
                synchronized (this) {
                    // The application context keeps the database from holding on to the caller's
                    // activity. "MyDb" is the file name Room opens.
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                    AppDatabase.instance = (AppDatabase) Room.databaseBuilder(
                            applicationContext, AppDatabase.class, "MyDb"
                    ).build();
                    Unit unit = Unit.INSTANCE;
                }
            }
            // Checked non-null before returning, so a missing instance throws here instead of
            // reaching the caller.
            AppDatabase database = AppDatabase.instance;
            Intrinsics.checkNotNull(database);
            return database;
        }
    }
}
