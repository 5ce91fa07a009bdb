/*
 * Lists the audio outputs held by OutputViewModel in a RecyclerView and lets the user act on one
 * item or on a multi-selection. The ViewModel's LiveData streams drive the screen: the list, the
 * loading spinner, toasts, the bottom sheet, and IntentSenders that this activity launches before
 * handing the result codes straight back. Reading the list depends on a media permission that
 * varies by Android version; it is requested in onCreate and checked again in onResume. A select
 * mode swaps the toolbar icons for delete, share and select-all, and Back or Up leaves that mode
 * before leaving the screen. Per-item actions arrive through the bottom sheet's listener callbacks
 * and open dialogs or other screens for the item the ViewModel reports as clicked.
 */
package com.valledex.daltavia.ui.component.output

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.valledex.daltavia.R
import com.valledex.daltavia.data.model.Item
import com.valledex.daltavia.data.model.ItemOutput
import com.valledex.daltavia.ui.component.premium.PremiumActivity
import com.valledex.daltavia.ui.component.selectphoto.SelectPhotoActivity
import com.valledex.daltavia.ui.component.trim.TrimActivity
import ads.nativead.AdManager
import app.base.BaseActivity
import app.databinding.ActivityOutputBinding
import app.databinding.DialogAllowPermissionBinding
import app.databinding.DialogSetAsRingtoneBinding
import app.databinding.DialogDeleteBinding
import app.databinding.DialogRenameBinding
import ringtone.convertaudio.bottomsheet.BottomFragmentAudioConvert
import app.ringtone.scan.RequestWriteSettingsAction as AllowPermissionAction
import app.ringtone.scan.RingtoneChoiceAction as ConfirmAction
import app.ringtone.scan.DeleteFileAction as DeleteItemAction
import app.ringtone.scan.DeleteSelectedAction
import app.ringtone.scan.PlayAfterAdHandler as ExportCallback
import app.ringtone.scan.OutputViewModel
import app.ringtone.scan.RenameFileAction as RenameAction
import app.ringtone.scan.SoftInputFocusListener as RenameFocusListener
import app.ringtone.scan.FileNameTextWatcher as RenameWatcher
import app.output.OutputAdapter
import toast.showToast
import app.util.PreferencesStore
import utils.gone
import utils.setThrottledClickListener
import utils.visible

/**
 * Implements the bottom sheet's listener, so onDelete, onTrim, onChangeCover, onRename,
 * onSetRingtone and onShare all act on viewModel.clickedItem() rather than taking an item
 * argument.
 */
class OutputActivity : BaseActivity(), BottomFragmentAudioConvert.ClickBottomSheetMoreListener {
    /**
     * Inflated in initBinding; onCreate reads it right after super.onCreate, so it must already be
     * set by then.
     */
    lateinit var binding: ActivityOutputBinding
    val viewModel: OutputViewModel by viewModels()

    /**
     * Assigned in onCreate while the RecyclerView is set up; LiveData observers deliver only once
     * the activity is started, which comes after that assignment.
     */
    lateinit var adapter: OutputAdapter

    var permissionRequested = false

