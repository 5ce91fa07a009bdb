package app.ringtone.scan

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.RecoverableSecurityException
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.g0_2
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.PreferencesStore
import com.valledex.daltavia.R
import com.valledex.daltavia.data.model.ItemOutput
import com.valledex.daltavia.ui.component.output.OutputActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * State of the outputs screen: the saved files in Music/DaltaVia from the media store, the row the
 * options sheet was opened for, select mode, and the system requests that deleting, renaming and
 * sharing may need. The screen's pieces read the same state under several names; each name below
 * is the same object or value.
 */
class OutputViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val outputList = MutableLiveData<MutableList<ItemOutput>>()
    @JvmField val outputs = outputList
    @JvmField val items = outputList

    /** The row whose options sheet was opened. */
    lateinit var itemClickMore: ItemOutput
    var selectedItem: ItemOutput
        get() = itemClickMore
        set(value) {
            itemClickMore = value
        }

    fun clickedItem() = itemClickMore

    @JvmField var clickPosition = -1
    var selectedIndex: Int
        get() = clickPosition
        set(value) {
            clickPosition = value
        }

    /** A tapped row's position: the screen plays that file. */
    val selectedPosition = MutableLiveData<Int>()
    val saveAsEvent = selectedPosition

    val showMoreSheet = MutableLiveData<Boolean>()
    @JvmField val deleteSender = MutableLiveData<IntentSender>()
    @JvmField val deleteRequest = deleteSender
    val renameSender = MutableLiveData<IntentSender>()
    val shareSender = MutableLiveData<IntentSender>()
    val toastMessage = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()

    @JvmField var renameTarget: File? = null
    @JvmField var ringtoneType = androidx.appcompat.widget.o_2.x(1)

    var isSelectMode = false
    val selectMode get() = isSelectMode

    /** The permission state at the last load, so a grant made in the settings can be noticed. */
    var hadPermission = false

    private fun permission() = when {
        Build.VERSION.SDK_INT >= 33 -> Manifest.permission.READ_MEDIA_AUDIO
        Build.VERSION.SDK_INT >= 30 -> Manifest.permission.READ_EXTERNAL_STORAGE
        else -> Manifest.permission.WRITE_EXTERNAL_STORAGE
    }

    fun hasPermission(context: Context) =
        ContextCompat.checkSelfPermission(context, permission()) == PackageManager.PERMISSION_GRANTED

    /** Reads the audio rows of the output folder (Music/DaltaVia), newest first. */
    fun loadAudio(context: Context) {
        hadPermission = hasPermission(context)
        isLoading.value = true
        val resolver = context.applicationContext.contentResolver
        viewModelScope.launch(Dispatchers.IO) {
            val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "DaltaVia")
            val list = mutableListOf<ItemOutput>()
            val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            resolver.query(
                collection, arrayOf("_id", "_display_name", "_data", "duration", "_size"),
                "_data LIKE ?", arrayOf(folder.absolutePath + "/%"), "date_added DESC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    list.add(
                        ItemOutput(
                            id, cursor.getString(1), cursor.getString(2),
                            ContentUris.withAppendedId(collection, id).toString(),
                            cursor.getLong(3), cursor.getLong(4), false
                        )
                    )
                }
            }
            outputList.postValue(list)
            isLoading.postValue(false)
        }
    }

    fun loadAudios(activity: Activity) = loadAudio(activity)

    /** CallbackRouter kind 2's name for the reload after a screen it started answers OK. */
    fun refresh(activity: Activity) = loadAudio(activity)

    /** The audio permission's answer: i.o_2 kind 7 loads and hides the permission panel, or after a refused request sends the user to the app's settings. */
    fun onPermissionResult(activity: OutputActivity, granted: Boolean) =
        com.applovin.exoplayer2.i.o_2(activity, 7).onActivityResult(granted)

    private fun setSelected(selected: Boolean) {
        outputList.value = outputList.value?.map { it.copy(isSelect = selected) }?.toMutableList()
    }

    fun selectAll() = setSelected(true)

    fun clearSelection() = setSelected(false)

    fun shareSelectedFiles(context: Context) {
        val uris = ArrayList(outputList.value.orEmpty().filter { it.isSelect }.map { Uri.parse(it.uri) })
        if (uris.isEmpty()) return
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "audio/*"
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_files)))
    }

    /**
     * Deletes the sheet's row through the media store; a file the app may not delete by itself
     * asks the user through the system's request (deleteSender).
     */
    fun requestDelete(context: Context) {
        try {
            context.contentResolver.delete(Uri.parse(itemClickMore.uri), null, null)
            MediaScannerConnection.scanFile(context, arrayOf(itemClickMore.url), null, ScanRemoveListener(this))
        } catch (e: RecoverableSecurityException) {
            deleteSender.value = e.userAction.actionIntent.intentSender
        }
    }

    /** The system delete request was answered: the confirmed rows are gone from the list. */
    fun onDeleteResult(resultCode: Int) {
        if (resultCode != Activity.RESULT_OK) return
        val list = outputList.value ?: return
        if (list.any { it.isSelect }) {
            list.removeAll { it.isSelect }
        } else if (clickPosition != -1 && clickPosition < list.size) {
            list.removeAt(clickPosition)
        }
        outputList.value = list
    }

    /** Renames the sheet's row to renameTarget through the media store, then rescans both paths. */
    fun requestRename(context: Context) {
        val target = renameTarget ?: return
        try {
            val uri = Uri.parse(itemClickMore.uri)
            context.contentResolver.update(uri, ContentValues().apply { put("is_pending", 1) }, null, null)
            val values = ContentValues().apply {
                put("_display_name", target.name)
                put("_data", target.absolutePath)
                put("is_pending", 0)
            }
            context.contentResolver.update(uri, values, null, null)
            MediaScannerConnection.scanFile(
                context, arrayOf(itemClickMore.url, target.absolutePath), null, ScanUpdateListener(this)
            )
        } catch (e: RecoverableSecurityException) {
            renameSender.value = e.userAction.actionIntent.intentSender
        }
    }

    fun onRenameResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) requestRename(getApplication())
    }

    fun onShareResult(resultCode: Int) {
    }

    /** Makes the sheet's row the default sound of ringtoneType and marks its media row so. */
    fun setRingtone(context: Context) {
        val uri = Uri.parse(itemClickMore.uri)
        val values = ContentValues()
        when (ringtoneType) {
            androidx.appcompat.widget.o_2.x(1) -> values.put("is_ringtone", true)
            androidx.appcompat.widget.o_2.x(3) -> values.put("is_alarm", true)
            androidx.appcompat.widget.o_2.x(2) -> values.put("is_notification", true)
        }
        context.contentResolver.update(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values, "_id = ?",
            arrayOf(ContentUris.parseId(uri).toString())
        )
        RingtoneManager.setActualDefaultRingtoneUri(getApplication(), ringtoneType, uri)
        toastMessage.value = context.getString(R.string.setup_success)
    }
}
