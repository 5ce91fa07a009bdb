package app.saved.progress

import android.app.Activity
import androidx.appcompat.widget.o_2
import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.PreferencesStore
import callbacks.FragmentCallbackWrapper
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.StatisticsCallback
import com.valledex.daltavia.data.model.AudioMergeEffects
import com.valledex.daltavia.data.model.AudioMixEffects
import com.valledex.daltavia.data.model.Item
import com.valledex.daltavia.data.model.ItemSavedTrim
import com.valledex.daltavia.ui.component.contact.ContactActivity
import com.valledex.daltavia.ui.component.selectphoto.SelectPhotoActivity
import java.io.File
import java.io.Serializable
import java.util.Locale

/**
 * The saved screen's state (SavedActivity; also named SavedViewModel and viewmodel.AudioViewModel):
 * it runs the trim, merge or mix with FFmpeg, reports the progress, has the new file scanned and
 * then holds the saved item for the screen's actions.
 */
class ItemSaveModel(application: Application) : AndroidViewModel(application) {
    /** The saved item, once scanned. */
    @JvmField var item: Item? = null
    @JvmField val itemResult = MutableLiveData<Item>()
    /** True while FFmpeg runs; false once the item is shown. */
    @JvmField val processing = MutableLiveData<Boolean>()
    @JvmField val scanFinished = processing
    @JvmField val loadingLiveData = processing
    /** The name the merge and mix scan listeners read (MergeScanListener, MixScanListener). */
    @JvmField val itemLiveData = itemResult
    @JvmField val progress = MutableLiveData<Int>()
    /** The progress under the names UpdateProgressJob uses: the live data and the last value it posted. */
    @JvmField val progressLiveData = progress
    @JvmField var progressValue = 0
    @JvmField val saveSucceeded = MutableLiveData<Boolean>()
    /** The name the mix's complete callback (analytics.s0_2) posts a failed save under. */
    @JvmField val saveResult = saveSucceeded
    @JvmField val title = MutableLiveData<String>()
    @JvmField val share = MutableLiveData<Unit>()
    @JvmField val rename = MutableLiveData<Unit>()
    @JvmField val intentSender = MutableLiveData<IntentSender>()
    @JvmField val toast = MutableLiveData<String>()
    /** The running FFmpeg session, cancelled when the screen goes. */
    @JvmField var sessionId = 0L
    /** The last result handed to ListenerDispatcher as its result listener. */
    @JvmField var lastResult: Any? = null

    fun getContext(): Context = getApplication()

    /** The application, as analytics.s0_2 reads it. */
    fun d(): Application = getApplication()

    fun hasItem() = item != null

    fun currentItem(): Item = item!!

    /**
     * The trim: keeps startPos..endPos (isTrimSide 0) or removes it (else), with the volume, the
     * fades on the kept audio, the speed, and the quality's bit rate (High, Good, Low).
     */
    fun loadTrim(trim: ItemSavedTrim, context: Context) {
        val start = trim.startPos / 1000.0
        val end = trim.endPos / 1000.0
        val kept = (if (trim.isTrimSide == 0) trim.endPos - trim.startPos else trim.duration - (trim.endPos - trim.startPos)) / 1000.0
        val graph = StringBuilder()
        if (trim.isTrimSide == 0) {
            graph.append("[0:a]atrim=start=$start:end=$end,asetpts=PTS-STARTPTS")
        } else {
            graph.append("[0:a]atrim=end=$start,asetpts=PTS-STARTPTS[a0];[0:a]atrim=start=$end,asetpts=PTS-STARTPTS[a1];")
            graph.append("[a0][a1]concat=n=2:v=0:a=1")
        }
        if (trim.fadeInDur > 0f) graph.append(",afade=t=in:st=0:d=${trim.fadeInDur}")
        if (trim.fadeOutDur > 0f) graph.append(",afade=t=out:st=${maxOf(0.0, kept - trim.fadeOutDur)}:d=${trim.fadeOutDur}")
        graph.append(",volume=${trim.volume},atempo=${trim.speed}[out]")
        val bitRate = when (trim.quality) { o_2.y(1) -> "320k"; o_2.y(3) -> "128k"; else -> "192k" }
        val output = File(trim.newPath)
        output.parentFile?.mkdirs()
        val codec = if (output.extension.lowercase(Locale.ROOT) == "mp3") " -c:a libmp3lame" else ""
        val command = "-i \"${trim.originPath}\" -filter_complex \"$graph\" -map \"[out]\"$codec -b:a $bitRate \"${output.absolutePath}\" -y"
        run(command, output, com.applovin.exoplayer2.analytics.e_2(0, trim, this))
    }

