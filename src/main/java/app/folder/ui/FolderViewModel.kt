package app.folder.ui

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
import app.util.PreferencesStore
import com.valledex.daltavia.R
import com.valledex.daltavia.data.model.FolderItemSelectAudio
import com.valledex.daltavia.data.model.ItemSelectAudio
import com.valledex.daltavia.data.repository.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * The mix picker's state (SelectAudioMixActivity): the device's audio from MediaStore and the
 * checked rows, at most maxFreeCount without premium and maxPremiumCount with it.
 */
class FolderViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val folderData = MutableLiveData<Resource<FolderItemSelectAudio>>()
    @JvmField val selectedAudios = ArrayList<ItemSelectAudio>()
    @JvmField val mixItems = selectedAudios
    @JvmField val selectedSongs = selectedAudios
    @JvmField val selectedCount = MutableLiveData(0)
    @JvmField var maxFreeCount = 2
    @JvmField var maxPremiumCount = 4

    fun hasPermission(context: Context): Boolean = context.checkSelfPermission(
        when {
            Build.VERSION.SDK_INT >= 33 -> "android.permission.READ_MEDIA_AUDIO"
            Build.VERSION.SDK_INT >= 30 -> "android.permission.READ_EXTERNAL_STORAGE"
            else -> "android.permission.WRITE_EXTERNAL_STORAGE"
        }
    ) == PackageManager.PERMISSION_GRANTED

    fun loadAudios(activity: Activity) {
        val allTitle = activity.getString(R.string.all)
        viewModelScope.launch(Dispatchers.IO) {
            folderData.postValue(Resource.Loading())
            val songs = ArrayList<ItemSelectAudio>()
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
                    songs.add(ItemSelectAudio(cursor.getLong(id), cursor.getString(name) ?: File(path).name, path,
                        ContentUris.withAppendedId(uri, cursor.getLong(id)).toString(), cursor.getLong(duration), cursor.getLong(size),
                        selectedAudios.any { it.id == cursor.getLong(id) }))
                }
            }
            folderData.postValue(Resource.Success(FolderItemSelectAudio(0, allTitle, "", songs)))
        }
    }

    fun selectCheckAudio(item: ItemSelectAudio) {
        val max = if (PreferencesStore.getBoolean("prefs_premium_key")) maxPremiumCount else maxFreeCount
        if (selectedAudios.size < max && selectedAudios.none { it.id == item.id }) {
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
