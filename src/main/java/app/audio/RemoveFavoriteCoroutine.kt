/*
 * Deletes the given item through the repository's collection DAO. Its favorite flag is left
 * untouched.
 */
package app.audio

import com.valledex.daltavia.data.model.CollectionDetail
import app.dao.CollectionDao
import app.dao.CollectionRepository

suspend fun AudioViewModel.removeFavorite(audio: CollectionDetail) {
    ((repository.collectionRepository as CollectionRepository).itemAudioDao as CollectionDao).delete(audio)
}
