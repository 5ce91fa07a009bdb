package app.folder.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemFolderRecyclerviewBinding
import app.folder.videos.FolderVideoViewModel
import app.util.ViewUtils
import com.valledex.daltavia.data.model.FolderItemSelectAudio
import com.valledex.daltavia.data.repository.Resource
import daltavia.folder.FolderDiffCallback
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The merge picker's folder rows (FolderVideoDialog): title, song count and date; a tap shows that
 * folder's songs, with the picks kept checked, and closes the dialog.
 */
class FolderAdapter(private val viewModel: FolderVideoViewModel, private val activity: FragmentActivity) :
    ListAdapter<FolderItemSelectAudio, FolderAdapter.Holder>(FolderDiffCallback()) {

    class Holder(val binding: ItemFolderRecyclerviewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemFolderRecyclerviewBinding.inflate(LayoutInflater.from(activity), parent))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val folder = getItem(position)
        holder.binding.titleText.text = folder.title
        holder.binding.sizeText.text = folder.songs.size.toString()
        holder.binding.dateText.text = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(File(folder.url).lastModified()))
        ViewUtils.setThrottledClickListener(holder.binding.csPresetItem) {
            val full = viewModel.selectedItems.size >= viewModel.countNonPremium
            folder.songs.forEach { song ->
                song.check = viewModel.selectedItems.any { it.id == song.id }
                song.isDisable = full && !song.check
            }
            viewModel.isScrollToTop = true
            viewModel.folderData.value = Resource.Success(folder)
            viewModel.dismissFolderEvent.value = Unit
        }
    }
}
