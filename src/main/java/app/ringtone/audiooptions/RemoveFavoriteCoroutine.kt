package app.ringtone.audiooptions

import com.valledex.daltavia.data.model.CollectionDetail

/** The heart's second tap on the option screen (AudioOptionsClickListener kind 0): the track leaves the favourites. */
class RemoveFavoriteCoroutine(
    private val viewModel: AudioOptionsViewModel,
    private val detail: CollectionDetail
) {
    /** Runs off the main thread: the database refuses the main thread, and postValue is used. */
    suspend fun run() {
        viewModel.repository.removeFavorite(detail)
        viewModel.isLoading.postValue(false)
    }
}
