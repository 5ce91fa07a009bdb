package app.folder.videos

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.folder.ui.FolderViewModel
import com.valledex.daltavia.data.repository.Resource

/**
 * The merge picker's state (SelectAudioMergeActivity, its adapter and FolderVideoDialog): the audio
 * picker's FolderViewModel under the names the merge picker reads.
 */
class FolderVideoViewModel(application: Application) : FolderViewModel(application) {
    @JvmField val songsResource = folderData
    /** Every folder, for the folder dialog. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val folderVideos = videoList as LiveData<Resource<Any>>
    @JvmField val selectedList = selectedAudios
    /** A folder was chosen: the dialog closes. */
    @JvmField val dismissFolderEvent = selectionEvent
    @JvmField val showPremiumDialog = MutableLiveData<Unit>()
    var isScrollToTop by this::hasChanged
    var countNonPremium by this::maxFreeCount
    var countPremium by this::maxPremiumCount
    var maxFreeSelection by this::maxFreeCount
    var maxPremiumSelection by this::maxPremiumCount
    /** The permission as it stood at the last load. */
    @JvmField var hasPermission = checkPermission(application)

    init {
        maxFreeCount = 4
    }

    fun checkPermission(context: Context): Boolean = hasPermission(context)

    fun loadAudio(activity: Activity) {
        hasPermission = checkPermission(activity)
        loadAudios(activity)
    }
}
