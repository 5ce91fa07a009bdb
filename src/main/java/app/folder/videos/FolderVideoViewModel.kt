package app.folder.videos

import android.app.Activity
import android.app.Application
import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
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
 * The merge picker's state (SelectAudioMergeActivity, its adapter and FolderVideoDialog): the
 * device's audio from MediaStore grouped by folder, the "all" folder first; the picks and the caps.
 */
class FolderVideoViewModel(application: Application) : AndroidViewModel(application) {
    /** The folder whose songs the list shows. */
    @JvmField val folderData = MutableLiveData<Resource<FolderItemSelectAudio>>()
    @JvmField val songsResource = folderData
    /** Every folder, for the folder dialog. */
    @JvmField val folderVideos = MutableLiveData<Resource<Any>>()
    @JvmField val selectedCount = MutableLiveData<Int>()
    @JvmField val selectedList = ArrayList<ItemSelectAudio>()
    @JvmField val selectedItems = selectedList
    /** A folder was chosen: the dialog closes. */
    @JvmField val dismissFolderEvent = MutableLiveData<Unit>()
    @JvmField val showPremiumDialog = MutableLiveData<Unit>()
    @JvmField var isScrollToTop = false
    @JvmField var countNonPremium = 4
    @JvmField var countPremium = 4
    var maxFreeSelection: Int
        get() = countNonPremium
        set(value) { countNonPremium = value }
    var maxPremiumSelection: Int
        get() = countPremium
        set(value) { countPremium = value }
    /** The permission as it stood at the last load. */
    @JvmField var hasPermission = checkPermission(application)

    fun checkPermission(context: Context): Boolean = hasAudioPermission(context)

    fun loadAudio(activity: Activity) {
        hasPermission = checkPermission(activity)
        val allTitle = activity.getString(R.string.all)
        viewModelScope.launch(Dispatchers.IO) {
            folderData.postValue(Resource.Loading())
            val songs = ArrayList<ItemSelectAudio>()
            val folders = ArrayList<FolderItemSelectAudio>()
            for (row in queryAudioRows(getApplication())) {
                val item = ItemSelectAudio(row.id, row.name, row.path, row.uri, row.duration, row.size,
                    selectedList.any { it.id == row.id })
                songs.add(item)
                val parent = File(row.path).parentFile ?: continue
                val folder = folders.firstOrNull { it.url == parent.absolutePath }
                if (folder == null) folders.add(FolderItemSelectAudio(folders.size + 1, parent.name, parent.absolutePath, arrayListOf(item)))
                else folder.songs.add(item)
            }
            folders.add(0, FolderItemSelectAudio(0, allTitle, File(songs.firstOrNull()?.url ?: "").parent ?: "", songs))
            folderData.postValue(Resource.Success(folders[0]))
            folderVideos.postValue(Resource.Success(folders))
        }
    }
}
