/*
 * Copies these preferences into an uncommitted MutablePreferences, lets transform edit the copy,
 * and returns it.
 */
package datastore.prefs

internal suspend fun Preferences.edit(transform: suspend (MutablePreferences) -> Unit):
        MutablePreferences {
    val mutablePreferences = MutablePreferences(asMap().toMutableMap(), false)
    transform(mutablePreferences)
    return mutablePreferences
}