    /** The volume the merge and mix screens set for their output. */
    private fun mergeVolume() = PreferencesStore.sharedPreferences.getFloat("key_merge_volume", 1.0f)

    /** The merge: each clip trimmed, faded and sped up, then joined and the merge volume applied (RunMergeContinuation). */
    fun loadMerge(path: String?, list: ArrayList<AudioMergeEffects>) {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(Dispatchers.IO, block = RunMergeContinuation(this, path, list, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The mix: each clip trimmed, faded and delayed, then mixed together (SavedViewModel's runMix). */
    fun loadMix(path: String?, list: ArrayList<AudioMixEffects>) {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(Dispatchers.IO, block = RunMixContinuation(this, path, list, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Runs the command; progress reports the trim's share done (analytics.e_2), and on success the
     * new file is scanned, which shows the item (the role of analytics.v_2).
     */
    private fun run(command: String, output: File, progress: StatisticsCallback) {
        processing.postValue(true)
        val session = FFmpegKit.executeAsync(command, { session -> onComplete(session, output) }, FragmentCallbackWrapper(this, 10), progress)
        sessionId = session.sessionId
    }

    /** On success the output is read and scanned, which shows the item; else saveSucceeded is false (analytics.v_2's role). */
    fun scanOutput(session: FFmpegSession, output: File) = onComplete(session, output)

    fun onComplete(session: FFmpegSession, output: File) {
        if (session.returnCode?.value != 0) {
            saveSucceeded.postValue(false)
            processing.postValue(false)
            return
        }
        val duration = MediaMetadataRetriever().run {
            try { setDataSource(output.absolutePath); extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) } finally { release() }
        }
        duration?.let {
            MediaScannerConnection.scanFile(getContext(), arrayOf(output.absolutePath), null, MediaScanCompletedListener(this, it, output))
        }
    }

    fun openWith(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(currentItem().uri), "audio/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null))
    }

    /** Renames the saved file to path; the callback gets whether it worked. */
    fun doRename(path: String, callback: (Boolean) -> Unit) {
        val current = item ?: return callback(false)
        val target = File(path)
        val renamed = !target.exists() && File(current.url).renameTo(target)
        if (renamed) {
            current.url = target.absolutePath
            getContext().contentResolver.update(
                Uri.parse(current.uri), ContentValues().apply { put(MediaStore.MediaColumns.DATA, target.absolutePath); put(MediaStore.MediaColumns.DISPLAY_NAME, target.name) }, null, null
            )
        }
        callback(renamed)
    }

    fun updateItemSaved(updated: Item) {
        item = updated
        itemResult.postValue(updated)
        title.postValue(updated.title)
    }

    /** After the system's delete confirmation: the file and its row go. */
    fun deleteItemSaved() {
        val current = item ?: return
        getContext().contentResolver.delete(Uri.parse(current.uri), null, null)
        File(current.url).delete()
        item = null
    }

    /** Back from a screen that changed the saved audio (app.contact.ActionDispatcher's result): the item is shown again. */
    fun refresh(activity: Activity) {
        item?.let { itemResult.postValue(it) }
    }

    /** Back from the write-settings screen with the grant (i.o_2 kind 8): the saved audio becomes the ringtone. */
    fun setRingtone(activity: Activity) {
        RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, Uri.parse(currentItem().uri))
        toast.postValue(currentItem().title)
    }

    /**
     * The ringtone dialog (ringtone true) sets the saved audio as the default ringtone, once the
     * app may write settings (else the settings screen opens). The call dialog sends it on with
     * the saved audio: the contact screen's option (contactScreen) to a contact, the call
     * screen's to the photo picker.
     */
    fun setAs(activity: Activity, launcher: ActivityResultLauncher<*>, ringtone: Boolean, contactScreen: Boolean) {
        if (!ringtone) {
            activity.startActivity(Intent(activity, if (contactScreen) ContactActivity::class.java else SelectPhotoActivity::class.java)
                .putExtra("key_set_call_default_or_contact", !contactScreen).putExtra("key_pick_contact", contactScreen)
                .putExtra("audio_extra", currentItem() as Serializable))
        } else if (!Settings.System.canWrite(activity)) {
            activity.startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.packageName)))
        } else {
            setRingtone(activity)
        }
    }

    companion object {
        /** The progress in percent, as the screen shows it. */
        @JvmStatic
        fun setProgress(model: ItemSaveModel, percent: Float) {
            model.progress.postValue(percent.toInt())
        }

        @JvmStatic
        fun updateProgress(model: ItemSaveModel, percent: Float) = setProgress(model, percent)
    }
}

/** The name UpdateProgressJob gives this model. */
typealias SavedViewModel = ItemSaveModel
