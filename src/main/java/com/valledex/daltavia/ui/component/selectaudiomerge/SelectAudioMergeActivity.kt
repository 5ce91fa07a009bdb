/*
 * Lets the user pick audio files from a folder listing, then either opens the merge screen with
 * them or returns them to the calling screen. The activity requests the audio read permission,
 * asks FolderVideoViewModel to load audio, and turns each Resource it emits on folderData into the
 * list, title, progress bar and empty text. The selection lives in the view model's selectedList
 * and selectedCount, which the clear-all button and the next button read and reset. A folder
 * dropdown fragment, a search bar and the back button share one back order: close the dropdown,
 * then the search, then finish.
 */
package com.valledex.daltavia.ui.component.selectaudiomerge

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import ads.nativead.AdManager
import app.base.BaseActivity
import com.valledex.daltavia.R
import com.valledex.daltavia.data.model.FolderItemSelectAudio
import com.valledex.daltavia.data.model.ItemSelectAudio
import databinding.ActivitySelectAudioMergeBinding
import app.databinding.DialogPremiumAddMoreBinding
import folder.AllowClickListener
import folder.BackSearchClickListener
import folder.CloseClickListener
import folder.EditorActionListener
import app.folder.videos.FolderVideoDialog
import app.folder.videos.FolderVideoViewModel
import folder.SearchClickListener
import folder.SearchTextWatcher
import folder.SearchTouchListener
import com.valledex.daltavia.data.repository.Resource
import com.valledex.daltavia.ui.component.merge.MergeActivity
import app.databinding.tvAllowPermission
import app.ui.select.SelectAudioMergeAdapter
import app.util.PreferencesStore
import util.gone
import util.observeNonNull
import util.observeNonNullAction
import util.observeNonNullWith
import util.setThrottledClickListener
import util.visible
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts

@Suppress("UNUSED_EXPRESSION")
class SelectAudioMergeActivity : BaseActivity() {

    lateinit var binding: ActivitySelectAudioMergeBinding
    val viewModel: FolderVideoViewModel by viewModels()

    /**
     * One dialog instance is kept for the activity's life; the back callback, the title click and
     * fragmentDismiss check isAdded to tell whether it is currently shown.
     */
    private val bottomFragment = FolderVideoDialog()

