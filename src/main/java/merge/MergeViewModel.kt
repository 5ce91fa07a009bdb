/*
 * Holds the state of an audio merge editor: the selected tracks, their waveform amplitudes,
 * per-track effects and one shared MediaPlayer that plays the track at currentIndex. setListAudio
 * decodes each track's amplitudes in turn on a background coroutine and publishes every result
 * through amplitudeData. playAudio resets the shared player onto the current track, applies speed
 * and volume, rebuilds the Equalizer on the player's audio session and prepares asynchronously,
 * after which the prepared and completion listeners take over. Speed and volume changes round
 * their input first and return early when the rounded value equals the stored one.
 */
package app.merge

import android.app.Application
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.media.audiofx.Equalizer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.valledex.daltavia.data.model.AudioMergeEffects
import com.valledex.daltavia.data.model.ItemSelectAudio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import linc.com.amplituda.Amplituda
import linc.com.amplituda.callback.AmplitudaErrorListener
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.log10
import kotlin.math.roundToInt

class MergeViewModel (application: Application) : BaseViewModel(application) {

    @JvmField val audioList = arrayListOf<ItemSelectAudio>()
    /**
     * Pairs of track index and amplitude array, re-sorted by index after each insert, so waveforms
     * that finish out of order still read in track order.
     */
    @JvmField val sortedAmplitudes = arrayListOf<Pair<Int, IntArray>>()
    private val amplitudeLiveData = MutableLiveData<Pair<Int, IntArray>>()
    val amplitudeData: LiveData<Pair<Int, IntArray>> = amplitudeLiveData

    @JvmField var mediaPlayer: MediaPlayer? = null
    @JvmField var playbackSpeed: Float = 1f
    @JvmField val effects = arrayListOf<AudioMergeEffects>()
    /**
     * Index into audioList of the track loaded in the player; playAudio and playNext wrap it back
     * to 0 when it passes the last track.
     */
    @JvmField var currentIndex = 0
    /**
     * The block being edited; when its url matches the loaded track, playbackSpeed rather than the
     * block's stored speed drives playback.
     */
    @JvmField var currentEffects: AudioMergeEffects? = null
    private val playingLiveData = MutableLiveData<Boolean>()
    val playingData: LiveData<Boolean> = playingLiveData
    @JvmField val loadingLiveData = MutableLiveData<Boolean>()
    val loadingData: LiveData<Boolean> = loadingLiveData
    @JvmField var outputPath = ""
    /** Read by the waveform decode's cancel check (i.o_2 kind 5). */
    @JvmField @Volatile var cancelled = false
    private val selectedEffectLiveData = MutableLiveData<AudioMergeEffects>()
    val selectedEffectData: LiveData<AudioMergeEffects> = selectedEffectLiveData
    /** Effects edited in a sheet, for the block that shows them. */
    @JvmField val appliedEffects = selectedEffectLiveData
    /** A sheet closed: true when its edits were applied. */
    @JvmField val sheetClosed = MutableLiveData<Boolean>()
    /** A premium-only value was asked for. */
    @JvmField val premiumRequest = MutableLiveData<Unit>()
    internal var isProcessing = false
    @JvmField var isBusy = false
    @JvmField var shouldPauseOnSpeedChange = false
    private val tempList = arrayListOf<Any>()
    /**
     * Holds the same results as sortedAmplitudes, ordered by array length first and track index
     * second.
     */
    private val amplitudeResults = arrayListOf<Pair<Int, IntArray>>()
    private val pendingList = arrayListOf<Any>()

    @JvmField val completionLiveData = MutableLiveData<Unit>()
    val completionData: LiveData<Unit> = completionLiveData

    private var equalizer: Equalizer? = null
    @JvmField var volume = 1f
    /**
     * The last rounded volume applied; changeVolume compares against it to skip repeated values.
     */
    var lastVolume = 1f

    /**
     * Decodes the track once, then on the main thread checks whether that waveform is usable; if
     * it is empty, short or flat, calculate decodes it again, and the first array is kept when the
     * second comes back empty.
     */
    internal suspend fun analyzeAudio(index: Int, url: String?) {
        val amplitudes = Amplituda(getApplication())
            .processAudio(url)
        withContext(Dispatchers.Main) {

            val data =
                amplitudes.get(AmplitudaErrorListener { }).amplitudesAsList().toIntArray()
            if (data.isEmpty()) {
                calculate(url) { result ->
                    addAmplitudeResult(Pair(index, result))
                    isProcessing = false
                }
            } else {
                val amp = data.toList().toHashSet().toList()
                // Use the decoded waveform directly only when it is long and varied enough
                if (data.size >= 500 && (amp.first() >= 10 || amp.size >= 5)) {
                    addAmplitudeResult(Pair(index, data))
                } else {
                    calculate(url) { data2 ->
                        addAmplitudeResult(Pair(index, if (data2.isEmpty()) data else data2))
                        isProcessing = false
                    }
                }
            }
        }
    }

