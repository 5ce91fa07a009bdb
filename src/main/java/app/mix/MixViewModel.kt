/*
 * Holds the mix screen's state and plays several MediaPlayers as one timeline. Picked audio goes
 * into audioList and is analysed with Amplituda on Dispatchers.IO. The output is handled on the
 * main thread, and colour pairs arrive through addColor and are posted to colors. Player j is
 * driven by effects[j], and neither seeking nor playAll touches the players until preparedCount
 * equals players.size. mixAudio spends one free use and opens the saved screen with the effects.
 */
package app.mix

import android.app.Application
import android.media.MediaPlayer
import android.media.audiofx.Equalizer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.valledex.daltavia.data.model.AudioMixEffects
import com.valledex.daltavia.data.model.ItemSelectAudio
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.log10
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.map
import app.util.PreferencesStore
import com.valledex.daltavia.ui.component.saved.SavedActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import linc.com.amplituda.Amplituda
import linc.com.amplituda.AmplitudaProcessingOutput

class MixViewModel(application: Application) : BaseViewModel(application) {
    @JvmField val audioList: ArrayList<ItemSelectAudio> = arrayListOf()
    @JvmField var isPlaying: Boolean = false
    /**
     * Kept sorted by PairFirstComparator; the first value is the colour index that MixListUpdater
     * and addListAudio look up.
     */
    val colorPairs: ArrayList<Pair<Int, IntArray>> = arrayListOf()
    val mutableColors: MutableLiveData<Pair<Int, IntArray>> =
        MutableLiveData<Pair<Int, IntArray>>()
    val colors: LiveData<Pair<Int, IntArray>> =
        mutableColors
    @JvmField val mutableEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val enabled: LiveData<Boolean?> =
        mutableEnabled
    var speed: Float = 1f
    var isLoading: Boolean = false
    val effects: ArrayList<AudioMixEffects> = arrayListOf()
    @JvmField val players: ArrayList<MediaPlayer> = arrayListOf()
    @JvmField val equalizers: ArrayList<Equalizer> = arrayListOf()
    @JvmField val mutableBusy: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val busy: LiveData<Boolean> =
        mutableBusy

    var path: String = ""
    @JvmField var selectedPosition: Int = 0
    @JvmField val mutableSelected: MutableLiveData<AudioMixEffects> = MutableLiveData<AudioMixEffects>()
    val selected: LiveData<AudioMixEffects> = mutableSelected
    @JvmField var selectedEffect: AudioMixEffects? = null
    @JvmField var volume: Float = 1f
    /**
     * Compared with players.size before any seek or play.
     */
    @JvmField var preparedCount: Int = 0
    val pendingEffects = arrayListOf<ItemSelectAudio>()
    val indexPairs = arrayListOf<Pair<Int, IntArray>>()
    val history: ArrayList<AudioMixEffects> = arrayListOf()
    val mutableChanged: MutableLiveData<Unit> = MutableLiveData<Unit>()
    val changed: LiveData<Unit> = mutableChanged

    /**
     * processAudio runs on the caller's dispatcher, which is IO from both launchers here; only the
     * output handling moves to Main, with index i.
     */
    suspend fun analyzeAudio(i: Int, path: String) {
        val output: AmplitudaProcessingOutput<String> = Amplituda(getApplication()).processAudio(path)
        withContext(Dispatchers.Main) {
            output.processOutput(this@MixViewModel, path, i)
        }
    }

    fun addColor(pair: Pair<Int, IntArray>) {
        colorPairs.add(pair)
        // Sorting is skipped while only one pair is present.
        if (colorPairs.size > 1) colorPairs.sortWith(PairFirstComparator<Any>())
        indexPairs.add(pair)
        if (indexPairs.size > 1) indexPairs.sortWith(PairFirstComparatorAlt<Any>())
        // setValue is a LiveData call, so addColor must run on the main thread.
        mutableColors.value = pair
    }

    fun setEffects(newEffects: List<AudioMixEffects>) {
        effects.clear()
        effects.addAll(newEffects)
    }

