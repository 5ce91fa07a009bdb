/*
 * Shows a folder picker as a dialog pinned to the top of the screen, full width and with a slide
 * animation. It shares SelectAudioViewModel with the host activity, watches its folderAudioList,
 * and passes each non-empty successful list to a FolderListAdapter that holds the same view model.
 * The list view's height is set so that at most four rows show before it scrolls.
 */
package app.trim.listeners

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.TopSheetFolderBinding
import app.folders.ui.FolderListAdapter
import utils.observeNonNull
import com.valledex.daltavia.R
import repository.Resource

class FolderAudioFragment : DialogFragment() {

    private lateinit var binding: TopSheetFolderBinding
    /**
     * Because the view model is scoped to the activity, this dialog and the activity see the same
     * folder data.
     */
    private val viewModel: SelectAudioViewModel by activityViewModels()
    private lateinit var adapter: FolderListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.TopSlideAnimation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TopSheetFolderBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val params = dialog?.window?.attributes
        // The window spans the screen width, and its height follows the content.
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params!!
        dialog?.window?.setGravity(Gravity.TOP)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.TOP)
            // The slide animation is applied to the window as well as to the dialog style.
            attributes?.windowAnimations = R.style.TopSlideAnimation
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A span count of 1 lays the folders out in a single column.
        val layoutManager = GridLayoutManager(requireContext(), 1)
        binding.folderList.layoutManager = layoutManager
        adapter = FolderListAdapter(viewModel, requireActivity())
        binding.folderList.adapter = adapter
        observeNonNull(viewModel.folderAudioList, ::handleFolderAudioList)
    }

    /**
     * Loading and Error leave the view unchanged, and so does a Success whose list is null or
     * empty.
     */
    private fun handleFolderAudioList(folderListResource: Resource<*>) {
        with(binding) {
            when (folderListResource) {
                is Resource.Loading -> {
                }
                is Resource.Error -> {
                    when (folderListResource.code) {
                        DEFAULT_INDEX -> {

                        }
                        else -> {

                        }
                    }
                }
                is Resource.Success -> {
                    @Suppress("UNCHECKED_CAST")
                    val folderList = (folderListResource.data as List<Nothing>?)
                    if (!folderList.isNullOrEmpty()) {
                        // Show at most four rows of 56dp before the list scrolls
                        val layoutParams = binding.folderList.layoutParams
                        // For example, at density 2.0, three folders give 3 × 56 × 2 = 336 px,
                        // while six folders are capped at 224 × 2 = 448 px.
                        if (folderList.size <= 4) {
                            layoutParams.height =
                                (folderList.size * 56 * resources.displayMetrics.density).toInt()
                        } else {
                            layoutParams.height =
                                (224 * resources.displayMetrics.density).toInt()
                        }
                        adapter.submitList(folderList)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This value is compared with the error code, and both branches do nothing.
         */
        const val DEFAULT_INDEX = 0
    }

}
