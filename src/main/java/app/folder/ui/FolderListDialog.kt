/*
 * Shows a dialog pinned to the top of the screen that lists folder entries taken from a view model
 * shared with the host activity. onCreate sets the style, onCreateView inflates the binding, and
 * onStart and onResume place the window at the top, full width and as tall as its content.
 * onViewCreated then sets up a single-column list with its adapter and starts observing videoList.
 * Each successful, non-empty result resizes the list and hands the items to the adapter.
 */
package app.folder.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.TopSheetFolderBinding
import app.util.LiveDataExtensionsKt.observeNonNull
import com.valledex.daltavia.R
import com.valledex.daltavia.data.repository.Resource
import com.valledex.daltavia.data.model.FolderItemSelectAudio as Video
import daltavia.folder.FolderListAdapter

class FolderListDialog : DialogFragment() {
	private lateinit var binding: TopSheetFolderBinding
	/**
	 * Scoped to the host activity, so this dialog sees the same view model instance and data as
	 * other screens of that activity.
	 */
	private val viewModel: FolderViewModel by activityViewModels()
	private lateinit var adapter: FolderListAdapter

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Runs before the dialog is built, so the style and its animation apply to the dialog
		// window.
		setStyle(DialogFragment.STYLE_NORMAL, R.style.TopSlideAnimation)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// Assigned here and read in onViewCreated, which runs after this method.
		binding = TopSheetFolderBinding.inflate(inflater, container)
		return binding.root
	}

	override fun onResume() {
		super.onResume()
		// The window only exists once the dialog is shown. Width fills the screen and height
		// follows the list's own height.
		val params = dialog?.window?.attributes
		params?.width = WindowManager.LayoutParams.MATCH_PARENT
		params?.height = WindowManager.LayoutParams.WRAP_CONTENT
		dialog?.window?.attributes = params as WindowManager.LayoutParams
		dialog?.window?.setGravity(android.view.Gravity.TOP)
	}

	override fun onStart() {
		super.onStart()
		dialog?.window?.apply {
			setGravity(android.view.Gravity.TOP)
			attributes?.windowAnimations = R.style.TopSlideAnimation
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// A span count of 1 gives one item per row, so the grid acts as a vertical list.
		val layoutManager = GridLayoutManager(requireContext(), 1)
		binding.folderList.layoutManager = layoutManager
		adapter = FolderListAdapter(viewModel, requireActivity())
		binding.folderList.adapter = adapter

		// Every state emitted on videoList is routed to handleFolderVideoList for this fragment's
		// lifecycle.
		observeNonNull(this, viewModel.videoList, ::handleFolderVideoList)
	}

	private fun handleFolderVideoList(state: Resource<List<Video>>) {
		when (state) {
			is Resource.Loading -> {
			}

			is Resource.Success -> {
				// Null or empty data leaves the list and its current height untouched.
				state.data?.let { videoList ->
					if (videoList.isNotEmpty()) {
						// Grow with the list up to four rows of 56dp, then stay fixed
						if (videoList.size <= 4) {
							val itemSize = videoList.size
							// For example, 3 items give 168dp, which is 336 pixels at a density of
							// 2.0.
							val heightInDp = 56 * itemSize
							binding.folderList.layoutParams.height =
								(heightInDp * resources.displayMetrics.density).toInt()
						} else {
							// 224dp is four rows of 56dp. For example, 10 items at a density of
							// 3.0 get 672 pixels, and the extra rows scroll inside that height.
							binding.folderList.layoutParams.height =
								(224 * resources.displayMetrics.density).toInt()
						}

						adapter.submitList(videoList)
					}
				}
			}

			is Resource.Error -> {
				state.code
			}
		}
	}
}