    fun changeVolume(newVolume: Float) {
        val players = this@MixViewModel.players
        val equalizers = this@MixViewModel.equalizers
        // Rounds to one decimal with English symbols so the text parses back whatever the locale:
        // 1.26 becomes 1.3.
        val df = DecimalFormat("##.#", DecimalFormatSymbols(Locale.ENGLISH))
        val vn = df.format(newVolume).toFloat()
        // A rounded value equal to the stored volume returns early and leaves the equalizers
        // untouched too.
        if (vn == this@MixViewModel.volume) return
        try {
            equalizers.forEach { equalizer ->
                run {
                    // Every band gets log10(volume) × 2000 as its level: 0.5 gives about -602 and
                    // 1.0 gives 0. The level uses the unrounded value.
                    val equalZ =
                        (log10(newVolume.toDouble()) * 2000).roundToInt().toShort()
                    repeat(equalizer.numberOfBands.toInt()) { i ->
                        equalizer.setBandLevel(i.toShort(), equalZ)
                    }
                }
            }
        } catch (e: IllegalStateException) {
            // On IllegalStateException every equalizer is released and one new enabled one is made
            // per player session; the new ones are not given the level.
            equalizers.forEach { equalizer ->
                equalizer.release()
            }
            equalizers.clear()
            players.forEach { player ->
                equalizers.add(Equalizer(0, player.audioSessionId).also { it.enabled = true })
            }
        }
        // Players always get the rounded value, whichever path ran above.
        players.forEach { it.setVolume(vn, vn) }
        this@MixViewModel.volume = vn
    }

    fun pauseAll() {
        // Stops playAll's loop before pausing; that loop's own end-of-mix pause then does not run.
        playJob?.cancel()
        isPlayingState.value = false
        this@MixViewModel.players.forEach { it.pause() }
    }

    fun seekPlayers(currentPosition: Int, isPlaying: Boolean) {
        if (this@MixViewModel.preparedCount == this@MixViewModel.players.size) {
            this@MixViewModel.players.forEachIndexed { j, mp ->
                val isAvailableAudio =
                    this@MixViewModel.effects[j].delay.toInt().toLong() <= currentPosition && currentPosition <= this@MixViewModel.effects[j].delay.toInt().toLong() + this@MixViewModel.effects[j].trimmedDuration
                if (isAvailableAudio) {
                    // The player position is the mix position minus the delay plus trimLeft: delay
                    // 2000, trimLeft 500 and position 3000 give 1500.
                    mp.seekTo(currentPosition - this@MixViewModel.effects[j].delay.toInt() + this@MixViewModel.effects[j].trimLeft.toInt())
                    if (isPlaying) mp.start()
                } else if (currentPosition < this@MixViewModel.effects[j].delay.toInt()) {
                    // Before or after its span, a track is paused and rewound to the start of its
                    // trimmed part.
                    mp.pause()
                    mp.seekTo(this@MixViewModel.effects[j].trimLeft.toInt())
                } else if (currentPosition > this@MixViewModel.effects[j].delay.toInt() + this@MixViewModel.effects[j].trimmedDuration) {
                    mp.pause()
                    mp.seekTo(this@MixViewModel.effects[j].trimLeft.toInt())
                }
            }
        }
    }

    fun setListAudio(list: ArrayList<ItemSelectAudio>) {
        audioList.clear()
        audioList.addAll(list)
        viewModelScope.launch(Dispatchers.IO) {
            // Indices follow list order from 0, and the tracks are analysed one at a time in the
            // coroutine.
            var position = 0
            audioList.forEach { item ->
                analyzeAudio(position, item.url)
                position++
            }
            // Written from the IO coroutine once every track is analysed.
            isLoading = false
        }
    }

    /** The mix screen's state beside the lists above. */
    var isEdited = false
    /** Posted when a fade was held at the free limit. */
    @JvmField val mutableRefresh = MutableLiveData<Unit>()
    var seekPosition = 0
    var pendingVolume = 1f
    val savedEffects = arrayListOf<AudioMixEffects>()
    val isPlayingState = MutableLiveData<Boolean>()
    val currentTime = MutableLiveData<Long>()
    /**
     * True whenever busy is false.
     */
    val isPrepared: LiveData<Boolean> = mutableBusy.map { !it }
    val isSaving = MutableLiveData<Boolean>()
    val mixCompleted = MutableLiveData<Unit>()
    val outputPath get() = path
    private var playJob: Job? = null

    /** The audio picked for the mix; the edits start from it (savedEffects is what exit reverts to). */
    fun setAudioList(list: ArrayList<ItemSelectAudio>) {
        // Set before the launch so the flag stays true until setListAudio's coroutine clears it.
        isLoading = true
        setListAudio(list)
        pendingEffects.clear()
        pendingEffects.addAll(list)
    }

