package app.trim.listeners

import android.app.Activity
import android.app.Application
import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valledex.daltavia.R
import com.valledex.daltavia.data.model.FolderItem
import com.valledex.daltavia.data.model.Item
import repository.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import app.util.hasAudioPermission
import app.util.queryAudioRows

/**
 * The audio of the device's MediaStore grouped by folder, for the audio picker and its folder
 * sheet; the "all" folder comes first. The video twin is app.ui.folderdialog.SelectVideoViewModel.
 */
class SelectAudioViewModel(application: Application) : AndroidViewModel(application) {
    /** The folder whose songs the list shows (the folder sheet posts its choice here). */
    @JvmField val folderLiveData = MutableLiveData<Resource<FolderItem>>()
    @JvmField val selectedFolder = folderLiveData
    @JvmField val folderAudioList = MutableLiveData<Resource<List<FolderItem>>>()
    /** The tapped row. */
    @JvmField val selectedItem = MutableLiveData<Item>()
    @JvmField val itemLiveData = selectedItem
    /** A folder was chosen: the sheet closes. */
    @JvmField val folderSelectedEvent = MutableLiveData<Unit>()
    @JvmField val dialogLiveData = folderSelectedEvent
    /** Set when a folder is chosen, so that the list starts again at its top. */
    @JvmField var isFolderSelected = false
    var scrollToTop: Boolean
        get() = isFolderSelected
        set(value) { isFolderSelected = value }
    /** The permission as it stood at the last load. */
    var permissionGranted = hasPermission(application)

    fun hasPermission(context: Context): Boolean = hasAudioPermission(context)

    fun loadAudio(activity: Activity) {
        permissionGranted = hasPermission(activity)
        val allTitle = activity.getString(R.string.all)
        viewModelScope.launch(Dispatchers.IO) {
            folderLiveData.postValue(Resource.Loading())
            val songs = ArrayList<Item>()
            val folders = ArrayList<FolderItem>()
            for (row in queryAudioRows(getApplication())) {
                val item = Item(row.id, row.name, row.path, row.uri, row.duration, row.size)
                songs.add(item)
                val parent = File(row.path).parentFile ?: continue
                val index = folders.indexOfFirst { it.url == parent.absolutePath }
                if (index < 0) folders.add(FolderItem(0, parent.name, parent.absolutePath, arrayListOf(item)))
                else (folders[index].songs as ArrayList<Item>).add(item)
            }
            folders.add(0, FolderItem(0, allTitle, File(songs.firstOrNull()?.url ?: "").parent ?: "", songs))
            folderLiveData.postValue(Resource.Success(folders[0]))
            folderAudioList.postValue(Resource.Success(folders))
        }
    }
}
