package repository

import app.dao.CollectionDao
import app.dao.CollectionRepository

/**
 * A view model's way to the database (BaseViewModel builds one): the collection repository, and
 * its CollectionDetail DAO as `source.dao`.
 */
class RepositoryHolder(@JvmField val collectionRepository: CollectionRepository) {
    @JvmField
    val source = Source(collectionRepository.itemAudioDao as CollectionDao)

    class Source(@JvmField val dao: CollectionDao)
}
