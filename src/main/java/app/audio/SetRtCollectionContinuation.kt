package app.audio

import com.valledex.daltavia.data.model.CollectionDetail
import com.valledex.daltavia.data.model.RtCollection
import java.io.File

/**
 * Continuation of [AudioViewModel.setRtCollection] which loads the stored track details from the
 * repository and updates the collection tracks with favorite and download information.
 *
 * @param collection The collection to set.
 */
internal suspend fun AudioViewModel.setRtCollection(collection: RtCollection?) {
    // Check if the collection and its tracks are not null
    collection?.tracks?.forEach { track ->
        // Get all stored track details from the repository
        val allCollections = repository.source.dao.getFavorites() as List<CollectionDetail>

        // Iterate over all stored track details
        allCollections.forEach {
            // If a stored item has the same title as the track, copy its favorite status
            if (it.title == track.title) {
                // When several stored items share the track's title, the last match in the list
                // decides the favorite flag; with no match the track keeps its current value.
                track.favorite = it.favorite
            }
        }

        // Get all files in the specified directory
        val files =
            File(getApplication<android.app.Application>().filesDir, "directory_audio").listFiles()?.toList() ?: listOf()

        // Check if a file with the same name as the track exists in the directory
        files.forEach { file ->
            if (track.title + ".mp3" == file.name) {
                // If a file is found, mark the track as downloaded and set its URL
                track.download = true
                // Matching is by exact file name, so the track title must equal the file name
                // minus ".mp3", including case. A missing or unreadable directory gives an empty
                // list and leaves every track untouched.
                track.url = file.absolutePath
            }
        }
    }
}
