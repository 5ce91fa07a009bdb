/*
 * Adds the given detail to the repository's favorites and then posts true to the view model's
 * loading flag, which is safe to do from a background coroutine.
 */
package app.ringtone.audiooptions

import com.valledex.daltavia.data.model.CollectionDetail

class AddFavoriteCoroutine(
    private val viewModel: AudioOptionsViewModel,
    private val detail: CollectionDetail
) {
    suspend fun run() {
        viewModel.repository.addFavorite(detail)
        viewModel.isLoading.postValue(true)
    }
}
