/*
 * Reads favorites and recents from the DAO and marks each entry whose title matches a file in the
 * app's directory_audio folder as downloaded, pointing its url at that file. Favorites are posted
 * to files and recents to label. postValue allows posting from a background thread. Each query has
 * its own try, so a failure in one posts Error only for that list.
 */
package home

import java.io.File
import kotlinx.coroutines.CoroutineScope
import repository.Resource
import kotlin.coroutines.Continuation

class FavoriteListCoroutine(val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form FavoriteFragment builds it in, as a suspend lambda with its continuation. */
    constructor(viewModel: HomeViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = viewModel
        val directory = File(viewModel.context().filesDir, "directory_audio")
        // A missing folder, or a null listFiles result, gives an empty list, so entries are posted
        // unmarked.
        val audioList = if (directory.exists() && directory.isDirectory) directory.listFiles()?.toList() ?: emptyList() else emptyList()
        try {
            val favorites = viewModel.repository.source.dao.getFavorites()
            audioList.forEach { file ->
                favorites.forEach { detail ->
                    if ("${detail.title}.mp3" == file.name) {
                        detail.isDownload = true
                        detail.url = file.absolutePath
                    }
                }
            }
            viewModel.files.postValue(Resource.Success(favorites))
        } catch (e: Exception) {
            viewModel.files.postValue(Resource.Error())
        }
        try {
            val recents = viewModel.repository.source.dao.getRecents()
            audioList.forEach { file ->
                recents.forEach { detail ->
                    if ("${detail.title}.mp3" == file.name) {
                        detail.isDownload = true
                        detail.url = file.absolutePath
                    }
                }
            }
            viewModel.label.postValue(Resource.Success(recents))
        } catch (e: Exception) {
            viewModel.label.postValue(Resource.Error())
        }
    }
}