    /**
     * Back closes one layer per press: an open folder dropdown first, then a visible search bar,
     * and finishes only when neither is showing.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (bottomFragment.isAdded) {
                arrowDropdown()
                gone(binding.ivBlur)
                bottomFragment.dismiss()
            } else {
                if (binding.csSearch.visibility == View.VISIBLE) {
                    resetSearch()
                } else {
                    finish()
                }
            }

        }
    }


    lateinit var adapter: SelectAudioMergeAdapter

    override fun setupContinueClick() {
        binding.ivClose.setThrottledClickListener(CloseClickListener(this))
        binding.ivBackSearch.setThrottledClickListener(BackSearchClickListener(this))
        binding.rvSelectVideo.setOnTouchListener(SearchTouchListener(this))
        binding.ivSearch.setThrottledClickListener(SearchClickListener(this))
        binding.edtSearch.setOnEditorActionListener(EditorActionListener(this))
        binding.edtSearch.addTextChangedListener(SearchTextWatcher(this))
        // Clear-all rebuilds the song list with every item unchecked and enabled, so items
        // disabled once a selection limit was reached become selectable again.
        binding.ivMinusAll.setThrottledClickListener {
            val beforeChange = viewModel.folderData.value
            val count = viewModel.selectedCount.value ?: 0
            // With nothing selected the click does nothing, and folderData is not reposted.
            if (count != 0) {
                viewModel.selectedList.clear()
                viewModel.selectedCount.value = 0
                val data = beforeChange?.data
                if (data != null) {
                    // Each song is swapped for an unchecked copy at the index of its first equal
                    // element; for songs A(check=true) and B(check=false), both end as
                    // check=false, isDisable=false.
                    val tempList: ArrayList<ItemSelectAudio> = ArrayList()
                    tempList.addAll(data.songs)
                    for (item in data.songs) {
                        val newItem = item.copy(check = false, isDisable = false)
                        tempList[tempList.indexOf(item)] = newItem
                    }
                    // The songs list is rewritten in place and then reposted as a new Success, so
                    // the observer runs handleVideoList and resubmits a fresh copy of the list.
                    data.songs.clear()
                    data.songs.addAll(tempList)
                    viewModel.folderData.value = Resource.Success(data)
                }
            }
        }
        binding.tvTitle.setThrottledClickListener {
            // The folder dropdown opens only once the audio permission is held; a second title
            // click closes it instead.
            if (viewModel.checkPermission(this)) {
                if (bottomFragment.isAdded) {
                    fragmentDismiss()
                } else {
                    val slideAnimation =
                        AnimationUtils.loadAnimation(this, R.anim.show_slide_dialog)
                    binding.ivBlur.animation = slideAnimation
                    visible(binding.ivBlur)
                    val drawableEnd =
                        ContextCompat.getDrawable(this, R.drawable.ic_arrow_up)
                    binding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, drawableEnd, null
                    )
                    // The dropdown is placed in the R.id.fragment container, replacing whatever
                    // fragment is there, while the blur overlay behind it catches outside taps.
                    supportFragmentManager.beginTransaction().apply {
                        setCustomAnimations(R.anim.top_slide_dialog, R.anim.top_slide_dialog)
                        replace(R.id.fragment, bottomFragment)
                        commit()
                    }
                }
            }
        }

        binding.ivBlur.setThrottledClickListener {
            arrowDropdown()
            bottomFragment.dismiss()
            gone(binding.ivBlur)
        }

        binding.ivBack.setThrottledClickListener {
            // The on-screen back arrow shows an interstitial first, then runs the same layered
            // back logic as the system back.
            AdManager.Holder.INSTANCE.showInterstitial(this) {
                onBackPressedCallback.handleOnBackPressed()
            }
        }

        binding.layoutPermission.tvAllowPermission.setThrottledClickListener {
            permissionLauncher.launch(audioPermission)
        }

        binding.tvNext.setThrottledClickListener {
            // In add mode the current selection is handed back to the caller as the activity
            // result whatever its size, matching tvNext always being selected in that mode.
            if (intent.action == "merge_key_add") {
                AdManager.Holder.INSTANCE.showInterstitial(this) {
                    setResult(
                        RESULT_OK,
                        Intent().putExtra("key_list_audio_merge", viewModel.selectedList)
                    )
                    finish()
                }
            } else {
                val selectedList = viewModel.selectedList
                // Outside add mode a merge needs at least two files; with zero or one selected the
                // click does nothing, which updateBottomFileSelected mirrors by leaving tvNext
                // unselected.
                if (selectedList.size > 1) {
                    AdManager.Holder.INSTANCE.showInterstitial(this) {
                        val mergeIntent = Intent(this, MergeActivity::class.java)
                        mergeIntent.putExtra("key_list_audio_merge", selectedList)
                        startActivity(mergeIntent)
                    }
                }
            }
        }
    }

    override fun initBinding() {
        binding = ActivitySelectAudioMergeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun logNothing() {
        // These observers drive the screen from the view model: list data, requests to close the
        // dropdown, and the selected count for the bottom bar.
        observeNonNull(this, viewModel.folderData, ::handleVideoList)
        observeNonNullAction(this, viewModel.dismissFolderEvent, ::fragmentDismiss)
        observeNonNullWith(this, viewModel.selectedCount, ::updateBottomFileSelected)
        // Each emission builds and shows a new premium dialog; an earlier one is not reused or
        // dismissed here.
        viewModel.showPremiumDialog.observe(this) {
            val dialogAlert = AlertDialog.Builder(this, R.style.SetAnimationAlertDialog).create()
            val dialogBinding = DialogPremiumAddMoreBinding.inflate(layoutInflater)
            dialogAlert.setView(dialogBinding.root)
            dialogAlert.show()
            dialogBinding.tvAllow.setThrottledClickListener(AllowClickListener(this))
        }
    }

    /**
     * Safe to call when the dropdown is closed, since it only acts when the fragment is added; it
     * also restores the down arrow and hides the blur.
     */
    fun fragmentDismiss() {
        if (bottomFragment.isAdded) {
            arrowDropdown()
            gone(binding.ivBlur)
            bottomFragment.dismiss()
        }
    }

