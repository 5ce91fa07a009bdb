/*
 * Final class implementing CursorProvider that declares no members of its own.
 */
package app.tasks;

import sqlite.CursorProvider;

public final class CursorFactory implements CursorProvider {
}
