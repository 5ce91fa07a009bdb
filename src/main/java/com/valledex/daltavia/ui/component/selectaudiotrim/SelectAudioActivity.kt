/*
 * Lets the user pick an audio track from a list of songs, with text search, a folder dropdown
 * fragment and the system document picker. Audio access is checked first. Without it, a permission
 * panel is shown and a request is launched. When access is granted, either in the permission
 * callback or when `onResume` finds it granted, the controls are revealed and
 * `viewModel.loadAudio` is called. Observers route folder results into the list adapter and send a
 * chosen `Item` to `handleAudio`. `handleAudio` shows an interstitial, then either returns the
 * item to the caller or opens `TrimActivity`, depending on the launching intent's action.
 */
package com.valledex.daltavia.ui.component.selectaudiotrim

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.valledex.daltavia.R
import com.valledex.daltavia.data.model.FolderItem
import com.valledex.daltavia.data.model.Item
import repository.Resource
import app.databinding.SelectAudioBinding
import app.databinding.*
import com.valledex.daltavia.ui.component.trim.TrimActivity
import app.base.BaseActivity
import app.trim.listeners.SelectAudioViewModel
import app.trim.listeners.FolderAudioFragment
import app.selectaudio.SelectAudioAdapter
import app.util.PreferencesStore
import utils.gone
import utils.observe
import utils.observeEvent
import utils.setThrottledClickListener
import utils.visible
import ads.nativead.AdManager

class SelectAudioActivity : BaseActivity() {
    /**
     * Assigned in `initBinding`; `onCreate` reads it right after `super.onCreate`, so it must be
     * set by then or access throws.
     */
    lateinit var binding: SelectAudioBinding
    val viewModel: SelectAudioViewModel by viewModels()
    /**
     * A single fragment instance is reused for every open and close, and its `isAdded` state
     * decides whether the title click opens or closes the dropdown.
     */
    private val folderFragment = FolderAudioFragment()
    lateinit var adapter: SelectAudioAdapter
    /**
     * Guards the permission callback so controls are revealed and audio loaded at most once, even
     * if the grant result arrives again.
     */
    @JvmField var initialized = false

    companion object {
        /**
         * Passed as the flags argument to `hideSoftInputFromWindow`, meaning no extra flags.
         */
        const val DEFAULT_INT = 0
    }

    /**
     * Does nothing when the dropdown is not shown. It also runs whenever `dialogLiveData` fires an
     * event.
     */
    fun fragmentDismiss() {
        if (folderFragment.isAdded) {
            setDropdownArrow()
            binding.ivBlur.gone()
            folderFragment.dismiss()
        }
    }

