package repository

import com.valledex.daltavia.data.model.CollectionDetail

import app.dao.CollectionDao
import app.dao.CollectionRepository

/**
 * A view model's way to the database (BaseViewModel builds one): the collection repository, and
 * its CollectionDetail DAO as `source.dao`.
 */
class RepositoryHolder(@JvmField val collectionRepository: CollectionRepository) {
    @JvmField
    val source = Source(collectionRepository.itemAudioDao as CollectionDao)

    /** The track as recently played (the option screen's play, InsertRecentCoroutine). */
    fun addRecent(detail: CollectionDetail) = source.dao.insert(detail.copy(recent = true))

    /** The track among the favourites, or out of them (the option screen's heart: Add/RemoveFavoriteCoroutine). */
    fun addFavorite(detail: CollectionDetail) = source.dao.insert(detail.copy(favorite = true))

    fun removeFavorite(detail: CollectionDetail) = source.dao.delete(detail)

    class Source(@JvmField val dao: CollectionDao)
}