    /**
     * Leaves search mode by clearing and unfocusing the field, hiding the search bar, restoring
     * the full folder list and closing the keyboard.
     */
    fun resetSearch() {
        binding.edtSearch.setText(null)
        binding.edtSearch.clearFocus()
        gone(binding.csSearch)
        gone(binding.tvNoData)
        // The unfiltered songs are resubmitted as a copy, so the list the adapter holds is
        // separate from the view model's mutable list.
        adapter.submitList(viewModel.folderData.value?.data?.songs?.toList())
        // The empty text is hidden first and shown again only when the folder really has no songs.
        if (viewModel.folderData.value?.data?.songs?.isEmpty() == true) {
            visible(binding.tvNoData)
        }
        hideKeyboard()
    }

    private fun handleVideoList(folderSongResource: Resource<FolderItemSelectAudio>) {
        // Loading only shows the progress bar; Success updates the list; Error leaves the screen
        // as it is.
        when (folderSongResource) {
            is Resource.Loading -> {
                binding.progressBar.visibility = View.VISIBLE
            }

            is Resource.Success -> {
                // A Success with null data changes nothing, so the progress bar stays visible.
                folderSongResource.data?.let { folder ->
                    if (folder.songs.isNotEmpty()) {
                        binding.tvNoData.visibility = View.GONE
                        binding.tvTitle.text = folder.title
                        adapter.submitList(folder.songs.toList())
                        // The isScrollToTop flag is consumed once and cleared here.
                        if (viewModel.isScrollToTop) {
                            binding.rvSelectVideo.scrollToPosition(DEFAULT_POSITION)
                            viewModel.isScrollToTop = false
                        }
                        binding.rvSelectVideo.scrollToPosition(DEFAULT_POSITION)
                    } else {
                        // An empty folder shows the empty text but keeps the previous title and
                        // list contents.
                        binding.tvNoData.visibility = View.VISIBLE
                    }
                    binding.progressBar.visibility = View.GONE
                }
            }

            is Resource.Error -> {
                val code = folderSongResource.code?.toInt()
            }
        }
    }

    private fun updateBottomFileSelected(count: Int) {
        // Singular for 0 and 1, plural otherwise: count 3 gives "3 " followed by the
        // files_selected string.
        binding.tvNumberSelectedTotal.text =
            "$count ${if (count == 0 || count == 1) getString(R.string.file_selected) else getString(R.string.files_selected)}"
        if (intent.action != "merge_key_add") {
            // The next button looks active from two selected files up, the same threshold the
            // click handler enforces.
            binding.tvNext.isSelected = count >= 2
        } else {
            binding.tvNext.isSelected = true
        }
        // The clear-all icon looks active whenever anything is selected.
        binding.ivMinusAll.isSelected = count != 0
    }

    /**
     * Registered in a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                binding.layoutPermission.root.visibility = View.GONE
                binding.ivSearch.visibility = View.VISIBLE
                binding.csBgTotalFilesSelected.visibility = View.VISIBLE
                // The selection guide is shown only the first time; the stored flag hides it on
                // every later grant.
                if (!PreferencesStore.getBoolean("key_guide_select_merge")) {
                    binding.tvGuide.visibility = View.VISIBLE
                    PreferencesStore.setBoolean("key_guide_select_merge", true)
                } else {
                    binding.tvGuide.visibility = View.GONE
                }
            } else {
                binding.layoutPermission.root.visibility = View.VISIBLE
                binding.ivSearch.visibility = View.GONE
                binding.csBgTotalFilesSelected.visibility = View.GONE
            }
            // After a grant the progress bar is shown while the callback starts no load;
            // handleVideoList hides it once a Success with data arrives.
            binding.progressBar.visibility = if (isGranted) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    /** Set after the first denial (app.audio.CallbackHandler's permission answer): later denials may open the settings. */
    var permissionDeferred = false

