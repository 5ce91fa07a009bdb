package app.folder.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.PreferencesStore
import com.valledex.daltavia.R
import com.valledex.daltavia.data.model.FolderItemSelectAudio
import com.valledex.daltavia.data.model.ItemSelectAudio
import com.valledex.daltavia.data.repository.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import app.util.hasAudioPermission
import app.util.queryAudioRows

/**
 * The audio pickers' state (the mix picker SelectAudioMixActivity; the merge picker's
 * FolderVideoViewModel extends it): the device's audio from MediaStore grouped by folder, "all"
 * first, the folder shown, and the checked rows, at most maxFreeCount without premium and
 * maxPremiumCount with it. The folder sheet (FolderListDialog, FolderListAdapter) reads videoList
 * and sets the folder shown through resultLiveData.
 */
open class FolderViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val folderData = MutableLiveData<Resource<FolderItemSelectAudio>>()
    /** Every folder, for the folder sheet. */
    @JvmField val videoList = MutableLiveData<Resource<List<FolderItemSelectAudio>>>()
    val resultLiveData get() = folderData
    /** A folder was chosen in the sheet: the sheet closes. */
    val selectionEvent = MutableLiveData<Unit>()
    /** The sheet changed the folder shown: the list goes back to its top. */
    var hasChanged = false
    @JvmField val selectedAudios = ArrayList<ItemSelectAudio>()
    @JvmField val mixItems = selectedAudios
    @JvmField val selectedSongs = selectedAudios
    val selectedItems get() = selectedAudios
    @JvmField val selectedCount = MutableLiveData(0)
    @JvmField var maxFreeCount = 2
    @JvmField var maxPremiumCount = 4

    /** The most rows that may be checked: the premium cap or the free one. */
    fun getSelectedCount(): Int =
        if (PreferencesStore.getBoolean("prefs_premium_key")) maxPremiumCount else maxFreeCount

    fun hasPermission(context: Context): Boolean = hasAudioPermission(context)

    fun loadAudios(activity: Activity) {
        val allTitle = activity.getString(R.string.all)
        viewModelScope.launch(Dispatchers.IO) {
            folderData.postValue(Resource.Loading())
            val songs = ArrayList<ItemSelectAudio>()
            val folders = ArrayList<FolderItemSelectAudio>()
            for (row in queryAudioRows(getApplication())) {
                val item = ItemSelectAudio(row.id, row.name, row.path, row.uri, row.duration, row.size,
                    selectedAudios.any { it.id == row.id })
                songs.add(item)
                val parent = File(row.path).parentFile ?: continue
                val folder = folders.firstOrNull { it.url == parent.absolutePath }
                if (folder == null) folders.add(FolderItemSelectAudio(folders.size + 1, parent.name, parent.absolutePath, arrayListOf(item)))
                else folder.songs.add(item)
            }
            folders.add(0, FolderItemSelectAudio(0, allTitle, File(songs.firstOrNull()?.url ?: "").parent ?: "", songs))
            folderData.postValue(Resource.Success(folders[0]))
            videoList.postValue(Resource.Success(folders))
        }
    }

    fun selectCheckAudio(item: ItemSelectAudio) {
        if (selectedAudios.size < getSelectedCount() && selectedAudios.none { it.id == item.id }) {
            item.check = true
            selectedAudios.add(item)
            selectedCount.value = selectedAudios.size
        }
    }

    fun unselectCheckAudio(item: ItemSelectAudio) {
        item.check = false
        selectedAudios.removeAll { it.id == item.id }
        selectedCount.value = selectedAudios.size
    }
}
