package viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.valledex.daltavia.data.model.Item

/**
 * State of the crop screen: the audio whose cover is replaced, and the outcome of the FFmpeg run
 * (setupSuccess, or a message to show).
 */
class CropViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val context: Context = application
    @JvmField var itemAudio: Item? = null
    @JvmField val message = MutableLiveData<String>()
    @JvmField val setupSuccess = MutableLiveData<Unit>()
    /** The names analytics.h0_2's complete callback gives the outcome and the application. */
    @JvmField val saveFinished = setupSuccess
    @JvmField val errorMessage = message
    fun d(): Application = getApplication()
}
