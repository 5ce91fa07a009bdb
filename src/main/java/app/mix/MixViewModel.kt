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
import kotlinx.coroutines.withContext
import linc.com.amplituda.Amplituda
import linc.com.amplituda.AmplitudaProcessingOutput

class MixViewModel(application: Application) : BaseViewModel(application) {
    val audioList: ArrayList<ItemSelectAudio> = arrayListOf()
    var isPlaying: Boolean = false
    val colorPairs: ArrayList<Pair<Int, IntArray>> = arrayListOf()
    val mutableColors: MutableLiveData<Pair<Int, IntArray>> =
        MutableLiveData<Pair<Int, IntArray>>()
    val colors: LiveData<Pair<Int, IntArray>> =
        mutableColors
    val mutableEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val enabled: LiveData<Boolean?> =
        mutableEnabled
    var speed: Float = 1f
    var isLoading: Boolean = false
    val effects: ArrayList<AudioMixEffects> = arrayListOf()
    val players: ArrayList<MediaPlayer> = arrayListOf()
    val equalizers: ArrayList<Equalizer> = arrayListOf()
    val mutableBusy: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val busy: LiveData<Boolean> =
        mutableBusy

    var path: String = ""
    var selectedPosition: Int = 0
    val mutableSelected: MutableLiveData<AudioMixEffects> = MutableLiveData<AudioMixEffects>()
    val selected: LiveData<AudioMixEffects> = mutableSelected
    var selectedEffect: AudioMixEffects? = null
    var volume: Float = 1f
    var preparedCount: Int = 0
    val pendingEffects = arrayListOf<AudioMixEffects>()
    val indexPairs = arrayListOf<Pair<Int, IntArray>>()
    val history: ArrayList<Any> = arrayListOf()
    val mutableChanged: MutableLiveData<Unit> = MutableLiveData<Unit>()
    val changed: LiveData<Unit> = mutableChanged

    /**
     * Decoding runs on the caller's dispatcher; the output is processed on the main thread because
     * it updates LiveData.
     */
    suspend fun analyzeAudio(i: Int, path: String) {
        val output: AmplitudaProcessingOutput<String> = Amplituda(getApplication()).processAudio(path)
        withContext(Dispatchers.Main) {
            output.processOutput(this@MixViewModel, path, i)
        }
    }

    /**
     * Keeps both lists sorted after every insert, each with its own comparator. Observers of
     * colors receive the newest pair.
     */
    fun addColor(pair: Pair<Int, IntArray>) {
        colorPairs.add(pair)
        if (colorPairs.size > 1) colorPairs.sortWith(ColorPairComparator())
        indexPairs.add(pair)
        if (indexPairs.size > 1) indexPairs.sortWith(IndexPairComparator())
        mutableColors.value = pair
    }

    fun setEffects(newEffects: List<AudioMixEffects>) {
        effects.clear()
        effects.addAll(newEffects)
    }

    fun changeVolume(newVolume: Float) {
        val players = this@MixViewModel.players
        val equalizers = this@MixViewModel.equalizers
        // Volume is rounded to one decimal with an English locale, so the dot parses back with
        // toFloat(). Repeated calls within the same tenth do nothing.
        val df = DecimalFormat("##.#", DecimalFormatSymbols(Locale.ENGLISH))
        val vn = df.format(newVolume).toFloat()
        if (vn == this@MixViewModel.volume) return
        try {
            equalizers.forEach { equalizer ->
                viewModelScope.launch(Dispatchers.IO) {
                    // Converts the linear volume to millibels, 20·log10 × 100. Example: 0.5 gives
                    // about -602. A volume of 0 gives negative infinity here.
                    val equalZ =
                        (log10(newVolume.toDouble()) * 2000).roundToInt().toShort()
                    repeat(equalizer.numberOfBands.toInt()) { i ->
                        equalizer.setBandLevel(i.toShort(), equalZ)
                    }
                }
            }
        } catch (e: IllegalStateException) {
            equalizers.forEach { equalizer ->
                equalizer.release()
            }
            equalizers.clear()
            players.forEach { player ->
                equalizers.add(Equalizer(0, player.audioSessionId).also { it.enabled = true })
            }
        }
        players.forEach { it.setVolume(vn, vn) }
        this@MixViewModel.volume = vn
    }

    fun pauseAll() {
        this@MixViewModel.players.forEach { it.pause() }
    }

    fun seekPlayers(currentPosition: Int, isPlaying: Boolean) {
        // Seeks only after every player is prepared, since effects and players are matched by
        // index.
        if (this@MixViewModel.preparedCount == this@MixViewModel.players.size) {
            this@MixViewModel.players.forEachIndexed { j, mp ->
                val isAvailableAudio =
                    this@MixViewModel.effects[j].delay.toInt().toLong() <= currentPosition && currentPosition <= this@MixViewModel.effects[j].delay.toInt().toLong() + this@MixViewModel.effects[j].trimmedDuration
                if (isAvailableAudio) {
                    // Converts the mix position to the clip's own position by removing the delay
                    // and adding the trimmed start.
                    mp.seekTo(currentPosition - this@MixViewModel.effects[j].delay.toInt() + this@MixViewModel.effects[j].trimLeft.toInt())
                    if (isPlaying) mp.start()
                } else if (currentPosition < this@MixViewModel.effects[j].delay.toInt()) {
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
        // Indices here follow list order, unlike addListAudio, which reuses free indices.
        viewModelScope.launch(Dispatchers.IO) {
            var position = 0
            audioList.forEach { item ->
                analyzeAudio(position, item.url)
                position++
            }
            isLoading = false
        }
    }
}
