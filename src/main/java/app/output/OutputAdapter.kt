/*
 * Shows a list of audio output files, one row each, with title, embedded album art, duration and
 * size, and a selection marker. Each row's clicks go to one shared listener, which only writes to
 * the view model's state: the items list, the selected position, and the item shown in the more
 * sheet. Album art is read on an IO coroutine and drawn with Glide back on the main thread. A
 * partial rebind with the payload true refreshes only the selection UI and click handlers, without
 * reloading title or art.
 */
package app.output

import android.media.MediaMetadataRetriever
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valledex.daltavia.R
import com.valledex.daltavia.data.model.ItemOutput
import com.valledex.daltavia.ui.component.output.OutputActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import utils.setThrottledClickListener
import format.FileNameValidator
import app.databinding.ItemOutputBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ringtone.scan.OutputViewModel

/**
 * The activity supplies the lifecycle scope for art loading and the Glide context, reached through
 * each view holder.
 */
class OutputAdapter(
    val viewModel: OutputViewModel,
    private val activity: OutputActivity,
) : ListAdapter<ItemOutput, RecyclerView.ViewHolder>(OutputDiffCallback() as DiffUtil.ItemCallback<ItemOutput>) {

    private val listener = object : OutputItemListener {
        override fun onItemClick(item: ItemOutput) {
            // Toggles the selection of the item in place and republishes the same list
            val list = viewModel.items.value
            // Matching uses ItemOutput equality, and callers pass a copy, so an equal copy still
            // finds its entry.
            if (list != null && list.contains(item)) {
                list[list.indexOf(item)] = item.copy(isSelect = !item.isSelect)
                viewModel.items.value = list
            }
        }

        override fun onItemSelected(item: ItemOutput, position: Int) {
            viewModel.selectedPosition.value = position
        }

        // Item and index are stored before showMoreSheet is set, so anything reacting to the sheet
        // flag reads the current row.
        override fun onItemDeleted(item: ItemOutput, position: Int) {
            viewModel.selectedItem = item
            viewModel.selectedIndex = position
            viewModel.showMoreSheet.value = true
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as OutputViewHolder
        val item = getItem(position)
        // This mode is captured by the click lambdas below, so a mode change needs a rebind before
        // clicks follow it.
        val isSelectMode = viewModel.selectMode
        val listener = this.listener

        viewHolder.binding.tvTitle.text = File(item.url).name

        // Reads the embedded album art off the main thread, then shows it on the main thread
        viewHolder.activity.lifecycleScope.launch(Dispatchers.IO) {
            val url = item.url
            val retriever = MediaMetadataRetriever()
            if (url != null) {
                try {
                    retriever.setDataSource(url)
                } catch (e: Exception) {
                    Log.e("OutPutHolder", e.message.toString())
                }
            }
            // With no embedded picture this is null, and Glide then shows the ic_holder_audio
            // drawable set below.
            val albumArt = retriever.embeddedPicture
            // Released on the IO thread before switching, so the native retriever is freed whether
            // or not art was found.
            retriever.release()
            withContext(Dispatchers.Main) {
                // Holders are recycled, so by the time art arrives this holder may show another
                // row; an unbound holder gives position -1, getOrNull returns null, and the stale
                // art is dropped.
                if (currentList.getOrNull(viewHolder.bindingAdapterPosition)?.id != item.id) {
                    return@withContext
                }
                Glide.with(viewHolder.activity)
                    .asBitmap()
                    .load(albumArt)
                    .transform(CenterCrop(), RoundedCorners(26))
                    .placeholder(R.drawable.ic_holder_audio)
                    .error(R.drawable.ic_holder_audio)
                    .into(viewHolder.binding.ivThumb)
            }
        }

        val duration = FileNameValidator.formatDuration(item.duration)
        val size = FileNameValidator.formatSize(item.size)
        // Duration and size are joined with " | " into one label.
        val sizeText = "$duration | $size"
        viewHolder.binding.tvSize.text = sizeText
        viewHolder.binding.ivSelect.isSelected = item.isSelect
        if (isSelectMode) {
            viewHolder.binding.ivSelect.visibility = View.VISIBLE
            viewHolder.binding.ivMoreConvert.visibility = View.GONE
        } else {
            viewHolder.binding.ivSelect.visibility = View.GONE
            viewHolder.binding.ivMoreConvert.visibility = View.VISIBLE
        }

        viewHolder.binding.root.setThrottledClickListener {
            if (isSelectMode) {
                listener.onItemClick(item.copy())
            } else {
                // The position is read at click time, not bind time, so moves since binding are
                // reflected.
                listener.onItemSelected(item, viewHolder.adapterPosition)
            }
        }
        viewHolder.binding.ivMoreConvert.setThrottledClickListener {
            listener.onItemDeleted(item.copy(), viewHolder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOutputBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OutputViewHolder(binding, activity)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as OutputViewHolder
        when {
            // Empty payloads fall back to the full bind, which also reloads the title and art.
            payloads.isEmpty() -> super.onBindViewHolder(viewHolder, position, payloads)
            // A true payload redoes only the selection state and click handlers, using the item
            // now at this position.
            payloads[0] == true -> {
                val item = currentList[position]
                val isSelectMode = viewModel.selectMode
                val listener = this.listener

                viewHolder.binding.ivSelect.isSelected = item.isSelect
                if (isSelectMode) {
                    viewHolder.binding.ivSelect.visibility = View.VISIBLE
                    viewHolder.binding.ivMoreConvert.visibility = View.GONE
                } else {
                    viewHolder.binding.ivSelect.visibility = View.GONE
                    viewHolder.binding.ivMoreConvert.visibility = View.VISIBLE
                }
                viewHolder.binding.root.setThrottledClickListener {
                    if (isSelectMode) {
                        listener.onItemClick(item.copy())
                    } else {
                        listener.onItemSelected(item, viewHolder.adapterPosition)
                    }
                }
                viewHolder.binding.ivMoreConvert.setThrottledClickListener {
                    listener.onItemDeleted(item.copy(), viewHolder.adapterPosition)
                }
            }
        }
    }
}