    /** The permission under the name i.o_2 kind 7 reads. */
    val audioPermission get() = permission

    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.onPermissionResult(this, true)
        } else {
            viewModel.onPermissionResult(this, false)
        }
    }

    /**
     * Each of these three launchers runs an IntentSender that the ViewModel emits through
     * deleteSender, renameSender or shareSender. Each passes only the result code back, leaving
     * the ViewModel to decide what success or cancel means.
     */
    private val deleteLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            viewModel.onDeleteResult(result.resultCode)
        }

    private val renameLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) {
            viewModel.onRenameResult(it.resultCode)
        }

    private val shareLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) {
            viewModel.onShareResult(it.resultCode)
        }

    /**
     * Added in onCreate and enabled from the start, so it takes every back press. In select mode
     * it restores the normal toolbar, showing the premium icon only for non-premium users, turns
     * the select flag off, redraws the rows and clears the selection. Otherwise it closes the
     * screen directly; unlike the Up button, it shows no interstitial first.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (viewModel.isSelectMode) {
                binding.ivSelectMode.isVisible = true
                if (!PreferencesStore.getBoolean("prefs_premium_key")) {
                    binding.ivPremium.isVisible = true
                }
                binding.ivDelete.isVisible = false
                binding.ivShare.isVisible = false
                binding.ivSelectAll.isVisible = false
                adapter.viewModel.isSelectMode = false
                // The select flag lives outside the item data, so every bound row is redrawn to
                // pick up the change.
                adapter.notifyDataSetChanged()
                viewModel.clearSelection()
            } else {
                finish()
            }
        }
    }

    /**
     * Only starts the cover picker from onChangeCover; whatever that screen returns is ignored.
     */
    private val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    /**
     * Back from the system's write-settings screen: with the grant, the sheet's row becomes the
     * chosen default sound.
     */
    @JvmField
    val writeSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The grant is read from Settings.System.canWrite rather than from the result code. If the
        // user backs out without granting, nothing is set and no broadcast is sent.
        if (Settings.System.canWrite(applicationContext)) {
            viewModel.setRingtone(this)
            sendBroadcast(Intent("send_change_ring"))
        }
    }

    companion object {
        /** The R8 class-init marker ActivityCallbackAlt's default kind reads. */
        const val DEFAULT_INDEX = 0
        /** The write-settings request dialog, shown before a sound can be set as default. */
        @JvmStatic
        fun showWriteSettingsDialog(activity: OutputActivity) = activity.showAllowDialog()
    }

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        viewModel.onPermissionResult(this, granted)
    }

    /**
     * The dialog has no buttons of its own; the allow text's AllowPermissionAction receives both
     * the activity and the dialog.
     */
    fun showAllowDialog() {
        val dialog = AlertDialog.Builder(this, R.style.SetAnimationAlertDialog)
            .create()

        val binding = DialogAllowPermissionBinding.inflate(layoutInflater)
        dialog.setView(binding.root)

        dialog.show()
        binding.tvAllow.setThrottledClickListener(AllowPermissionAction(this, dialog))
    }


    /**
     * Fixed when the activity is constructed. Example: a device on API 31 takes the second branch
     * and asks for READ_EXTERNAL_STORAGE, API 33 and up asks for READ_MEDIA_AUDIO, and API 29 and
     * below asks for WRITE_EXTERNAL_STORAGE.
     */
    val permission: String = when {
        Build.VERSION.SDK_INT >= 33 -> Manifest.permission.READ_MEDIA_AUDIO
        Build.VERSION.SDK_INT >= 30 -> Manifest.permission.READ_EXTERNAL_STORAGE
        else -> Manifest.permission.WRITE_EXTERNAL_STORAGE
    }

    override fun setupContinueClick() {
        binding.ivPremium.setThrottledClickListener {
            startActivity(Intent(this, PremiumActivity::class.java))
        }

        // Select mode opens only when the permission is held and the list has at least one item;
        // an empty or null list leaves the toolbar unchanged.
        binding.ivSelectMode.setThrottledClickListener {
            if (viewModel.hasPermission(this@OutputActivity)) {
                if (!viewModel.outputs.value.isNullOrEmpty()) {
                    binding.ivDelete.isVisible = true
                    binding.ivShare.isVisible = true
                    binding.ivSelectAll.isVisible = true
                    binding.ivSelectMode.isVisible = false
                    binding.ivPremium.isVisible = false
                    adapter.viewModel.isSelectMode = true
                    adapter.notifyDataSetChanged()
                }
            }
        }

        binding.ivSelectAll.setThrottledClickListener {
            if (!viewModel.outputs.value.isNullOrEmpty()) {
                // The outputs observer keeps the icon's selected state in step with the list, so
                // the icon acts as a toggle: a fully selected list gets cleared, and anything less
                // gets fully selected.
                if (binding.ivSelectAll.isSelected) {
                    viewModel.clearSelection()
                } else {
                    viewModel.selectAll()
                }
            }
        }

        binding.ivShare.setThrottledClickListener {
            viewModel.shareSelectedFiles(this)
        }

        binding.ivDelete.setThrottledClickListener {
            // The confirmation opens only when at least one item is selected, and its message is
            // filled with an empty name in place of a title.
            if (viewModel.outputs.value?.any { it.isSelect } == true) {
                val dialog = AlertDialog.Builder(this, R.style.RenameDialog)
                    .create()

                val deleteBinding = DialogDeleteBinding.inflate(layoutInflater)
                deleteBinding.tvMessage.text = getString(R.string.are_you_sure_to_delete, "")
                dialog.setView(deleteBinding.root)

                dialog.show()
                deleteBinding.tvCancel.setThrottledClickListener {
                    dialog.dismiss()
                }

                deleteBinding.tvConfirm.setThrottledClickListener(DeleteSelectedAction(this, dialog))
            }
        }

        // Retrying from the in-page permission panel uses the same launcher that onCreate uses.
        binding.layoutPermission.allowPermissionText.setThrottledClickListener {
            permissionLauncher.launch(permission)
        }

        binding.ivPremium.setThrottledClickListener {
            startActivity(Intent(this, PremiumActivity::class.java))
        }
    }

    override fun initBinding() {
        binding = ActivityOutputBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (PreferencesStore.getBoolean("prefs_premium_key")) {
            binding.ivPremium.isVisible = false
        }
    }

    override fun logNothing() {
        // Each save-as event turns the whole current list into Item objects with id 0 and shows an
        // interstitial whose callback receives that list and the event's position. With no list,
        // or an empty one, nothing happens.
        viewModel.saveAsEvent.observe(this) { currentPos ->
            val audioList = viewModel.outputs.getValue() ?: return@observe
            val items = audioList
                .map { audio ->
                    Item(0L, audio.title, audio.url, audio.uri, audio.duration, audio.size)
                }

            if (items.isNotEmpty()) {
                AdManager.Holder.INSTANCE.showInterstitial(
                    this,
                    ExportCallback(this, items, currentPos)
                )
            }
        }

        // Each new list first sets the select-all icon's selected state. Because all returns true
        // for an empty list, the icon shows as selected once nothing is left.
        viewModel.outputs.observe(this) { list ->
            if (viewModel.outputs.value?.all { (it as ItemOutput).isSelect } == true) {
                binding.ivSelectAll.isSelected = true
            } else {
                binding.ivSelectAll.isSelected = false
            }
            // toList gives the adapter its own list instead of the LiveData's instance.
            adapter.submitList(list.toList())
            if (list.isEmpty()) {
                binding.tvNoData.isVisible = true
                // If the list empties while the select-mode icons are showing, the back callback
                // runs; in select mode it only restores the toolbar and does not finish.
                if (binding.ivSelectAll.isVisible) {
                    backCallback.handleOnBackPressed()
                }
                binding.ivSelectMode.isVisible = false
            } else {
                binding.tvNoData.isVisible = false
                // For a non-empty list, the select-mode icon shows exactly when the select-all
                // icon is hidden.
                binding.ivSelectMode.isVisible = !binding.ivSelectAll.isVisible
            }
        }

        viewModel.isLoading.observe(this) {
            if (it) {
                binding.progressBar.visible()
            } else {
                binding.progressBar.gone()
            }
        }

        // Each sender becomes an IntentSenderRequest for the matching launcher declared above.
        viewModel.deleteSender.observe(this) {
            deleteLauncher.launch(IntentSenderRequest.Builder(it).build())
        }

        viewModel.renameSender.observe(this) {
            renameLauncher.launch(IntentSenderRequest.Builder(it).build())
        }

        viewModel.shareSender.observe(this) {
            shareLauncher.launch(IntentSenderRequest.Builder(it).build())
        }


        viewModel.toastMessage.observe(this) { message ->
            showToast(this, message)
        }

        // Each emission shows a new sheet with empty arguments; its clicks come back through the
        // listener methods below.
        viewModel.showMoreSheet.observe(this) {
            val sheet = BottomFragmentAudioConvert()
            sheet.arguments = Bundle()
            sheet.show(supportFragmentManager, BottomFragmentAudioConvert().tag)
        }
    }

    override fun onDelete() {
        val dialog = AlertDialog.Builder(this, R.style.RenameDialog)
            .create()

        val binding = DialogDeleteBinding.inflate(layoutInflater)
        // The clicked item's title is inserted into the confirmation text, and that part is then
        // colored and italicized.
        val recordName = viewModel.clickedItem().title
        val message = getString(R.string.are_you_sure_to_delete, recordName)
        val spannable = SpannableString(message)
        val confirmDeleteText = getString(R.string.are_you_sure_to_delete)
        val startTitle = confirmDeleteText.indexOf("%")
        val color = ContextCompat.getColor(this, R.color.color_name_delete)
        // The highlight starts one character before the placeholder when there is one
        val startSpan = if (startTitle - 1 < 0) startTitle else startTitle - 1
        // The span ends at the placeholder's index in the raw template plus the title length.
        // Example: a placeholder at index 10 and a 9-character title give a span from 9 to 19 of
        // the formatted message.
        spannable.setSpan(
            ForegroundColorSpan(color),
            startSpan,
            startTitle + recordName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.ITALIC),
            startSpan,
            startTitle + recordName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvMessage.text = spannable
        dialog.setView(binding.root)

        dialog.show()
        binding.tvCancel.setThrottledClickListener {
            dialog.dismiss()
        }

        binding.tvConfirm.setThrottledClickListener(DeleteItemAction(this, dialog))
    }

    override fun onTrim() {
        // The Item passed on carries id 0 plus the output's title, url, uri, duration and size.
        // The cast to java.io.Serializable requires Item to implement that interface, otherwise
        // the cast throws.
        val output = viewModel.clickedItem()
        val item = Item(0L, output.title, output.url, output.uri, output.duration, output.size)
        val intent = Intent(this, TrimActivity::class.java).putExtra("audio_extra", item as java.io.Serializable)
        startActivity(intent)
    }

    override fun onChangeCover() {
        // Changing the cover is premium-only, so other users are sent to PremiumActivity. Premium
        // users get the photo picker with key_crop set to true and the item attached.
        if (!PreferencesStore.getBoolean("prefs_premium_key")) {
            val intent = Intent(this, PremiumActivity::class.java)
            startActivity(intent)
        } else {
            val intent = Intent(this, SelectPhotoActivity::class.java).apply {
                putExtra("key_crop", true)
                val output = viewModel.clickedItem()
                putExtra(
                    "audio_extra",
                    Item(0L, output.title, output.url, output.uri, output.duration, output.size) as java.io.Serializable
                )
            }
            cropLauncher.launch(intent)
        }
    }

    override fun onRename() {
        val dialog = AlertDialog.Builder(this, R.style.RenameDialog)
            .create()

        val binding = DialogRenameBinding.inflate(layoutInflater)
        dialog.setView(binding.root)


        // The text field starts with the current title without its extension, and it is
        // fully selected so typing replaces it.
        val defaultName = viewModel.clickedItem().title.substringBeforeLast(".")
        // substringBeforeLast keeps the whole title when it has no dot, so "intro" stays "intro"
        // while "intro.mp3" becomes "intro".
        binding.edtRename.setText(defaultName)

        dialog.show()

        // The watcher is added after setText, so filling in the default name does not reach it.
        val watcher = RenameWatcher(binding, this)
        binding.edtRename.addTextChangedListener(watcher)

        binding.edtRename.setOnFocusChangeListener(RenameFocusListener(dialog))

        binding.edtRename.apply {
            requestFocus()
            selectAll()
        }

        binding.tvCancel.setThrottledClickListener {
            dialog.dismiss()
        }

        binding.tvConfirm.setThrottledClickListener(RenameAction(this, binding, dialog))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        binding.rvAudio.apply {
            layoutManager = this@OutputActivity.let {
                LinearLayoutManager(it)
            }
            adapter = OutputAdapter(viewModel, this@OutputActivity).also {
                this@OutputActivity.adapter = it
            }
        }
        onBackPressedDispatcher.addCallback(backCallback)
        // With the permission held, the list loads at once. Otherwise the permission panel shows,
        // the select-mode icon hides, and the request goes out straight away, with the answer
        // handled by permissionLauncher.
        if (viewModel.hasPermission(this)) {
            viewModel.loadAudio(this)
            binding.layoutPermission.root.isVisible = false
        } else {
            binding.layoutPermission.root.isVisible = true
            binding.ivSelectMode.isVisible = false
            permissionLauncher.launch(permission)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // In select mode, Up does the same as the back callback. Outside it, Up shows an
                // interstitial and finishes only from that interstitial's callback.
                if (viewModel.isSelectMode) {
                    binding.ivSelectMode.isVisible = true
                    if (!PreferencesStore.getBoolean("prefs_premium_key")) {
                        binding.ivPremium.isVisible = true
                    }
                    binding.ivDelete.isVisible = false
                    binding.ivShare.isVisible = false
                    binding.ivSelectAll.isVisible = false
                    adapter.viewModel.isSelectMode = false
                    adapter.notifyDataSetChanged()
                    viewModel.clearSelection()
                } else {
                    AdManager.Holder.INSTANCE.showInterstitial(this) { finish() }
                }
            }
        }
        // Returns true for every menu item, including ones not matched above.
        return true
    }

    override fun onResume() {
        // Reloads only when the current grant differs from hadPermission, the permission is now
        // held, and the first_request_audio preference is true. Example: the user denies at
        // launch, then grants in system settings; on returning here, the panel hides and the list
        // loads.
        if (viewModel.hadPermission != viewModel.hasPermission(this)) {
            if (viewModel.hasPermission(this)) {
                if (PreferencesStore.getBoolean("first_request_audio")) {
                    binding.layoutPermission.root.gone()
                    viewModel.loadAudio(this)
                }
            }
        }
        super.onResume()
    }

    override fun onSetRingtone() {
        val dialog = AlertDialog.Builder(this, R.style.RenameDialog).create()
        val binding: DialogSetAsRingtoneBinding = DialogSetAsRingtoneBinding.inflate(layoutInflater)
        dialog.setView(binding.root)
        dialog.show()
        binding.cancelText.setThrottledClickListener {
            dialog.dismiss()
        }

        binding.confirmText.setThrottledClickListener(ConfirmAction(binding, this, dialog))
    }

    override fun onShare() {
        // The stored uri string is parsed into a Uri and sent as EXTRA_STREAM.
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read it, and the chooser offers
        // the apps that accept audio.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "audio/*"
            putExtra(Intent.EXTRA_STREAM, Uri.parse(viewModel.clickedItem().uri))
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_files)))
    }
}
