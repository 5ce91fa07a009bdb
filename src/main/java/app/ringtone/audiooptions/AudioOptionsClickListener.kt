/*
 * Handles clicks on the audio options sheets by mode. Mode 0 toggles the current collection's
 * favorite state, mode 1 picks 1.5x speed, and any other mode picks 0.5x speed. The favorite
 * toggle writes to the repository on an IO coroutine and updates the in-memory collections list at
 * once on the calling thread, without waiting for that write.
 */
package app.ringtone.audiooptions

import android.view.View
import androidx.lifecycle.viewModelScope
import com.valledex.daltavia.data.model.CollectionDetail
import com.valledex.daltavia.ui.component.audiooptions.AudioOptionsActivity
import app.databinding.AudioOptionsSheetBinding
import app.databinding.SpeedSheetBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.listeners.OneAndHalfSpeedHandler
import speedcontrol.ui.SpeedControlHandler

class AudioOptionsClickListener(
    private val mode: Int,
    private val subject: Any,
    private val holder: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val binding = subject as AudioOptionsSheetBinding
                val activity = holder as AudioOptionsActivity
                with(binding) {
                    // The favorite icon's selected state sets the direction: selected means
                    // remove, otherwise add.
                    if (ivFavorite.isSelected) {
                        activity.viewModel.collection.value?.let {
                            // The repository write runs on Dispatchers.IO inside viewModelScope,
                            // so it is cancelled with the view model and does not block the click.
                            activity.viewModel.viewModelScope.launch(Dispatchers.IO) {
                                RemoveFavoriteCoroutine(activity.viewModel, it).run()
                            }
                        }
                        // The flag is changed on the existing item, and then each item is copied
                        // into a new list. Observers of collections therefore get a new list and
                        // new item objects, and the item whose id matches the current collection
                        // has favorite false.
                        val list = arrayListOf<CollectionDetail>()
                        activity.viewModel.collections.value?.forEach {
                            if (it.id == activity.viewModel.collection.value?.id) {
                                it.favorite = false
                            }
                            list.add(it.copy())
                        }
                        // Assigning value needs the main thread, where click callbacks run; if
                        // collections held null, it becomes an empty list.
                        activity.viewModel.collections.value = list
                    } else {
                        activity.viewModel.collection.value?.let {
                            activity.viewModel.viewModelScope.launch(Dispatchers.IO) {
                                AddFavoriteCoroutine(activity.viewModel, it).run()
                            }
                        }
                        val list = arrayListOf<CollectionDetail>()
                        activity.viewModel.collections.value?.forEach {
                            if (it.id == activity.viewModel.collection.value?.id) {
                                it.favorite = true
                            }
                            list.add(it.copy())
                        }
                        activity.viewModel.collections.value = list
                    }
                }
            }

            1 -> {
                val handler = subject as OneAndHalfSpeedHandler
                val binding = holder as SpeedSheetBinding
                handler.getViewModel().setSpeed(1.5f)
                handler.highlightSpeed(binding.tvOneAndHalfSpeed)
            }

            else -> {
                val handler = subject as SpeedControlHandler
                val binding = holder as SpeedSheetBinding
                // Every mode other than 0 and 1 selects 0.5x on a SpeedControlHandler and
                // highlights the half-speed label.
                handler.viewModel.setPlaybackSpeed(.5f)
                handler.highlightSelected(binding.tvHalfSpeed)
            }
        }
    }
}
