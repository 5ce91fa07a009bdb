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

import app.tasks.b_2;
import app.tasks.i_2;
import app.tasks.w;

/**
 * Concrete database with the ContactRingtone and CollectionDetail tables. Each DAO is created
 * lazily and reused for the life of this database.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile ContactRingtoneDaoImpl contactRingtoneDaoImpl;
    public volatile CollectionDetailDaoImpl collectionDaoImpl;

    /**
     * The two table names here must match the tables created in a() below. A new entity table has
     * to be listed in both places.
     */
    @Override
    public final i_2 d() {
        return new i_2(
                this,
                new HashMap(0),
                new HashMap(0),
                "ContactRingtone",
                "CollectionDetail"
        );
    }

    @Override
    public final d3.c_2 e(b_2 config) {
        w openHelper = new w(
                config,
                new w.a_2(1) {
                    @Override
                    public final void a(e3.c_2 db) {
                        // IF NOT EXISTS keeps this harmless if it runs against a file that already
                        // has the table.
                        db.B(
                                "CREATE TABLE IF NOT EXISTS `ContactRingtone` (`id` TEXT NOT NULL, "
                                        + "`uri` TEXT NOT NULL, `path` TEXT NOT NULL, PRIMARY KEY(`id`))"
                        );
                        db.B(
                                "CREATE TABLE IF NOT EXISTS `CollectionDetail` (`id` INTEGER NOT NULL, "
                                        + "`title` TEXT NOT NULL, `url` TEXT NOT NULL, `duration` INTEGER NOT NULL, "
                                        + "`favorite` INTEGER NOT NULL, `recent` INTEGER NOT NULL, "
                                        + "`download` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                        );
                        db.B(
                                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                                        + "identity_hash TEXT)"
                        );
                        // This hash must equal the first hash passed to the helper further down.
                        // Change both together whenever the schema changes. INSERT OR REPLACE on a
                        // fixed id keeps the table at one row.
                        db.B(
                                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES"
                                        + "(42, '119fad691b90a6d01981685b521e7c19')"
                        );
                    }

                    @Override
                    public final void b(e3.c_2 db) {
                        // Drops both tables, so every stored ringtone and collection row is lost.
                        db.B("DROP TABLE IF EXISTS `ContactRingtone`");
                        db.B("DROP TABLE IF EXISTS `CollectionDetail`");
                        List callbacks = AppDatabase_Impl.this.f;
                        if (callbacks != null) {
                            int size = callbacks.size();
                            for (int iIndex = 0; iIndex < size; iIndex++) {
                                AppDatabase_Impl.this.f.get(iIndex).getClass();
                            }
                        }
                    }

                    @Override
                    public final void c(e3.c_2 db) {
                        List callbacks = AppDatabase_Impl.this.f;
                        if (callbacks != null) {
                            int size = callbacks.size();
                            for (int iIndex = 0; iIndex < size; iIndex++) {
                                AppDatabase_Impl.this.f.get(iIndex).getClass();
                            }
                        }
                    }

                    @Override
                    public final void d(e3.c_2 db) {
                        // The database is stored before k(db) and the callbacks run, so both can
                        // already use this.a.
                        AppDatabase_Impl.this.a = db;
                        AppDatabase_Impl.this.k(db);
                        List callbacks = AppDatabase_Impl.this.f;
                        if (callbacks != null) {
                            int size = callbacks.size();
                            for (int iIndex = 0; iIndex < size; iIndex++) {
                                AppDatabase_Impl.this.f.get(iIndex).a(db);
                            }
                        }
                    }

                    @Override
                    public final void e() {
                    }

                    @Override
                    public final void f(e3.c_2 db) {
                        n9.b_2.f(db);
                    }

                    @Override
                    public final w.b_2 g(e3.c_2 db) {
                        // Compares the expected layout of each table with the one on disk.
                        // ContactRingtone is checked first. The first mismatch returns false with
                        // the expected and found layouts in the message. CollectionDetail is only
                        // checked if ContactRingtone matches.
                        HashMap contactRingtoneColumns = new HashMap(3);
                        // The column entries must mirror the CREATE TABLE statements above, with
                        // the same names, types and NOT NULL settings. Otherwise validation fails
                        // even on a freshly created file.
                        contactRingtoneColumns.put("id", new b3.a_2.a_3(1, "id", "TEXT", null, true, 1));
                        contactRingtoneColumns.put("uri", new b3.a_2.a_3(0, "uri", "TEXT", null, true, 1));
                        contactRingtoneColumns.put("path", new b3.a_2.a_3(0, "path", "TEXT", null, true, 1));
                        b3.a_2 contactRingtoneInfo =
                                new b3.a_2("ContactRingtone", contactRingtoneColumns, new HashSet(0), new HashSet(0));
                        b3.a_2 contactRingtoneExisting = b3.a_2.a(db, "ContactRingtone");
                        if (!contactRingtoneInfo.equals(contactRingtoneExisting)) {
                            return new w.b_2(false,
                                    "ContactRingtone(com.valledex.daltavia.data.model.ContactRingtone)."
                                            + "\n Expected:\n" + contactRingtoneInfo
                                            + "\n Found:\n" + contactRingtoneExisting);
                        } else {
                            // Seven entries, one per column of CollectionDetail in the CREATE
                            // TABLE above.
                            HashMap collectionDetailColumns = new HashMap(7);
                            collectionDetailColumns.put("id", new b3.a_2.a_3(1, "id", "INTEGER", null, true, 1));
                            collectionDetailColumns.put("title", new b3.a_2.a_3(0, "title", "TEXT", null, true, 1));
                            collectionDetailColumns.put("url", new b3.a_2.a_3(0, "url", "TEXT", null, true, 1));
                            collectionDetailColumns.put("duration", new b3.a_2.a_3(0, "duration", "INTEGER", null, true, 1));
                            collectionDetailColumns.put("favorite", new b3.a_2.a_3(0, "favorite", "INTEGER", null, true, 1));
                            collectionDetailColumns.put("recent", new b3.a_2.a_3(0, "recent", "INTEGER", null, true, 1));
                            collectionDetailColumns.put("download", new b3.a_2.a_3(0, "download", "INTEGER", null, true, 1));
                            b3.a_2 collectionDetailInfo =
                                    new b3.a_2("CollectionDetail", collectionDetailColumns,
                                            new HashSet(0), new HashSet(0));
                            b3.a_2 collectionDetailExisting = b3.a_2.a(db, "CollectionDetail");
                            if (!collectionDetailInfo.equals(collectionDetailExisting)) {
                                return new w.b_2(false,
                                        "CollectionDetail(com.valledex.daltavia.data.model.CollectionDetail)."
                                                + "\n Expected:\n" + collectionDetailInfo
                                                + "\n Found:\n" + collectionDetailExisting);
                            } else {
                                // Only reached when both tables match.
                                return new w.b_2(true, null);
                            }
                        }
                    }
                },
                "119fad691b90a6d01981685b521e7c19",
                "bce1b472a1c2d8347d42235b0ecbd31e"
        );
        Context context = config.a;
        Intrinsics.checkNotNullParameter(context, "context");
        // The file name comes from config.b, which is the name given to the builder.
        d3.c_2.b_2 configuration = new d3.c_2.b_2(context, config.b, openHelper, false);
        return config.c.a(configuration);
    }

    @Override
    public final List f(@NonNull LinkedHashMap linkedHashMap) {
        return Arrays.asList(new a3.a_2[0]);
    }

    @Override
    public final Set<Class<Object>> h() {
        return new HashSet();
    }

    /**
     * Both DAO types are listed, each with an empty list.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        Map<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
        typeConverters.put(ContactRingtoneDao.class, Collections.emptyList());
        typeConverters.put(CollectionDao.class, Collections.emptyList());
        return typeConverters;
    }

    /**
     * Double-checked creation. The volatile field lets later calls skip the lock, and the second
     * check inside the lock stops two threads from each creating a DAO.
     */
    @Override
    public final ContactRingtoneDao contactRingtoneDao() {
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
}
