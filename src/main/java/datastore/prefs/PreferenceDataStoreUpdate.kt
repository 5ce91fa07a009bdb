/*
 * Applies a suspend transform, marks its result committed, and requires that result to be
 * MutablePreferences.
 */
package datastore.prefs

internal suspend fun Preferences.update(
    transform: suspend (Preferences) -> Preferences,
): Preferences {
    val newPreferences = transform(this)
    val mutablePreferences = newPreferences as MutablePreferences
    mutablePreferences.committed.set(true)
    return newPreferences
}
