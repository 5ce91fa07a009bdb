package config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The app's remote switches: reads the activated Firebase Remote Config values, which fall back
 * to the defaults LauncherActivity sets from R.xml.remote_config_defaults.
 */
public final class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    public final boolean getBoolean(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    public final long getLong(String key) {
        return FirebaseRemoteConfig.getInstance().getLong(key);
    }
}
