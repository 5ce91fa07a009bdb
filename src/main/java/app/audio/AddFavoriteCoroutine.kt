/*
 * Marks the given item itself as favorite, then inserts it through the repository's collection
 * DAO.
 */
package app.audio

import com.valledex.daltavia.data.model.CollectionDetail
import app.dao.CollectionDao
import app.dao.CollectionRepository

suspend fun AudioViewModel.addFavorite(audio: CollectionDetail) {
    ((repository.collectionRepository as CollectionRepository).itemAudioDao as CollectionDao).insert(audio.apply { this.favorite = true })
}
