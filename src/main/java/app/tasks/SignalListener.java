/*
 * Final class implementing SignalCallback that declares no members of its own.
 */
package app.tasks;

import sqlite.SignalCallback;

public final class SignalListener implements SignalCallback {
}
