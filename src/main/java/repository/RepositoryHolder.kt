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

    /** The track as recently played (the option screen's play, InsertRecentCoroutine); a favourite stays one. */
    fun addRecent(detail: CollectionDetail) = source.dao.insert(detail.copy(recent = true, favorite = source.dao.getFavorites().any { it.id == detail.id }))

    /** The track among the favourites, or out of them (the option screen's heart: Add/RemoveFavoriteCoroutine); a recent stays one. */
    fun addFavorite(detail: CollectionDetail) = source.dao.insert(detail.copy(favorite = true, recent = isRecent(detail)))

    fun removeFavorite(detail: CollectionDetail) =
        if (isRecent(detail)) source.dao.insert(detail.copy(favorite = false, recent = true)) else source.dao.delete(detail)

    private fun isRecent(detail: CollectionDetail) = source.dao.getRecents().any { it.id == detail.id }

    class Source(@JvmField val dao: CollectionDao)
}
