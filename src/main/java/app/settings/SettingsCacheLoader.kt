package app.settings

import app.settings.SettingsCache
import datastore.prefs.MutableCachedSettings
import kotlinx.coroutines.flow.first

class SettingsCacheLoader(private val settingsCache: SettingsCache) {

    /**
     * Loads the settings data store and update the cache in [SettingsCache].
     */
    suspend fun load() {
        // Suspends until the store emits once and reads only that snapshot; later changes are not
        // picked up here.
        val settings = settingsCache.dataStore.data.first()
        SettingsCache.updateCache(
            settingsCache,
            MutableCachedSettings(settings.asMap().toMutableMap(), true)
        )
    }
}