    // Storage permission that grants access to audio files on this Android version
    val audioPermission = if (Build.VERSION.SDK_INT >= 33) {
        // For example, API 31 falls in the middle branch and requests READ_EXTERNAL_STORAGE, while
        // API 33 and above request READ_MEDIA_AUDIO.
        Manifest.permission.READ_MEDIA_AUDIO
    } else if (Build.VERSION.SDK_INT >= 30) {
        Manifest.permission.READ_EXTERNAL_STORAGE
    } else {
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    }

    /**
     * Restores the downward arrow on the title, the closed-dropdown state that the title click
     * replaces with ic_arrow_up.
     */
    private fun arrowDropdown() {
        val drawableEnd =
            ContextCompat.getDrawable(this, R.drawable.ic_arrow_dropdown)
        binding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null, null, drawableEnd, null
        )
    }

    fun hideKeyboard() {
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(binding.edtSearch.windowToken, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Selection limits come from the launching intent and fall back to 4 for both when the
        // extras are absent.
        viewModel.countNonPremium = intent.getIntExtra("key_count_non_premium", 4)
        viewModel.countPremium = intent.getIntExtra("key_count_premium", 4)
        // binding is lateinit, so initBinding must have run before this line or access throws.
        binding.rvSelectVideo.layoutManager = LinearLayoutManager(this)
        adapter = SelectAudioMergeAdapter(viewModel, this)
        binding.rvSelectVideo.adapter = adapter
        // The callback is always enabled, so the system back never falls through to the default
        // finish and always uses the layered order.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        // With permission granted, audio is loaded right away; otherwise the permission panel
        // replaces the search and bottom bar and the request starts immediately.
        if (viewModel.checkPermission(this)) {
            viewModel.loadAudio(this)
            binding.layoutPermission.root.visibility = View.GONE
            if (!PreferencesStore.getBoolean("key_guide_select_merge")) {
                binding.tvGuide.visibility = View.VISIBLE
                PreferencesStore.setBoolean("key_guide_select_merge", true)
            } else {
                binding.tvGuide.visibility = View.GONE
            }
        } else {
            binding.layoutPermission.root.visibility = View.VISIBLE
            binding.ivSearch.visibility = View.GONE
            binding.csBgTotalFilesSelected.visibility = View.GONE
            binding.tvTitle.isSelected = true
            permissionLauncher.launch(audioPermission)
        }
        // The counter starts at "0" with the singular label before any selection update arrives.
        binding.tvNumberSelectedTotal.text = "0 ${getString(R.string.file_selected)}"
    }

    override fun onResume() {
        // The UI is reworked only when the permission state differs from viewModel.hasPermission,
        // for example after the user grants it in system settings and returns.
        if (viewModel.hasPermission != viewModel.checkPermission(this)) {
            // Loading here also requires the stored first_request_audio flag; a revoked permission
            // passes the outer check but changes nothing.
            if (viewModel.checkPermission(this) && PreferencesStore.getBoolean(
                    "first_request_audio"
                )
            ) {
                binding.layoutPermission.root.visibility = View.GONE
                binding.ivSearch.visibility = View.VISIBLE
                binding.csBgTotalFilesSelected.visibility = View.VISIBLE
                if (!PreferencesStore.getBoolean("key_guide_select_merge")) {
                    binding.tvGuide.visibility = View.VISIBLE
                    PreferencesStore.setBoolean("key_guide_select_merge", true)
                } else {
                    binding.tvGuide.visibility = View.GONE
                }
                viewModel.loadAudio(this)
            }
        }
        super.onResume()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
