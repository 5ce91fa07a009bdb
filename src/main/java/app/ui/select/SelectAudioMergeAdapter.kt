/*
 * Backs a RecyclerView list of audio tracks the user picks for merging, and caps how many can be
 * chosen. List diffs are computed on a dedicated single background thread. Every tap goes through
 * one shared listener that changes FolderVideoViewModel state: selectedItems, selectedCount and
 * the songs list inside songsResource, which is then re-posted so its observers can submit a new
 * list. A full bind shows each item's checked and disabled states and loads embedded cover art off
 * the main thread, while a payload of true rebinds only those states and the click listeners.
 */
package app.ui.select

import android.media.MediaMetadataRetriever
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import com.valledex.daltavia.data.repository.Resource
import app.audio.list.SelectClickListener
import app.audio.list.SelectItemClickListener
import app.databinding.checkedIcon
import app.databinding.sizeText
import app.databinding.thumbIcon
import app.databinding.titleText
import app.databinding.ItemMergeRecyclerviewBinding
import app.folder.videos.FolderVideoViewModel
import format.formatDuration
import format.formatSize
import app.util.PreferencesStore
import toast.ToastHolder
import com.valledex.daltavia.R
import com.valledex.daltavia.data.model.ItemSelectAudio
import com.valledex.daltavia.ui.component.selectaudiomerge.SelectAudioMergeActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity supplies strings and toasts and is handed to each holder as its lifecycle owner;
 * the single-thread executor below runs diff computations one submission at a time, off the main
 * thread.
 */
