package app.folder.videos

import android.app.Activity
import android.app.Application
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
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

    fun checkPermission(context: Context): Boolean = context.checkSelfPermission(
        when {
            Build.VERSION.SDK_INT >= 33 -> "android.permission.READ_MEDIA_AUDIO"
            Build.VERSION.SDK_INT >= 30 -> "android.permission.READ_EXTERNAL_STORAGE"
            else -> "android.permission.WRITE_EXTERNAL_STORAGE"
        }
    ) == PackageManager.PERMISSION_GRANTED

    fun loadAudio(activity: Activity) {
        hasPermission = checkPermission(activity)
        val allTitle = activity.getString(R.string.all)
        viewModelScope.launch(Dispatchers.IO) {
            folderData.postValue(Resource.Loading())
            val songs = ArrayList<ItemSelectAudio>()
            val folders = ArrayList<FolderItemSelectAudio>()
            val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            getApplication<Application>().contentResolver.query(uri, null, null, null, "date_modified DESC")?.use { cursor ->
                val id = cursor.getColumnIndexOrThrow("_id")
                val name = cursor.getColumnIndexOrThrow("_display_name")
                val data = cursor.getColumnIndexOrThrow("_data")
                val size = cursor.getColumnIndexOrThrow("_size")
                val duration = cursor.getColumnIndexOrThrow("duration")
                while (cursor.moveToNext()) {
                    val path = cursor.getString(data) ?: continue
                    if (cursor.getLong(size) == 0L) continue
                    val item = ItemSelectAudio(cursor.getLong(id), cursor.getString(name) ?: File(path).name, path,
                        ContentUris.withAppendedId(uri, cursor.getLong(id)).toString(), cursor.getLong(duration), cursor.getLong(size),
                        selectedList.any { it.id == cursor.getLong(id) })
                    songs.add(item)
                    val parent = File(path).parentFile ?: continue
                    val folder = folders.firstOrNull { it.url == parent.absolutePath }
                    if (folder == null) folders.add(FolderItemSelectAudio(folders.size + 1, parent.name, parent.absolutePath, arrayListOf(item)))
                    else folder.songs.add(item)
                }
            }
            folders.add(0, FolderItemSelectAudio(0, allTitle, File(songs.firstOrNull()?.url ?: "").parent ?: "", songs))
            folderData.postValue(Resource.Success(folders[0]))
            folderVideos.postValue(Resource.Success(folders))
        }
    }
}