    /** Picks added from the picker: each gets the smallest free colour index and its waveform. */
    fun addListAudio(list: ArrayList<ItemSelectAudio>) {
        audioList.addAll(list)
        isLoading = true
        // A copy of the taken colour indices, so the indices claimed in the coroutine do not enter
        // colorPairs.
        viewModelScope.launch(Dispatchers.IO) { addListAudio(list, this@MixViewModel, colorPairs.map { it.first }.toMutableList()) }
    }

    /** The track with colour index colorIndex takes item; its waveform is computed again. */
    fun replaceAudio(list: ArrayList<ItemSelectAudio>, colorIndex: Int, item: ItemSelectAudio) {
        audioList.clear()
        audioList.addAll(list)
        // The old pair is dropped before the new analysis, so the timeline cannot find stale data
        // for this index.
        colorPairs.removeAll { it.first == colorIndex }
        viewModelScope.launch(Dispatchers.IO) { replaceAudio(colorIndex, item) }
    }

    fun deleteAudio(list: ArrayList<ItemSelectAudio>, colorIndex: Int) {
        audioList.clear()
        audioList.addAll(list)
        // Only the colour pair goes; no analysis runs and indexPairs keeps its entry.
        colorPairs.removeAll { it.first == colorIndex }
    }

    /** Player index plays audioList[index] (the role of PlayAudioCoroutine, run on the caller's dispatcher). */
    fun preparePlayer(player: MediaPlayer, index: Int) {
        PlayAudioCoroutine(player, this, index, null).invokeSuspend(Unit)
    }

    /** The equalizer back to the screen's volume (the role of ResetVolumeCoroutine). */
    fun resetAllEffect(equalizer: Equalizer) {
        ResetVolumeCoroutine(this, equalizer, null).invokeSuspend(Unit)
    }

    /** The players moved to the mix time position, playing on when play is true. */
    fun syncPlayer(position: Int, play: Boolean) = seekPlayers(position, play)

    /**
     * Plays the mix from selectedPosition: each player starts when the time reaches its delay
     * and stops at the end of its trimmed part, until the longest track ends.
     */
    fun playAll() {
        // Plays only when there are players, all of them are prepared, and there is one effect per
        // player.
        if (players.isEmpty() || preparedCount != players.size || effects.size != players.size) return
        val total = effects.maxOf { it.delay + it.trimmedDuration }
        // A position at or past the end restarts the mix from 0.
        if (selectedPosition >= total) selectedPosition = 0
        isPlayingState.value = true
        // viewModelScope runs on the main thread, so the LiveData setValue calls in the loop are
        // allowed.
        playJob = viewModelScope.launch {
            var last = SystemClock.uptimeMillis()
            while (selectedPosition < total) {
                players.forEachIndexed { j, player ->
                    val effect = effects[j]
                    // Here the span excludes its end, unlike in seekPlayers; a player is seeked
                    // only when it is started, so a running one is left alone.
                    if (selectedPosition >= effect.delay && selectedPosition < effect.delay + effect.trimmedDuration) {
                        if (!player.isPlaying) {
                            player.seekTo((selectedPosition - effect.delay + effect.trimLeft).toInt())
                            player.start()
                        }
                    } else if (player.isPlaying) player.pause()
                }
                currentTime.value = selectedPosition.toLong()
                // The position advances by the measured uptime rather than a fixed 50, so slow
                // ticks do not make the clock lag.
                delay(50)
                val now = SystemClock.uptimeMillis()
                selectedPosition += (now - last).toInt()
                last = now
            }
            // Once the longest track ends, all players pause and isPlayingState goes back to
            // false.
            players.forEach { it.pause() }
            isPlayingState.value = false
        }
    }

    /**
     * The mix goes to the saved screen (the role of analytics.v_2 kind 4): a free mix of the trial
     * is used up, floored at 0, and SavedActivity runs the mix into outputPath.
     */
    fun mixAudio(activity: Activity, list: ArrayList<AudioMixEffects>) {
        // The count defaults to 1 and drops by one but never below 0: 1 goes to 0, and 0 stays 0.
        val trial = PreferencesStore.sharedPreferences.getInt("non_premium_trial_key", 1)
        PreferencesStore.sharedPreferences.edit().putInt("non_premium_trial_key", if (trial - 1 < 0) 0 else trial - 1).apply()
        // SavedActivity receives the effect list and the output path as extras.
        activity.startActivity(Intent(activity, SavedActivity::class.java)
            .putParcelableArrayListExtra("audio_mix_extra", list)
            .putExtra("path_output_mix_extra", outputPath))
    }
}
