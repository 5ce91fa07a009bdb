/*
 * Creates an empty marker file named by markerName in the store's directory, logging an I/O
 * failure instead of throwing it; createNewFile leaves an existing file untouched.
 */
package app.tasks;

import android.util.Log;

import java.io.File;
import java.io.IOException;

import persistence.MarkerStore;

public final class MarkerFileCreator {
    public final Object markerName;
    public final Object store;

    public MarkerFileCreator(MarkerStore store, String markerName) {
        this.markerName = markerName;
        this.store = store;
    }

    public final void create() {
        String markerName = (String) this.markerName;
        try {
            ((MarkerStore) this.store).getClass();
            new File(((MarkerStore) this.store).directory, markerName).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + markerName, e);
        }
    }
}