    /**
     * Runs a fresh decode on the IO dispatcher and hands the array to onResult on the main thread,
     * so callbacks can set LiveData values and touch the lists directly.
     */
    private suspend fun calculate(url: String?, onResult: (IntArray) -> Unit) {
        withContext(Dispatchers.IO) {
            val result = Amplituda(getApplication())
                .processAudio(url)
                .get(AmplitudaErrorListener { })
                .amplitudesAsList()
                .toIntArray()
            withContext(Dispatchers.Main) {
                onResult(result)
            }
        }
    }

    /**
     * Uses value rather than postValue, so it must run on the main thread, which both paths in
     * analyzeAudio provide; adding (2, a) and then (0, b) leaves sortedAmplitudes as [(0, b), (2,
     * a)].
     */
    private fun addAmplitudeResult(data: Pair<Int, IntArray>) {
        sortedAmplitudes.add(data)
        if (sortedAmplitudes.size > 1) sortedAmplitudes.sortWith(compareBy({ it.first }))
        amplitudeResults.add(data)
        if (amplitudeResults.size > 1) amplitudeResults.sortWith(
            compareBy(
                { (_, amp) ->
                    amp.size
                },
                { it.first },
            )
        )
        amplitudeLiveData.value = data
    }

    fun setEffects(list: List<AudioMergeEffects>) {
        effects.clear()
        effects.addAll(list)
    }

    fun changeVolume(value: Float) {
        // Rounds to one decimal with a dot separator whatever the device locale, so 0.46 becomes
        // 0.5; the comparison and setVolume use this rounded value, while the equalizer gain uses
        // the raw one.
        val str = DecimalFormat("##.#", DecimalFormatSymbols(Locale.ENGLISH)).format(value)
        val change = str.toFloat()
        if (change == lastVolume) return
        try {
            equalizer?.let { eq ->
                run {
                    // Turns linear gain into millibels, 100 times 20·log10(v): 0.5 gives about
                    // -602 and 1.0 gives 0. A volume of 0 gives negative infinity, which rounds to
                    // Int.MIN_VALUE and is then clamped to the lowest band level.
                    val db = (2000 * log10(value.toDouble())).roundToInt()
                    val range = eq.bandLevelRange
                    for (i in 0 until eq.numberOfBands) {
                        eq.setBandLevel(i.toShort(), db.coerceIn(range[0].toInt(), range[1].toInt()).toShort())
                    }
                }
            }
        } catch (e: IllegalStateException) {
            // An equalizer that throws is replaced by a new one on the player's current session;
            // band levels are not set on the new one during this call.
            equalizer?.release()
            equalizer = mediaPlayer?.let { Equalizer(0, it.audioSessionId) }
            equalizer?.setEnabled(true)
        }
        mediaPlayer?.setVolume(change, change)
        lastVolume = change
    }

    /**
     * Applies the stored volume without rounding or an early return; playAudio calls it right
     * after building a fresh equalizer.
     */
    fun resetVolume() {
        try {
            equalizer?.let { eq ->
                run {
                    val db = (2000 * log10(volume.toDouble())).roundToInt()
                    val range = eq.bandLevelRange
                    for (i in 0 until eq.numberOfBands) {
                        eq.setBandLevel(i.toShort(), db.coerceIn(range[0].toInt(), range[1].toInt()).toShort())
                    }
                }
            }
        } catch (e: IllegalStateException) {
            equalizer?.release()
            equalizer = mediaPlayer?.let { Equalizer(0, it.audioSessionId) }
            equalizer?.setEnabled(true)
        }
        lastVolume = volume
        mediaPlayer?.setVolume(lastVolume, lastVolume)
    }

    fun changeSpeed(value: Float) {
        // Rounds to two decimals for the comparison and the player, so 1.256 is played as 1.26,
        // while playbackSpeed keeps the raw value.
        val str = DecimalFormat("##.##", DecimalFormatSymbols(Locale.ENGLISH)).format(value)
        if (str.toFloat() == playbackSpeed) return
        // The new speed reaches the player at once only when the edited block is the loaded track;
        // otherwise it is only stored, for playAudio to use on a matching track.
        if (currentIndex <= audioList.lastIndex && currentEffects?.url == audioList[currentIndex].url) {
            mediaPlayer?.playbackParams = PlaybackParams().setSpeed(str.toFloat())
            if (shouldPauseOnSpeedChange) mediaPlayer?.pause()
        }
        playbackSpeed = value
    }

