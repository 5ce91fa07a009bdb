/*
 * Final class implementing the sqlite Database interface that declares no members of its own.
 */
package app.tasks;

import sqlite.Database;

public final class QueryHandler implements Database {
}
