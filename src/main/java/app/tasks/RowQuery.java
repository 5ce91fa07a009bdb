package app.tasks;

import kotlin.jvm.internal.Intrinsics;

public abstract class RowQuery<T> extends SharedStatement {
    public RowQuery(Database database) {
        super(database);
        // The null check runs after super has already received database.
        Intrinsics.checkNotNullParameter(database, "database");
    }
}