    /** The speed sheet's choice, played at once (changeSpeed under the name the sheet calls). */
    fun setSpeed(value: Float) = changeSpeed(value)

    /**
     * The speed sheet closed, the editor's controls show again: Done (true) keeps the sheet's speed
     * on the focused block, close (false) plays at the block's own speed again.
     */
    fun setControlsVisible(applied: Boolean) {
        val block = currentEffects
        if (applied && block != null) {
            // Done copies the sheet's speed into the block and republishes it; on close,
            // changeSpeed with the block's stored speed, or 1 when there is no block, restores
            // both playback and playbackSpeed.
            block.speed = playbackSpeed
            appliedEffects.value = block
        } else {
            changeSpeed(block?.speed ?: 1f)
        }
        sheetClosed.value = applied
    }

    fun setListAudio(data: ArrayList<ItemSelectAudio>) {
        audioList.clear()
        audioList.addAll(data)
        // Decodes the tracks one after another over a snapshot copy, so later edits to audioList
        // do not disturb the loop; each index is a position at the time of the call.
        viewModelScope.launch(Dispatchers.IO) {
            for ((index, item) in audioList.toList().withIndex()) {
                analyzeAudio(index, item.url)
            }

            isProcessing = false
        }
    }

    fun playAudio(
        hasPendingSlice: Int = -1,
        shouldSeek: Boolean = false,
        shouldStart: Boolean = true,
    ) {
        // With no tracks, the player and equalizer are released and mediaPlayer becomes null; from
        // then on, the apply block below is skipped until mediaPlayer is assigned again.
        if (audioList.isEmpty()) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            equalizer?.release()
            return
        }
        // An out-of-range index wraps to 0, and playback restarts with default arguments, dropping
        // the caller's seek and start flags.
        if (currentIndex >= audioList.size) {
            currentIndex = 0
            playAudio()
            return
        }
        val url = audioList[currentIndex].url
        try {
            mediaPlayer?.apply {
                // reset returns the player to idle so setDataSource can be called again; speed,
                // equalizer and volume are then set before prepareAsync.
                reset()
                setDataSource(url)
                if (url == currentEffects?.url) {
                    playbackParams = PlaybackParams().apply {
                        setSpeed(playbackSpeed)
                    }
                } else {
                    playbackParams = PlaybackParams().apply {
                        setSpeed(
                            if (currentIndex <= effects.lastIndex) {
                                effects[currentIndex].speed
                            } else 1F
                        )
                    }
                }
                equalizer?.release()
                // An Equalizer is bound to one audio session, so it is rebuilt for every track;
                // resetVolume then applies the stored volume to it.
                equalizer = Equalizer(0, audioSessionId).also {
                    it.setEnabled(true)
                }
                resetVolume()
                prepareAsync()
                // The prepared listener receives the pending slice position, the seek and start
                // flags and the player itself.
                setOnPreparedListener(MediaPreparedListener(
                    this@MergeViewModel, shouldSeek, hasPendingSlice, this, shouldStart
                ))
                setOnCompletionListener(MediaCompletionListener(this@MergeViewModel))
            }
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    fun onFadeEditorClosed(applied: Boolean) {
        sheetClosed.value = applied
    }

    fun setPlayingState(isPlaying: Boolean) {
        // postValue lets this be called from any thread, including player callbacks.
        playingLiveData.postValue(isPlaying)
    }

    fun playNext(shouldSeek: Boolean) {
        currentIndex += 1
        if (currentIndex > audioList.lastIndex) currentIndex = 0
        playAudio(
            hasPendingSlice = -1,
            shouldSeek = shouldSeek,
            shouldStart = mediaPlayer?.isPlaying ?: false
        )
    }

    /** Seeks the player to pos on the current track (the view model's playAudio under the name its callers use). */
    fun loadTrack(pos: Int, shouldSeek: Boolean, shouldStart: Boolean) = playAudio(pos, shouldSeek, shouldStart)

    companion object {
        @JvmStatic
        fun formatVolume(volume: Float): String {
            return DecimalFormat("##.##", DecimalFormatSymbols(Locale.ENGLISH)).format(volume)
                .run { if (this.contains('.')) this else "$this.0" }
        }
    }
}
