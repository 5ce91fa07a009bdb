/*
 * Abstract Room shared-statement base whose constructor only adds a null check on the database,
 * run after the superclass constructor.
 */
package app.tasks;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

public abstract class RowQuery<T> extends SharedSQLiteStatement {
    public RowQuery(RoomDatabase database) {
        super(database);
        Intrinsics.checkNotNullParameter(database, "database");
    }
}
