/*
 * Shows a full-width dialog pinned to the top of the screen that lists folders from a view model
 * shared with the host activity. The window style and slide animation are set in onCreate and
 * onStart, the size and top gravity in onResume, and the list is built in onViewCreated. Each
 * Resource that the view model's folder list emits goes to handleFolderVideoList, which sizes the
 * list to its rows and passes the items to the adapter.
 */
package app.ui.folderdialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.TopSheetFolderBinding
import app.util.LiveDataExtensionsKt.observeNonNull
import com.valledex.daltavia.R
import com.valledex.daltavia.data.model.FolderItemVideo as Folder
import com.valledex.daltavia.data.repository.Resource
import ui.videolist.FolderListAdapter

class FolderListDialog : DialogFragment() {
    /**
     * Scoped to the activity, so this dialog and the adapter built below act on the same instance
     * the host activity holds.
     */
    private val viewModel by activityViewModels<SelectVideoViewModel>()
    private lateinit var binding: TopSheetFolderBinding
    private lateinit var adapter: FolderListAdapter

    companion object {
        /**
         * Equals DialogFragment.STYLE_NORMAL, whose value is 0.
         */
        const val DEFAULT_MODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(DEFAULT_MODE, R.style.TopSlideAnimation)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = TopSheetFolderBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The window exists only while the fragment is shown as a dialog, and each safe call turns
        // into a no-op otherwise. The attributes are read, changed and assigned back so the window
        // applies the new width and height.
        val dialog = dialog
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
        dialog?.window?.setGravity(Gravity.TOP)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs before onResume, so the top gravity is set here first and set again in
        // onResume.
        dialog?.window?.let {
            it.setGravity(Gravity.TOP)
            it.attributes?.windowAnimations = R.style.TopSlideAnimation
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A grid with a single span lays the items out as one column.
        val manager = GridLayoutManager(requireContext(), 1)
        binding.folderList.layoutManager = manager
        adapter = FolderListAdapter(viewModel, requireActivity())
        binding.folderList.adapter = adapter

        // Registered after the adapter is assigned, because a Success result calls
        // adapter.submitList on it.
        observeNonNull(this, viewModel.folderList, this::handleFolderVideoList)
    }

    private fun handleFolderVideoList(status: Resource<List<Folder>>) {
        when (status) {
            is Resource.Loading -> {

            }

            is Resource.Success -> {
                val response = status.data
                // A null or empty list leaves both the height and the items from the last success
                // unchanged.
                if (!response.isNullOrEmpty()) {
                    // Up to four 56dp rows are shown; longer lists scroll inside a 224dp list
                    if (response.size <= 4) {
                        // For example, 3 folders at density 2.0 give 3 * 56 * 2 = 336 px, while 6
                        // folders give 224 * 2 = 448 px.
                        binding.folderList.layoutParams.height =
                            (response.size * 56 * resources.displayMetrics.density).toInt()
                    } else {
                        binding.folderList.layoutParams.height = (224 * resources.displayMetrics.density).toInt()
                    }
                    adapter.submitList(response)
                }
            }

            is Resource.Error -> {
                val errorCode = status.code
            }
        }
    }
}
