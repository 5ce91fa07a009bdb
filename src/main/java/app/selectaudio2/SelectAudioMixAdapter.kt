/*
 * Shows selectable audio rows in a RecyclerView and caps how many songs can be picked. Every
 * holder gets the same listener, which records picks and removals in FolderViewModel. A payload of
 * true rebinds only the selection state instead of the whole row. loadArtwork reads a track's
 * embedded cover, then switches to the main thread and applies it only if the holder still shows
 * that track.
 */
package app.selectaudio2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import com.valledex.daltavia.R
import com.valledex.daltavia.data.model.ItemSelectAudio
import com.valledex.daltavia.ui.component.selectaudiomix.SelectAudioMixActivity
import app.databinding.ItemMergeRecyclerviewBinding
import app.folder.ui.FolderViewModel
import toast.ToastHolder
import app.util.PreferencesStore
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.media.MediaMetadataRetriever
import android.util.Log
import java.util.concurrent.Executors

/**
 * List diffs are computed on a dedicated single-thread executor, so comparisons run off the main
 * thread one at a time.
 */
class SelectAudioMixAdapter(
    private val viewModel: FolderViewModel,
    private val selectVideoActivity: SelectAudioMixActivity,
) : ListAdapter<ItemSelectAudio, AudioViewHolder>(
    AsyncDifferConfig.Builder(AudioDiffCallback())
        .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
        .build()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioViewHolder {
        val binding = ItemMergeRecyclerviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        return AudioViewHolder(binding, selectVideoActivity)
    }

    private val listener = object : AudioItemListener {
        override fun onItemSelected(audio: ItemSelectAudio, view: ImageView) {
            // Free users only get the view marked below maxFreeCount, with no message at the cap;
            // for premium users, with maxPremiumCount 5 and 5 selected, the toast shows and the
            // view stays unselected.
            if (!PreferencesStore.getBoolean("prefs_premium_key")) {
                if (viewModel.selectedSongs.size < viewModel.maxFreeCount) {
                    view.isSelected = true
                }
            } else {
                if (viewModel.selectedSongs.size < viewModel.maxPremiumCount) {
                    view.isSelected = true
                } else {
                    val message = selectVideoActivity.getString(R.string.only_max_audio)
                    // Cancelling the toast kept in the shared holder stops repeated taps from
                    // queueing messages.
                    ToastHolder.toast?.cancel()
                    ToastHolder.toast = Toast.makeText(selectVideoActivity, message, Toast.LENGTH_SHORT)
                    ToastHolder.toast?.show()
                }
            }
            // Runs in every branch, including when the cap was reached.
            viewModel.selectCheckAudio(audio)
        }

        override fun onItemUnselected(audio: ItemSelectAudio, view: ImageView) {
            view.isSelected = false
            viewModel.unselectCheckAudio(audio)
        }
    }

    override fun onBindViewHolder(holder: AudioViewHolder, position: Int) {
        val item = getItem(position)
        val listener = listener

        holder.bindAudio(item, listener)
    }

    override fun onBindViewHolder(
        holder: AudioViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads the base class falls through to the two-argument onBindViewHolder for a
        // full bind.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else {
            // Only the first payload is checked, and any value other than true leaves the row
            // unchanged.
            if (payloads[0] == true) {
                val item = getItem(position)
                val listener = listener
                holder.bindIsSelected(item, listener)
            }
        }
    }
}

// Reads the embedded cover art of the audio and shows it on the main thread.
suspend fun loadArtwork(holder: AudioViewHolder, audio: ItemSelectAudio) {
    val audioUrl = audio.url
    val mmr = MediaMetadataRetriever()
    // A null url skips setDataSource, and a failed one is only logged, yet the picture is still
    // requested.
    if (audioUrl != null) {
        try {
            mmr.setDataSource(audioUrl)
        } catch (e: Exception) {
            Log.e("SelectAudioMixHolder", e.message.toString())
        }
    }
    // This is null when there is no cover or no source, and Glide then shows the error drawable.
    val embeddedPicture = mmr.embeddedPicture
    mmr.release()

    withContext(Dispatchers.Main) {
        // The holder may have been recycled while metadata was read, so a missing adapter, a
        // position of -1, or a different item id at that position aborts.
        if ((holder.bindingAdapter as? SelectAudioMixAdapter)?.currentList?.getOrNull(holder.bindingAdapterPosition)?.id != audio.id) {
            return@withContext
        }
        Glide.with(holder.activity)
            .asBitmap()
            .load(embeddedPicture)
            .transform(CenterCrop(), RoundedCorners(26))
            .placeholder(R.drawable.ic_holder_audio)
            .error(R.drawable.ic_holder_audio)
            .into(holder.binding.ivThumbnail)
    }
}
