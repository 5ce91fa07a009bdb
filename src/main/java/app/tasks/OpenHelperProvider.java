/*
 * Single accessor for an SqlOpenHelper, implemented by DatabaseOpenHelper.
 */
package app.tasks;

import sqlite.SqlOpenHelper;

public interface OpenHelperProvider {
    SqlOpenHelper getOpenHelper();
}
