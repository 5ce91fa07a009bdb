/*
 * Inserts one entity through a reusable shared statement: insert acquires it, lets the subclass
 * bind the entity's values, executes the insert and returns the statement.
 */
package app.tasks;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class InsertionAdapter<T> extends SharedSQLiteStatement {
    public InsertionAdapter(RoomDatabase database) {
        super(database);
        Intrinsics.checkNotNullParameter(database, "database");
    }

    public final void insert(T entity) {
        SupportSQLiteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            stmt.executeInsert();
        } finally {
            // In finally, so the statement is released even when bind or executeInsert throws.
            release(stmt);
        }
    }

    public abstract void bind(SupportSQLiteStatement statement, T entity);
}
