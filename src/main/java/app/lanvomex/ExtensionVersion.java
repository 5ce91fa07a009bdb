/*
 * Reads the platform SDK extension version for one fixed extension number through a shared
 * singleton, from Android R onward.
 */
package app.lanvomex;

import android.os.Build;
import android.os.ext.SdkExtensions;

import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.R)
public final class ExtensionVersion {

    public static final ExtensionVersion INSTANCE = new ExtensionVersion();

    public final int getVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