class SelectAudioMergeAdapter(
    private val viewModel: FolderVideoViewModel,
    private val selectVideoActivity: SelectAudioMergeActivity

) : ListAdapter<ItemSelectAudio, ItemViewHolder>(
    AsyncDifferConfig.Builder<ItemSelectAudio>(
        @Suppress("UNCHECKED_CAST") (ItemSelectAudioDiffCallback() as androidx.recyclerview.widget.DiffUtil.ItemCallback<ItemSelectAudio>)
    )
        .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
        .build()
) {

    /**
     * Click Items
     */
    private val itemListener = object : OnAudioItemClickListener {

        // Reverses a selection: clears the tick, drops the item from selectedItems, updates the
        // count and unchecks every song with the same id. While the selection stays below
        // maxPremiumSelection, every unchecked song is re-enabled so it can be picked again.
        override fun onItemUnselected(audio: ItemSelectAudio, view: ImageView) {
            view.isSelected = false
            viewModel.run {
                selectedItems.remove(audio)
                selectedCount.value = selectedItems.size
                songsResource.value?.data?.songs?.apply {
                    this.forEach {
                        if (it.id == audio.id) {
                            it.check = false
                        }
                    }
                }
                if (selectedItems.size < maxPremiumSelection) {
                    songsResource.value?.data?.let {
                        // Unchecked items are swapped for copies with isDisable cleared; the
                        // snapshot lets the loop walk the original list while slots in the copy
                        // are replaced, and indexOf finds each slot by equality.
                        val serverTmp = mutableListOf<ItemSelectAudio>()
                        serverTmp.addAll(it.songs)
                        it.songs.forEach { itemView ->
                            if (itemView.check.not()) {
                                val data = itemView.copy(
                                    isDisable = false
                                )
                                serverTmp[serverTmp.indexOf(itemView)] = data
                            }
                        }
                        // The same songs list object is refilled and wrapped in a new
                        // Resource.Success, so observers of songsResource are notified.
                        it.songs.clear()
                        it.songs.addAll(serverTmp)
                        songsResource.value = Resource.Success(it)
                    }
                }
            }
        }

        // Handles a tap on an unticked item in two passes under the same premium check: the first
        // only decides whether the tick turns on or a limit toast appears, and the second records
        // the selection in the view model. The cap is maxFreeSelection unless the
        // prefs_premium_key preference is true, and maxPremiumSelection if it is.
        override fun onItemSelected(audio: ItemSelectAudio, view: ImageView) {

            //restrict amount of selected audio for free version
            if (!PreferencesStore.sharedPreferences.getBoolean("prefs_premium_key", false)) {
                if (viewModel.selectedItems.size < viewModel.maxFreeSelection) {
                    view.isSelected = true
                } else {
                    val text =
                        selectVideoActivity.getString(R.string.only_max_audio)
                    // The previous toast held in ToastHolder is cancelled before the new one is
                    // stored and shown, so repeated taps at the limit don't pile up toasts.
                    val toast = ToastHolder.toast
                    toast?.cancel()
                    val toastNew = Toast.makeText(selectVideoActivity, text, Toast.LENGTH_SHORT)
                    ToastHolder.toast = toastNew
                    toastNew?.show()
                }
            } else {
                if (viewModel.selectedItems.size < viewModel.maxPremiumSelection) {
                    view.isSelected = true
                } else {
                    val text =
                        selectVideoActivity.getString(R.string.only_max_audio)
                    val toast = ToastHolder.toast
                    toast?.cancel()
                    val toastNew = Toast.makeText(selectVideoActivity, text, Toast.LENGTH_SHORT)
                    ToastHolder.toast = toastNew
                    toastNew?.show()
                }
            }
            viewModel.run {
                val isPremium =
                    PreferencesStore.sharedPreferences.getBoolean("prefs_premium_key", false)
                val counter = selectedCount
                val resources = songsResource
                val selected = selectedItems
                // At or above the cap nothing is recorded here; the toast shown above is the only
                // effect of the tap.
                if (!isPremium) {
                    if (selected.size < maxFreeSelection) {
                        selected.add(audio)
                        counter.value = selected.size
                        resources.value?.data?.songs?.apply {
                            this.forEach {
                                if (it.id == audio.id) {
                                    it.check = true
                                }
                            }
                        }
                        // Reaching the cap exactly disables every unchecked song: with a cap of 3
                        // and two items picked, the third pick makes the size 3, and every other
                        // unchecked item is copied with isDisable set to true.
                        if (selected.size == maxFreeSelection) {
                            resources.value?.data?.let {
                                val serverTmp = mutableListOf<ItemSelectAudio>()
                                serverTmp.addAll(it.songs)
                                it.songs.forEach { itemView ->
                                    if (itemView.check.not()) {
                                        val data = itemView.copy(
                                            isDisable = true
                                        )
                                        serverTmp[serverTmp.indexOf(itemView)] = data
                                    }
                                }
                                it.songs.clear()
                                it.songs.addAll(serverTmp)
                                resources.value = Resource.Success(it)
                            }
                        }
                    }
                } else {
                    // Same steps as the free branch, with maxPremiumSelection as the cap.
                    if (selected.size < maxPremiumSelection) {
                        selected.add(audio)
                        counter.value = selected.size
                        resources.value?.data?.songs?.apply {
                            this.forEach {
                                if (it.id == audio.id) {
                                    it.check = true
                                }
                            }
                        }
                        if (selected.size == maxPremiumSelection) {
                            resources.value?.data?.let {
                                val serverTmp = mutableListOf<ItemSelectAudio>()
                                serverTmp.addAll(it.songs)
                                it.songs.forEach { itemView ->
                                    if (itemView.check.not()) {
                                        val data = itemView.copy(
                                            isDisable = true
                                        )
                                        serverTmp[serverTmp.indexOf(itemView)] = data
                                    }
                                }
                                it.songs.clear()
                                it.songs.addAll(serverTmp)
                                resources.value = Resource.Success(it)
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * bind data to Items
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        // Both click targets get the one adapter-wide listener, so every row writes into the same
        // view model state.
        val audioItem = getItem(position)
        val listener = itemListener

        holder.binding.apply {
            titleText.text = audioItem.title
            // The root's selected state is used to show that the item is disabled, and the tick's
            // selected state shows that it is checked.
            root.isSelected = audioItem.isDisable
            checkedIcon.isSelected = audioItem.check

            //Get Cover
            holder.activity.lifecycleScope.launch(Dispatchers.IO) {
                // The cover is read on the IO dispatcher inside the activity's lifecycleScope, so
                // the job is tied to the activity rather than to this row.
                val url = audioItem.url
                val mmr = MediaMetadataRetriever()
                // A failed setDataSource is only logged, and execution still goes on to the
                // picture lookup and the release.
                if (url != null) {
                    try {
                        mmr.setDataSource(url)
                    } catch (e: Exception) {
                        Log.e("SelectAudioMixHolder", e.message.toString())
                    }
                }
                val art: ByteArray? = mmr.embeddedPicture
                mmr.release()
                withContext(Dispatchers.Main) {
                    // The holder may have been recycled for another row while the art was being
                    // read. If its current position no longer maps to this item's id, the result
                    // is dropped so the art doesn't land on the wrong row. getOrNull also covers
                    // NO_POSITION (-1) and indexes past the end.
                    if (currentList.getOrNull(holder.bindingAdapterPosition)?.id != audioItem.id) {
                        return@withContext
                    }
                    // The bytes are decoded as a bitmap, centre-cropped and given rounded corners
                    // of 26 pixels; the placeholder and the error image are both the generic audio
                    // icon.
                    Glide.with(holder.activity)
                        .asBitmap()
                        .load(art)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(26)
                        )
                        .placeholder(R.drawable.ic_holder_audio)
                        .error(R.drawable.ic_holder_audio)
                        .into(holder.binding.thumbIcon)
                }

            }
            // Shown as the formatted duration, a vertical bar, then the formatted size.
            sizeText.text = "${audioItem.duration.formatDuration()} | ${audioItem.size.formatSize()}"
            container.setOnClickListener(
                ItemCheckClickListener(holder, listener, audioItem)
            )
            // The row gets ItemCheckClickListener and the tick gets SelectClickListener with the
            // argument 1; the payload bind below attaches a different pairing of listener classes.
            checkedIcon.setOnClickListener(
                SelectClickListener(
                    holder,
                    listener,
                    audioItem,
                    1
                )
            )
        }

    }


    /**
     * Set layout the recyclerview
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // The holder receives the activity so binds can use its lifecycleScope and use it as the
        // Glide context.
        val view = ItemMergeRecyclerviewBinding.inflate(
            LayoutInflater.from(parent.context), parent
        )
        return ItemViewHolder(view, selectVideoActivity)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payload, super routes to the two-argument onBindViewHolder for a full rebind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // A first payload of true refreshes only the disabled and checked states and
            // re-attaches the listeners, leaving the title, size and cover as they are; any other
            // payload changes nothing.
            if (payloads[0] == true) {
                val audioItem = currentList[position]
                val listener = itemListener
                holder.binding.run {
                    root.isSelected = audioItem.isDisable
                    checkedIcon.isSelected = audioItem.check
                    container.setOnClickListener(
                        SelectItemClickListener(
                            holder,
                            listener,
                            audioItem,
                            1
                        )
                    )
                    checkedIcon.setOnClickListener(
                        ItemCheckClickListener(
                            holder,
                            listener,
                            audioItem
                        )
                    )
                }
            }
        }
    }
}
