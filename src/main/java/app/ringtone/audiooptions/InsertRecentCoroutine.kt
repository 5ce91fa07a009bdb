/*
 * Adds the view model's current collection to the repository's recent list, and does nothing when
 * no collection is set.
 */
package app.ringtone.audiooptions

class InsertRecentCoroutine(private val viewModel: AudioOptionsViewModel) {

    suspend fun run() {
        viewModel.collection.value?.let {
            viewModel.repository.addRecent(it)
        }
    }
}
