/*
 * Implements both SqlOpenHelper and OpenHelperProvider in one class, with a nested class
 * implementing SqlDatabase.
 */
package app.tasks;

import androidx.annotation.RequiresApi;

import java.io.IOException;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

public final class DatabaseOpenHelper implements SqlOpenHelper, OpenHelperProvider {
    /**
     * RequiresApi 24 makes lint flag callers that may run below API level 24;
     * setWriteAheadLoggingEnabled carries the same marking for API 16.
     */
    @Override
    @RequiresApi(api = 24)
    public final SqlDatabase getWritableDatabase() {
        throw null;
    }

    @Override
    public final SqlOpenHelper getOpenHelper() {
        return null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    @Override
    public final void close() {
        throw null;
    }

    @Override
    @RequiresApi(api = 16)
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }

    public static final class WritableDatabaseStub implements SqlDatabase {
        @Override
        public final void close() throws IOException {
            throw null;
        }
    }
}
