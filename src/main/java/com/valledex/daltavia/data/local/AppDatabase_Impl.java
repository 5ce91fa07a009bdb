/*
 * Supplies the concrete Room database behind AppDatabase. It creates and checks the
 * ContactRingtone and CollectionDetail tables, hands out one lazily built DAO object per accessor,
 * and empties both tables on request. createOpenHelper wraps a schema-version-1 delegate in a
 * RoomOpenHelper and passes it to the configured SQLite helper factory. Room then calls the
 * delegate's create, open, migrate and validate hooks as the file requires. The invalidation
 * tracker watches the same two tables, so observing queries hear when their rows change. No
 * automatic migrations or type converters are declared.
 */
package com.valledex.daltavia.data.local;

import android.content.Context;

import androidx.annotation.NonNull;

import app.dao.CollectionDao;
import app.dao.CollectionDetailDaoImpl;
import app.dao.ContactRingtoneDao;
import app.dao.ContactRingtoneDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.migration.Migration;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Set once under this object's lock by contactRingtoneDao. volatile lets the unlocked fast
     * path see a fully built object.
     */
    public volatile ContactRingtoneDaoImpl contactRingtoneDaoImpl;
    public volatile CollectionDetailDaoImpl collectionDaoImpl;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views, so only the two named tables are
        // tracked for change notifications.
        return new InvalidationTracker(
                this,
                new HashMap(0),
                new HashMap(0),
                "ContactRingtone",
                "CollectionDetail"
        );
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate is built for schema version 1. The first of the two hashes passed after it
        // must equal the identity_hash string that createAllTables writes, or a later open treats
        // the file as a different schema.
        RoomOpenHelper openHelper = new RoomOpenHelper(
                config,
                new RoomOpenHelper.Delegate(1) {
                    @Override
                    public final void createAllTables(SupportSQLiteDatabase db) {
                        // Column types and NOT NULL flags here must match what onValidateSchema
                        // expects, or validation fails on the first open.
                        db.execSQL(
                                "CREATE TABLE IF NOT EXISTS `ContactRingtone` (`id` TEXT NOT NULL, "
                                        + "`uri` TEXT NOT NULL, `path` TEXT NOT NULL, PRIMARY KEY(`id`))"
                        );
                        db.execSQL(
                                "CREATE TABLE IF NOT EXISTS `CollectionDetail` (`id` INTEGER NOT NULL, "
                                        + "`title` TEXT NOT NULL, `url` TEXT NOT NULL, `duration` INTEGER NOT NULL, "
                                        + "`favorite` INTEGER NOT NULL, `recent` INTEGER NOT NULL, "
                                        + "`download` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                        );
                        db.execSQL(
                                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                                        + "identity_hash TEXT)"
                        );
                        // INSERT OR REPLACE keeps a single row at this id, so running create again
                        // overwrites the stored hash instead of adding a second one.
                        db.execSQL(
                                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES"
                                        + "(42, '119fad691b90a6d01981685b521e7c19')"
                        );
                    }

                    @Override
                    public final void dropAllTables(SupportSQLiteDatabase db) {
                        // Drops only the two entity tables; room_master_table is left in place.
                        db.execSQL("DROP TABLE IF EXISTS `ContactRingtone`");
                        db.execSQL("DROP TABLE IF EXISTS `CollectionDetail`");
                        List callbacks = AppDatabase_Impl.this.mCallbacks;
                        if (callbacks != null) {
                            int size = callbacks.size();
                            for (int iIndex = 0; iIndex < size; iIndex++) {
                                AppDatabase_Impl.this.mCallbacks.get(iIndex).getClass();
                            }
                        }
                    }

                    @Override
                    public final void onCreate(SupportSQLiteDatabase db) {
                        List callbacks = AppDatabase_Impl.this.mCallbacks;
                        if (callbacks != null) {
                            int size = callbacks.size();
                            for (int iIndex = 0; iIndex < size; iIndex++) {
                                AppDatabase_Impl.this.mCallbacks.get(iIndex).getClass();
                            }
                        }
                    }

                    @Override
                    public final void onOpen(SupportSQLiteDatabase db) {
                        // The handle is stored and the invalidation tracker is set up on this
                        // connection before any registered callback's onOpen runs.
                        AppDatabase_Impl.this.mDatabase = db;
                        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                        List callbacks = AppDatabase_Impl.this.mCallbacks;
                        if (callbacks != null) {
                            int size = callbacks.size();
                            for (int iIndex = 0; iIndex < size; iIndex++) {
                                AppDatabase_Impl.this.mCallbacks.get(iIndex).onOpen(db);
                            }
                        }
                    }

                    @Override
                    public final void onPostMigrate(SupportSQLiteDatabase db) {
                    }

                    // Removes any full-text sync triggers before a migration runs. This schema
                    // declares no FTS tables.
                    @Override
                    public final void onPreMigrate(SupportSQLiteDatabase db) {
                        DBUtil.dropFtsSyncTriggers(db);
                    }

                    // Compares each expected table with what TableInfo.read finds in the file and
                    // stops at the first mismatch, returning both forms in the message. For
                    // example, if ContactRingtone matches but CollectionDetail has no download
                    // column, the second comparison fails and the message names CollectionDetail.
                    @Override
                    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                        HashMap contactRingtoneColumns = new HashMap(3);
                        // Column arguments are the name, the SQL type, NOT NULL, the position in
                        // the primary key (1 for id, 0 for the other columns) and no default
                        // value.
                        contactRingtoneColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                        contactRingtoneColumns.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
                        contactRingtoneColumns.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                        // The two empty sets say the table is expected to have no foreign keys and
                        // no indices.
                        TableInfo contactRingtoneInfo =
                                new TableInfo("ContactRingtone", contactRingtoneColumns, new HashSet(0), new HashSet(0));
                        TableInfo contactRingtoneExisting = TableInfo.read(db, "ContactRingtone");
                        if (!contactRingtoneInfo.equals(contactRingtoneExisting)) {
                            return new RoomOpenHelper.ValidationResult(false,
                                    "ContactRingtone(com.valledex.daltavia.data.model.ContactRingtone)."
                                            + "\n Expected:\n" + contactRingtoneInfo
                                            + "\n Found:\n" + contactRingtoneExisting);
                        } else {
                            HashMap collectionDetailColumns = new HashMap(7);
                            collectionDetailColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                            collectionDetailColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                            collectionDetailColumns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                            collectionDetailColumns.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                            collectionDetailColumns.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
                            collectionDetailColumns.put("recent", new TableInfo.Column("recent", "INTEGER", true, 0, null, 1));
                            collectionDetailColumns.put("download", new TableInfo.Column("download", "INTEGER", true, 0, null, 1));
                            TableInfo collectionDetailInfo =
                                    new TableInfo("CollectionDetail", collectionDetailColumns,
                                            new HashSet(0), new HashSet(0));
                            TableInfo collectionDetailExisting = TableInfo.read(db, "CollectionDetail");
                            if (!collectionDetailInfo.equals(collectionDetailExisting)) {
                                return new RoomOpenHelper.ValidationResult(false,
                                        "CollectionDetail(com.valledex.daltavia.data.model.CollectionDetail)."
                                                + "\n Expected:\n" + collectionDetailInfo
                                                + "\n Found:\n" + collectionDetailExisting);
                            } else {
                                return new RoomOpenHelper.ValidationResult(true, null);
                            }
                        }
                    }
                },
                "119fad691b90a6d01981685b521e7c19",
                "bce1b472a1c2d8347d42235b0ecbd31e"
        );
        // The configuration takes the file name from the builder and uses the RoomOpenHelper above
        // as its callback. The two false flags turn off the no-backup directory and recovery by
        // data loss.
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, openHelper, false, false);
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List getAutoMigrations(@NonNull Map linkedHashMap) {
        // An empty list: no automatic migrations.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, telling Room that neither needs a type converter
        // supplied at build time.
        Map<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
        typeConverters.put(ContactRingtoneDao.class, Collections.emptyList());
        typeConverters.put(CollectionDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public final ContactRingtoneDao contactRingtoneDao() {
        // Fast path without locking. The null check is repeated under the lock so two first
        // callers cannot create two DAO objects.
        if (this.contactRingtoneDaoImpl != null) {
            return this.contactRingtoneDaoImpl;
        } else {
            synchronized (this) {
                if (this.contactRingtoneDaoImpl == null) {
                    this.contactRingtoneDaoImpl = new ContactRingtoneDaoImpl(this);
                }
                return this.contactRingtoneDaoImpl;
            }
        }
    }

    @Override
    public final CollectionDao collectionDao() {
        // Same double-checked pattern as contactRingtoneDao, building a CollectionDetailDaoImpl.
        if (this.collectionDaoImpl != null) {
            return this.collectionDaoImpl;
        } else {
            synchronized (this) {
                if (this.collectionDaoImpl == null) {
                    this.collectionDaoImpl = new CollectionDetailDaoImpl(this);
                }
                return this.collectionDaoImpl;
            }
        }
    }

    /** Empties both tables (Room's generated form; R8 had dropped it). */
    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, which
        // AppDatabase's builder does not.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure in either leaves both tables as
            // they were.
            super.beginTransaction();
            db.execSQL("DELETE FROM `ContactRingtone`");
            db.execSQL("DELETE FROM `CollectionDetail`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction, even when a delete threw. The checkpoint moves WAL pages
            // into the main file. VACUUM is skipped while an outer transaction is still open,
            // because SQLite refuses to vacuum inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
