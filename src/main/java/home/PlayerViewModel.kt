package home

import android.app.Application
import android.content.Context
import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network.ApiClient
import com.valledex.daltavia.data.model.CollectionDetail
import com.valledex.daltavia.data.model.RtCollection
import repository.Resource

/**
 * The home screen's model, scoped to HomeActivity and shared by its four tabs: the catalogue's
 * collections, the favourites and recents read from Room (FavoriteListCoroutine), the row the user
 * picked (the host opens its screen), and the preview player of the rows.
 */
class PlayerViewModel(application: Application) : BaseViewModel(application) {
    @JvmField val collections = MutableLiveData<Resource<List<RtCollection>>>()
    @JvmField val isLoading = MutableLiveData<Boolean>()
    @JvmField val files = MutableLiveData<Resource<List<CollectionDetail>>>()
    @JvmField val label = MutableLiveData<Resource<List<CollectionDetail>>>()
    @JvmField val selectedCollection = MutableLiveData<RtCollection>()
    @JvmField val selectedIndex = MutableLiveData<Int>()
    @JvmField val selectedPosition = MutableLiveData<Int>()
    private var player: MediaPlayer? = null

    init {
        loadCollections()
    }

    /** Favourites (files) and recents (label) under the names the favourite tab reads. */
    fun getCollectionDetails() = files
    fun getTrackDetails() = label

    fun context(): Context = getApplication()

    /** Asks the catalogue server for its collections; CollectionCallback posts them and ends the loading. */
    fun loadCollections() {
        isLoading.value = true
        ApiClient.fetchCollections(getApplication(), CollectionCallback(ArrayList(), this))
    }

    /** Streams a row's preview; the listener hears when it ends. One preview plays at a time. */
    fun playUrl(url: String, listener: Any) {
        releasePlayer()
        player = MediaPlayer().apply {
            setOnCompletionListener {
                when (listener) {
                    is app.collection.CollectionItemListener -> listener.onComplete()
                    is listener.RecyclerItemListener -> listener.onComplete()
                }
            }
            setOnPreparedListener { it.start() }
            setDataSource(url)
            prepareAsync()
        }
    }

    fun releasePlayer() {
        player?.release()
        player = null
    }

    override fun onCleared() {
        releasePlayer()
    }
}
