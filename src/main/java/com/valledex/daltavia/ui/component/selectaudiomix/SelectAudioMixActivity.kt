package com.valledex.daltavia.ui.component.selectaudiomix

import ads.nativead.AdManager
import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import databinding.SelectAudioMixBinding
import app.folder.ui.BackgroundTouchListener
import app.folder.ui.ClearSearchAction
import app.folder.ui.FolderListDialog
import app.folder.ui.FolderViewModel
import app.folder.ui.SearchEditorActionListener
import app.folder.ui.SearchTextWatcher
import app.selectaudio2.SelectAudioMixAdapter
import app.util.PreferencesStore
import com.valledex.daltavia.R
import com.valledex.daltavia.data.repository.Resource
import utils.observe
import utils.observeEvent
import utils.setThrottledClickListener
import app.audio.CallbackHandler
import app.ringtone.support.ActivityCallback

/**
 * The mix picker: the device's audio with a check on each row. From the home tile, Next with two
 * or more checked opens the mix screen (ShowMixAdAction); from the mix screen's add (action
 * mix_key_add, the free and premium room left in the extras) the checked rows go back. The folder
 * button opens the folder sheet (FolderListDialog); a folder chosen there is the list shown.
 */
class SelectAudioMixActivity : BaseActivity() {
    lateinit var binding: SelectAudioMixBinding
    lateinit var adapter: SelectAudioMixAdapter
    val viewModel: FolderViewModel by viewModels()
    val selectAudioViewModel get() = viewModel
    /** The folder sheet, one instance; isAdded tells whether it shows. */
    private val folderDialog = FolderListDialog()
    @JvmField var pendingRequest = false
    @JvmField val storagePermission = when {
        Build.VERSION.SDK_INT >= 33 -> Manifest.permission.READ_MEDIA_AUDIO
        Build.VERSION.SDK_INT >= 30 -> Manifest.permission.READ_EXTERNAL_STORAGE
        else -> Manifest.permission.WRITE_EXTERNAL_STORAGE
    }

    /** The answer runs ActivityCallback: a grant loads the list, a later denial may open settings. */
    @Suppress("UNCHECKED_CAST")
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), ActivityCallback(this, 0) as ActivityResultCallback<Boolean>)

    override fun initBinding() {
        binding = SelectAudioMixBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.maxFreeCount = intent.getIntExtra("key_count_non_premium", 2)
        viewModel.maxPremiumCount = intent.getIntExtra("key_count_premium", 4)
        adapter = SelectAudioMixAdapter(viewModel, this)
        binding.rvSelectAudio.layoutManager = LinearLayoutManager(this)
        binding.rvSelectAudio.adapter = adapter
        // The guide shows on the first visit only.
        if (!PreferencesStore.getBoolean("key_guide_select_mix")) {
            binding.tvGuide.isVisible = true
            PreferencesStore.setBoolean("key_guide_select_mix", true)
        }
        refreshSongList(this)
    }

    override fun logNothing() {
        observe(viewModel.folderData) { resource ->
            binding.progressBar.isVisible = resource is Resource.Loading
            if (resource is Resource.Success) {
                val songs = resource.data?.songs.orEmpty()
                binding.tvNoData.isVisible = songs.isEmpty()
                adapter.submitList(songs.toList())
                if (viewModel.hasChanged) {
                    binding.rvSelectAudio.scrollToPosition(0)
                    viewModel.hasChanged = false
                }
            }
        }
        observeEvent(viewModel.selectionEvent, ::dismissFolders)
        observe(viewModel.selectedCount) { count ->
            binding.tvNumberSelectedTotal.text =
                "$count ${getString(if (count == 0 || count == 1) R.string.file_selected else R.string.files_selected)}"
            binding.tvNext.isSelected = count > 1
        }
    }

    override fun setupContinueClick() {
        binding.ivBack.setThrottledClickListener { finish() }
        binding.rvSelectAudio.setOnTouchListener(BackgroundTouchListener(this))
        binding.etSearch.addTextChangedListener(SearchTextWatcher(this))
        binding.etSearch.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.ivClose.setThrottledClickListener {
            ClearSearchAction(this).invoke()
            // The current folder's rows show again (the list's observer), as the merge picker's resetSearch.
            viewModel.folderData.value = viewModel.folderData.value
        }
        binding.ivSearch.setThrottledClickListener { binding.etSearch.requestFocus() }
        binding.ivFilter.setThrottledClickListener {
            if (folderDialog.isAdded) {
                dismissFolders()
            } else if (viewModel.hasPermission(this)) {
                binding.ivBlur.isVisible = true
                supportFragmentManager.beginTransaction().replace(R.id.fragment, folderDialog).commit()
            }
        }
        binding.ivBlur.setThrottledClickListener { dismissFolders() }
        binding.layoutPermission.allowPermissionText.setThrottledClickListener {
            permissionLauncher.launch(storagePermission)
        }
        binding.tvNext.setThrottledClickListener {
            if (intent.action == "mix_key_add") {
                // The picks go back to the mix screen after the ad.
                AdManager.Holder.INSTANCE.showInterstitial(this, CallbackHandler(this, 6))
            } else {
                ShowMixAdAction(this).invoke()
            }
        }
    }

    private fun dismissFolders() {
        if (folderDialog.isAdded) {
            binding.ivBlur.isVisible = false
            folderDialog.dismiss()
        }
    }

    fun hideKeyboard() {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    companion object {
        @JvmField val DEFAULT_VALUE = 0

        /** Loads the audio list when the permission is held; else shows the permission panel. */
        @JvmStatic
        fun refreshSongList(activity: SelectAudioMixActivity) {
            val granted = activity.viewModel.hasPermission(activity)
            activity.binding.layoutPermission.root.isVisible = !granted
            activity.binding.ivFilter.isSelected = !granted
            if (granted) activity.viewModel.loadAudios(activity)
        }
    }
}
