/*
 * A dialog fragment, shown as a full-width sheet pinned to the top of the screen, lists folders
 * from an activity-scoped view model in a one-column list. onCreate sets the style, onCreateView
 * inflates the binding, and onViewCreated attaches the adapter and starts observing folderVideos.
 * Each Success result resizes the list to at most four rows and submits the folders to the
 * adapter. Window gravity, size and animation are applied in onStart and onResume, when the dialog
 * window exists.
 */
package app.folder.videos

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.valledex.daltavia.data.repository.Resource
import com.valledex.daltavia.data.model.FolderItemSelectAudio
import app.databinding.TopSheetFolderBinding
import daltavia.folder.FolderListAdapter as FolderAdapter
import util.observeNonNull
import com.valledex.daltavia.R

class FolderVideoDialog : DialogFragment() {

    private lateinit var binding: TopSheetFolderBinding
    private lateinit var adapter: FolderAdapter
    /**
     * Scoped to the host activity, so this dialog and the activity share one FolderVideoViewModel
     * and its folderVideos data.
     */
    private val viewModel by activityViewModels<FolderVideoViewModel>()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL,R.style.TopSlideAnimation)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TopSheetFolderBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Width fills the screen and height wraps content; the attributes object is assigned back
        // so the window applies the changed values.
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params as WindowManager.LayoutParams
        dialog?.window?.setGravity(Gravity.TOP)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let{
            it.setGravity(Gravity.TOP)
            it.attributes?.windowAnimations = R.style.TopSlideAnimation
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A span count of 1 makes the grid a single column.
        binding.folderList.layoutManager = GridLayoutManager(requireContext(), 1)
        adapter = FolderAdapter(viewModel, requireActivity())
        binding.folderList.adapter = adapter

        observeNonNull(this, viewModel.folderVideos, ::handleFolderVideoList)
    }

    private fun handleFolderVideoList(resource: Resource<Any>) {
        when (resource) {
            is Resource.Loading -> {}
            is Resource.Success -> {
                // The data is cast to a folder list; a null or empty list fails the check below,
                // so nothing is submitted and the height stays as it was.
                val folderList = resource.data as List<FolderItemSelectAudio>?
                if (folderList?.isNotEmpty() == true) {
                    // Height is 56 dp per folder converted to pixels, capped at four rows. For
                    // example, 3 folders at density 2.0 give 3 * 56 * 2 = 336 px, while 6 folders
                    // are capped at 4 * 56 * 2 = 448 px and the rest scroll.
                    if (folderList.size <= 4) {
                        binding.folderList.layoutParams.height =  (folderList.size * 56 * resources.displayMetrics.density).toInt()
                    } else {
                        binding.folderList.layoutParams.height = (4 * 56 * resources.displayMetrics.density).toInt()
                    }
                    adapter.submitList(folderList)
                }
            }
            is Resource.Error -> resource.code?.toInt()
        }
    }
}
