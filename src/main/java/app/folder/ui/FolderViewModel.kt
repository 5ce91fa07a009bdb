package app.folder.ui

import android.app.Activity
import android.app.Application
import android.content.Context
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
import app.util.hasAudioPermission
import app.util.queryAudioRows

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

    fun hasPermission(context: Context): Boolean = hasAudioPermission(context)

    fun loadAudios(activity: Activity) {
        val allTitle = activity.getString(R.string.all)
        viewModelScope.launch(Dispatchers.IO) {
            folderData.postValue(Resource.Loading())
            val songs = ArrayList<ItemSelectAudio>()
            for (row in queryAudioRows(getApplication())) {
                songs.add(ItemSelectAudio(row.id, row.name, row.path, row.uri, row.duration, row.size,
                    selectedAudios.any { it.id == row.id }))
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