    fun resetSearch() {
        // Clearing the text fires the `TextWatcher` with an empty string before the full list is
        // resubmitted below.
        binding.edtSearch.setText(null)
        binding.edtSearch.clearFocus()
        binding.csSearch.gone()
        binding.tvNoData.gone()
        adapter.submitList(viewModel.folderLiveData.value?.data?.songs)
        // No-data stays hidden when the folder data is null; it is shown only for a loaded but
        // empty song list.
        if (viewModel.folderLiveData.value?.data?.songs?.isEmpty() == true) {
            binding.tvNoData.visible()
        }
        hideKeyboard()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupContinueClick() {
        // Nothing happens without permission. Otherwise it toggles the dropdown, switching the
        // title arrow up when opening.
        binding.tvTitle.setThrottledClickListener {
            if (viewModel.hasPermission(this)) {
                if (folderFragment.isAdded) {
                    fragmentDismiss()
                } else {
                    with(binding) {
                        ivBlur.animation =
                            AnimationUtils.loadAnimation(this@SelectAudioActivity, R.anim.show_slide_dialog)
                        ivBlur.visible()
                        tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(this@SelectAudioActivity, R.drawable.ic_arrow_up),
                            null
                        )
                    }
                    // The same animation is used for enter and exit. `replace` keeps at most one
                    // fragment in the container.
                    supportFragmentManager.beginTransaction().run {
                        setCustomAnimations(R.anim.top_slide_dialog, R.anim.top_slide_dialog)
                        replace(R.id.fragment, folderFragment)
                        commit()
                    }
                }
            }
        }
        // Tapping the blurred overlay closes the dropdown like `fragmentDismiss`, but without
        // checking `isAdded` first.
        binding.ivBlur.setThrottledClickListener {
            setDropdownArrow()
            folderFragment.dismiss()
            binding.ivBlur.gone()
        }
        binding.ivBack.setThrottledClickListener {
            // `finish` runs only inside the interstitial callback, so leaving waits for the ad
            // flow to hand back control.
            AdManager.Holder.INSTANCE.showInterstitial(this) { finish() }
        }
        binding.ivFolder.setThrottledClickListener {
            if (viewModel.hasPermission(this)) {
                // The dropdown is closed before the picker opens, and the picker is limited to
                // openable audio documents.
                fragmentDismiss()
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "audio/*"
                }
                // The broadcast is sent just before the picker is launched.
                val broadcastIntent = Intent("send_requesting_permission")
                sendBroadcast(broadcastIntent)
                openDocumentLauncher.launch(intent)
            }
        }
        binding.layoutPermission.tvAllowPermission.setThrottledClickListener {
            permissionLauncher.launch(permissionName)
        }
        binding.ivClose.setThrottledClickListener {
            binding.edtSearch.setText(null)
        }
        binding.ivBackSearch.setThrottledClickListener {
            resetSearch()
        }
        // Returning false lets the list still scroll and handle clicks after the keyboard is
        // hidden.
        binding.rvSelectAudio.setOnTouchListener { _, _ ->
            hideKeyboard()
            false
        }
        binding.ivSearch.setThrottledClickListener {
            binding.csSearch.visible()
            binding.edtSearch.requestFocus()
        }
        // Returning true consumes every editor action, so the only effect is hiding the keyboard.
        binding.edtSearch.setOnEditorActionListener { _, _, _ ->
            hideKeyboard()
            true
        }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Filters on every keystroke; cleared text reaches `adapter.search` as an empty
            // string.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    adapter.search(it.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Observers are registered here; `dialogLiveData` is handled as a one-shot event that closes
     * the dropdown.
     */
    override fun logNothing() {
        observe(viewModel.folderLiveData, ::handleAudioList)
        observe(viewModel.itemLiveData, ::handleAudio)
        observeEvent(viewModel.dialogLiveData, ::fragmentDismiss)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleAudioList(resource: Resource<FolderItem>) {
        when (resource) {
            is Resource.Loading -> binding.progressBar.isVisible = true
            is Resource.Success -> {
                resource.data?.let { data ->
                    if (data.songs.isNotEmpty()) {
                        binding.tvNoData.isVisible = false
                        binding.tvTitle.text = data.title
                        // `toList` hands the adapter a separate copy rather than the view model's
                        // collection.
                        adapter.submitList(data.songs.toList())
                        adapter.notifyDataSetChanged()
                        // `scrollToTop` is a one-shot request: it is cleared as soon as the scroll
                        // is applied.
                        if (viewModel.scrollToTop) {
                            binding.rvSelectAudio.scrollToPosition(0)
                            viewModel.scrollToTop = false
                        }
                    } else {
                        binding.tvNoData.isVisible = true
                    }
                    binding.progressBar.isVisible = false
                }
            }

            is Resource.Error -> {
                val errorMessageId = resource.code?.toInt()
            }
        }
    }

    private fun handleAudio(item: Item) {
        // For the "mix_key_replace" and "merge_key_replace" actions, the item is returned under
        // "item" with `RESULT_OK` and the screen closes. Any other action opens the trim screen
        // with "audio_extra" and leaves this screen in place.
        when (intent.action) {
            "mix_key_replace" -> {
                AdManager.Holder.INSTANCE
                    .showInterstitial(this) {
                        setResult(Activity.RESULT_OK, Intent().putExtra("item", item as java.io.Serializable))
                        finish()
                    }
            }

            "merge_key_replace" -> {
                AdManager.Holder.INSTANCE
                    .showInterstitial(this) {
                        setResult(Activity.RESULT_OK, Intent().putExtra("item", item as java.io.Serializable))
                        finish()
                    }
            }

            else -> AdManager.Holder.INSTANCE
                .showInterstitial(this) {
                    startActivity(
                        Intent(this, TrimActivity::class.java).putExtra("audio_extra", item as java.io.Serializable)
                    )
                }

        }
    }

    /**
     * Puts back the down arrow, undoing the up arrow set when the dropdown opens.
     */
    private fun setDropdownArrow() {
        binding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(this, R.drawable.ic_arrow_dropdown),
            null
        )
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.edtSearch.windowToken, DEFAULT_INT)
    }

    override fun initBinding() {
        // Inflated with no parent, bound, and then set as the content view, so `binding.root` is
        // the window content.
        val rootView = layoutInflater.inflate(R.layout.activity_select_audio, null, false)
        val bind = SelectAudioBinding.bind(rootView)
        binding = bind
        setContentView(bind.root)
    }

    /**
     * Chosen by SDK level: 33 and above uses `READ_MEDIA_AUDIO`, 30 to 32 uses
     * `READ_EXTERNAL_STORAGE`, and below 30 uses `WRITE_EXTERNAL_STORAGE`. For example, SDK 31
     * gives `READ_EXTERNAL_STORAGE`.
     */
    @JvmField val permissionName: String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            "android.permission.READ_MEDIA_AUDIO"
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            "android.permission.READ_EXTERNAL_STORAGE"
        } else {
            "android.permission.WRITE_EXTERNAL_STORAGE"
        }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API requires. A denial hides search and marks the title selected, but does not touch the
     * folder button.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                if (!initialized) {
                    initialized = true
                    binding.layoutPermission.root.gone()
                    binding.ivSearch.visible()
                    binding.ivFolder.visible()
                    binding.tvTitle.isSelected = false
                    // The guide shows only on the first grant; the flag is stored immediately so
                    // later visits skip it.
                    if (!PreferencesStore.getBoolean("key_guide_select_audio")) {
                        binding.tvGuide.visible()
                        PreferencesStore.setBoolean("key_guide_select_audio", true)
                    } else {
                        binding.tvGuide.gone()
                    }
                    viewModel.loadAudio(this)
                }
            } else {
                binding.ivSearch.gone()
                binding.tvTitle.isSelected = true
            }
        }

    /**
     * Back closes the dropdown first, then leaves search mode, and only finishes the screen when
     * neither is open.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (folderFragment.isAdded) {
                setDropdownArrow()
                binding.ivBlur.gone()
                folderFragment.dismiss()
            } else binding.run {
                if (csSearch.isVisible) resetSearch()
                else finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rvSelectAudio.layoutManager = LinearLayoutManager(this)
        adapter = SelectAudioAdapter(viewModel, this)
        binding.rvSelectAudio.adapter = adapter
        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        // With permission, audio loads at once. Without it, the panel is shown, search and folder
        // are hidden, and the request is launched.
        if (viewModel.hasPermission(this)) {
            // Reads the same key that `PreferencesStore.getBoolean` reads elsewhere, defaulting to
            // false, so the guide appears once.
            if (!PreferencesStore.sharedPreferences.getBoolean("key_guide_select_audio", false)) {
                binding.tvGuide.isVisible = true
                PreferencesStore.sharedPreferences.edit().putBoolean("key_guide_select_audio", true).apply()
            } else {
                binding.tvGuide.isVisible = false
            }
            viewModel.loadAudio(this)
            binding.layoutPermission.root.isVisible = false
        } else {
            binding.layoutPermission.root.isVisible = true
            binding.ivSearch.isVisible = false
            binding.ivFolder.isVisible = false
            binding.tvTitle.isSelected = true
            permissionLauncher.launch(permissionName)
        }
    }

    override fun onResume() {
        // Reloads only when permission is now held, it differs from `viewModel.permissionGranted`,
        // and "first_request_audio" is set. This catches access that changed since the view model
        // recorded it.
        if (viewModel.permissionGranted != viewModel.hasPermission(this) && viewModel.hasPermission(
                this
            ) && PreferencesStore.getBoolean("first_request_audio")
        ) {
            with(binding) {
                layoutPermission.root.isVisible = false
                ivSearch.isVisible = true
                ivFolder.isVisible = true
                tvTitle.isSelected = false
                if (!PreferencesStore.getBoolean("key_guide_select_audio")) {
                    tvGuide.isVisible = true
                    PreferencesStore.setBoolean("key_guide_select_audio", true)
                } else {
                    tvGuide.isVisible = false
                }
            }
            viewModel.loadAudio(this)
        }
        // `super.onResume` runs after the permission check and any reload.
        super.onResume()
    }

    /**
     * Registered at construction like the permission launcher; the folder button launches it.
     */
    private val openDocumentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
}
