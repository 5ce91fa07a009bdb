/*
 * Shows the converted audio items handed in by intent extra and offers per-item actions: trim,
 * delete, rename, change cover, set as ringtone and share. `initBinding` builds the edge-to-edge
 * window, toolbar and list, then passes the extra list to the shared view model. `logNothing`
 * observes the view model's LiveData: system delete and rename confirmations go out through result
 * launchers whose OK results call back into the view model, while loading, progress and list
 * changes redraw the screen. Each bottom sheet callback acts on the view model's current clicked
 * item through `getClickedItem()`.
 */
package com.valledex.daltavia.ui.component.convertaudio

import app.solnelor.AudioConvertAdapter as AdapterPopupMenu
import ads.nativead.AdManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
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
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import ringtone.convertaudio.bottomsheet.BottomFragmentAudioConvert as RingToneOptionBottomSheet
import com.valledex.daltavia.R
import com.valledex.daltavia.data.model.Item
import com.valledex.daltavia.data.model.ItemVideo
import com.valledex.daltavia.ui.component.home.HomeActivity
import com.valledex.daltavia.ui.component.premium.PremiumActivity
import com.valledex.daltavia.ui.component.selectphoto.SelectPhotoActivity
import com.valledex.daltavia.ui.component.trim.TrimActivity
import converter.ConvertAudioViewModel as MixViewModel
import converter.DeleteAction
import converter.NameTextWatcher
import converter.OpenPermissionAction
import converter.RateAction
import converter.RenameAction
import converter.RingtoneOptionAction
import android.widget.Toast
import app.databinding.ConvertAudioActivityBinding as ActivityConvertAudioBinding
import app.databinding.DialogPermissionWriteSettingBinding as DialogAllowAccessBinding
import app.databinding.ConfirmDeleteDialogBinding as DialogDeleteAudioBinding
import app.databinding.DialogSetAsRingtoneBinding as DialogInternetBinding
import app.databinding.DialogRateBinding as DialogRateWithContentBinding
import app.databinding.DialogRenameBinding
import java.io.Serializable
import app.util.PreferencesStore as PrefsStore
import utils.gone
import utils.setThrottledClickListener
import utils.visible
import app.ringtone.support.ActivityCallbackAlt

/**
 * The activity is the listener for the options bottom sheet, so each `on…` callback below runs for
 * whichever item the view model last recorded as clicked.
 */
class ConvertAudioActivity : BaseActivity(), RingToneOptionBottomSheet.ClickBottomSheetMoreListener {

    /**
     * Assigned in `initBinding`; every other method that touches views relies on that having run
     * first.
     */
    private lateinit var binding: ActivityConvertAudioBinding
    /**
     * Activity-scoped view model shared with the adapter, which reports clicks into it.
     */
    val viewModel: MixViewModel by viewModels()
    /**
     * Created in `initBinding` with the view model and this activity, then fed whole lists by the
     * `listVideo` observer.
     */
    lateinit var adapter: AdapterPopupMenu

    companion object {
        /**
         * Starting percentage shown in the saving text when loading turns on, before any
         * `progressPercent` value arrives.
         */
        const val INITIAL_VALUE = 0
    }

    /**
     * Registered in `initBinding`. Back always reports RESULT_OK to the caller and finishes, with
     * no interstitial, unlike the toolbar up button.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            setResult(RESULT_OK)
            finish()
        }
    }

    /** The back callback under the name converter.CallbackAdapter's ad-closed branch removes. */
    val backPressCallback: OnBackPressedCallback get() = onBackPressedCallback

    /**
     * A plain public field so code outside this class can launch it. Only an OK result reaches
     * `viewModel.handleResult` with this activity; a cancel does nothing.
     */
    @JvmField
    val writeSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.handleResult(this)
            }
        }

    /**
     * Launched from the `deleteIntent` observer with the system's confirmation sender. When the
     * user approves, `deleteVideo` runs; otherwise the item stays.
     */
    private val resultDeleteLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.deleteVideo(this)
            }
        }

    /**
     * Same pattern as delete: launched from the `renameIntent` observer, and `renameVideo` runs
     * only after the user approves.
     */
    private val resultRenameLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.renameVideo(this)
            }
        }

    /**
     * An OK result from photo selection is passed up unchanged: this activity also reports
     * RESULT_OK and closes.
     */
    private val selectPhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }

    /**
     * Order matters: the binding must exist before the toolbar, margins and list are set up, and
     * the list is attached before the extra is handed to the view model.
     */
    override fun initBinding() {
        binding = ActivityConvertAudioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val window = window
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // This assignment replaces the previous one, so the flags in effect are light status bar
        // plus layout fullscreen only.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        val attributes = window.attributes
        // Clearing the translucent-status flag is required for the transparent `statusBarColor`
        // below to take effect.
        attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.attributes = attributes
        window.statusBarColor = Color.TRANSPARENT

        // Push the toolbar below the transparent status bar
        val params =
            binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
        // `getIdentifier` returns 0 when the platform dimension is missing, which leads to a zero
        // margin. For example, a 24dp height at density 3 gives a 72px top margin.
        val resourceId = resources.getIdentifier(
            "status_bar_height", "dimen", "android"
        )

        if (resourceId > 0) {
            params.topMargin = resources.getDimensionPixelSize(resourceId)
        } else {
            params.topMargin = 0
        }
        binding.toolbar.layoutParams = params

        binding.list.layoutManager = LinearLayoutManager(this)
        adapter = AdapterPopupMenu(viewModel, this)
        binding.list.adapter = adapter

        // API 33 added the typed overload; older versions use the untyped one. A missing extra
        // leaves the view model without a list, so the empty-list text is never set from here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val list = intent.getParcelableArrayListExtra<ItemVideo>("list_video_convert_extra")
            if (list != null) {
                viewModel.setListVideo(this, list)
            }
        } else {
            val list = intent.getParcelableArrayListExtra(
                "list_video_convert_extra", ItemVideo::class.java
            )
            if (list != null) {
                viewModel.setListVideo(this, list)
            }
        }
    }

    /**
     * Wires every view model LiveData to this screen; all observers are tied to this activity's
     * lifecycle.
     */
    override fun logNothing() {
        // The view model emits an IntentSender when the system must confirm a delete; the result
        // comes back through `resultDeleteLauncher`.
        viewModel.deleteIntent.observe(this) {
            resultDeleteLauncher.launch(IntentSenderRequest.Builder(it).build())
        }
        viewModel.renameIntent.observe(this) {
            resultRenameLauncher.launch(IntentSenderRequest.Builder(it).build())
        }
        viewModel.toastMessage.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        // While loading, the overlay covers the list and the text starts at 0 percent; turning off
        // hides all three views again.
        viewModel.loading.observe(this) {
            if (it) {
                binding.processAnimation.visible()
                binding.processText.visible()
                binding.processText.text = getString(R.string.saving_audio, INITIAL_VALUE.toString())
                binding.overlayView.visible()
            } else {
                binding.processAnimation.gone()
                binding.processText.gone()
                binding.overlayView.gone()
            }
        }
        // Updates only the text; visibility is left to the loading observer.
        viewModel.progressPercent.observe(this) { progressing ->
            binding.processText.text = getString(R.string.saving_audio, progressing.toString())
        }
        viewModel.listVideo.observe(this) { list ->
            adapter.submitList(list.toMutableList())
            // A rename changes its item in place, which the list diff does not see: every row is drawn again.
            adapter.notifyDataSetChanged()
            // An empty list shows the no-data text instead of an empty screen.
            if (list.isEmpty()) {
                binding.noDataText.visibility = View.VISIBLE
            } else {
                binding.noDataText.visibility = View.GONE
            }
        }
        // The pair is (successes, failures), and the branches pick the string matching singular or
        // plural counts. For example, (1,0) gives count_convert_one, (3,0) count_convert, (1,1)
        // fail_three, (3,1) fail_two, (1,2) fail_one and (2,2) count_convert_fail.
        viewModel.progress.observe(this) { (success, error) ->
            if (error == 0) {
                if (success == 1) {
                    binding.countText.text =
                        getString(R.string.count_convert_one, success.toString())
                } else {
                    binding.countText.text =
                        getString(R.string.count_convert, success.toString())
                }
            } else {
                if (error == 1 && success == 1) {
                    binding.countText.text = getString(
                        R.string.count_convert_fail_three,
                        success.toString(), error.toString()
                    )
                } else {
                    if (error == 1 || success == 1) {
                        if (error == 1) {
                            binding.countText.text = getString(
                                R.string.count_convert_fail_two,
                                success.toString(), error.toString()
                            )
                        } else {
                            binding.countText.text = getString(
                                R.string.count_convert_fail_one,
                                success.toString(), error.toString()
                            )
                        }
                    } else {
                        binding.countText.text = getString(
                            R.string.count_convert_fail,
                            success.toString(), error.toString()
                        )
                    }
                }
            }
        }
        // Each click creates a fresh bottom sheet with empty arguments. The tag comes from another
        // unattached instance, whose tag is null.
        viewModel.moreClicked.observe(this) {
            RingToneOptionBottomSheet().apply { arguments = Bundle() }
                .show(supportFragmentManager, RingToneOptionBottomSheet().tag)
        }
        // The Item list is built from every video in order, so the clicked position indexes it
        // directly and must lie within the current list. Trim opens only after the interstitial
        // callback runs.
        viewModel.clickedPosition.observe(this) { position ->
            val videos = viewModel.listVideo.value
            if (videos != null) {
                val items = ArrayList<Item>()
                for (video in videos) {
                    items.add(Item(0L, video.title, video.url, video.uri, video.duration, video.size))
                }
                if (items.isNotEmpty()) {
                    AdManager.Holder.INSTANCE.showInterstitial(this) {
                        val intent = Intent(this, TrimActivity::class.java)
                            .putExtra("audio_extra", items[position] as Serializable)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Builds a confirmation whose item title is coloured and italic, then leaves the delete itself
     * to DeleteAction along with the dialog.
     */
    override fun onDelete() {
        val dialog = AlertDialog.Builder(this, R.style.RenameDialog).create()
        val dialogBinding = DialogDeleteAudioBinding.inflate(layoutInflater)
        val deleteText =
            getString(R.string.are_you_sure_to_delete, viewModel.getClickedItem().title)
        val spannableString = SpannableString(deleteText)
        // The title is inserted where the format placeholder starts
        val startIndex = getString(R.string.are_you_sure_to_delete).indexOf("%")
        val color = ContextCompat.getColor(this, R.color.color_name_delete)
        spannableString.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            viewModel.getClickedItem().title.length + startIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.ITALIC),
            startIndex,
            viewModel.getClickedItem().title.length + startIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        dialogBinding.titleText.text = spannableString
        dialog.setView(dialogBinding.root)
        dialog.show()
        dialogBinding.cancelButton.setThrottledClickListener {
            dialog.dismiss()
        }
        dialogBinding.confirmButton.setThrottledClickListener {
            DeleteAction(this, dialog).invoke()
        }
    }

    /**
     * Opens trim for the clicked item directly, without the interstitial used for list taps. The
     * id is fixed at 0 as elsewhere in this file.
     */
    override fun onTrim() {
        val video = viewModel.getClickedItem()
        val item = Item(0L, video.title, video.url, video.uri, video.duration, video.size)
        startActivity(Intent(this, TrimActivity::class.java).putExtra("audio_extra", item as Serializable))
    }

    /**
     * Without the premium preference the user is sent to PremiumActivity instead. A premium user
     * gets photo selection with cropping requested, and its OK result closes this screen through
     * `selectPhotoLauncher`.
     */
    override fun onChangeCover() {
        if (!PrefsStore.sharedPreferences.getBoolean("prefs_premium_key", false)) {
            startActivity(Intent(this, PremiumActivity::class.java))
        } else {
            val intent = Intent(this, SelectPhotoActivity::class.java)
            intent.putExtra("key_crop", true)
            val video = viewModel.getClickedItem()
            intent.putExtra(
                "audio_extra",
                Item(0L, video.title, video.url, video.uri, video.duration, video.size) as Serializable
            )
            selectPhotoLauncher.launch(intent)
        }
    }

    override fun onRename() {
        val dialog = AlertDialog.Builder(this, R.style.RenameDialog).create()
        val dialogBinding = DialogRenameBinding.inflate(layoutInflater)
        dialog.setView(dialogBinding.root)
        // Only the last extension is removed: "take.final.mp3" becomes "take.final", and a title
        // without a dot is kept whole.
        val fileName = viewModel.getClickedItem().title.substringBeforeLast(".")
        dialogBinding.edtRename.setText(fileName)
        dialog.show()

        // Keeps the keyboard up whenever the field gains focus inside the dialog window.
        dialogBinding.edtRename.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            }
        // NameTextWatcher gets the dialog binding and this activity to react to each edit of the
        // name.
        dialogBinding.edtRename.addTextChangedListener(
            NameTextWatcher(
                dialogBinding,
                this
            )
        )
        // Focusing and selecting the whole name means the first keystroke replaces it.
        dialogBinding.edtRename.requestFocus()
        dialogBinding.edtRename.selectAll()

        dialogBinding.tvCancel.setThrottledClickListener {
            dialog.dismiss()
        }
        dialogBinding.tvConfirm.setThrottledClickListener {
            // An empty, invalid, taken or too long name is shown under the field and keeps the dialog open.
            RenameAction(this, dialogBinding, dialog).invoke()
        }
    }

    /**
     * Conversion is cancelled before the base teardown so it does not keep running for a destroyed
     * screen.
     */
    override fun onDestroy() {
        viewModel.cancelConvert()
        super.onDestroy()
    }

    /**
     * The up button shows an interstitial and then finishes with RESULT_OK. The method still
     * returns the superclass result rather than true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            AdManager.Holder.INSTANCE.showInterstitial(this) {
                setResult(RESULT_OK)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A plain dialog whose cancel only dismisses it. The confirm button hands the dialog binding,
     * this activity and the dialog to RingtoneOptionAction.
     */
    override fun onSetRingtone() {
        val dialog = AlertDialog.Builder(this, R.style.RenameDialog).create()
        val dialogBinding = DialogInternetBinding.inflate(layoutInflater)
        dialog.setView(dialogBinding.root)
        dialog.show()

        dialogBinding.cancelText.setThrottledClickListener {
            dialog.dismiss()
        }

        // The chosen ringtone, notification or alarm needs the WRITE_SETTINGS permission; without it, the user
        // is sent to the system settings page for this package (RingtoneOptionAction).
        dialogBinding.confirmText.setThrottledClickListener {
            RingtoneOptionAction(dialogBinding, this, dialog).invoke()
        }
    }

    /**
     * Shares the clicked item's stored uri string as an audio stream. The read grant lets the
     * receiving app open a content uri it has no permission for.
     */
    override fun onShare() {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "audio/*"
            val path = Uri.parse(viewModel.getClickedItem().uri)
            putExtra(Intent.EXTRA_STREAM, path)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(
            Intent.createChooser(
                shareIntent, getString(R.string.share_files)
            )
        )
    }

    /**
     * `getApplicationInfo` throws NameNotFoundException when the package is absent, so reaching
     * `true` means it is installed. API 33 and later need the flags-object overload.
     */
    fun isGmailInstalled(context: Context): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getApplicationInfo(
                    "com.google.android.gm",
                    PackageManager.ApplicationInfoFlags.of(0L)
                )
            } else {
                context.packageManager.getApplicationInfo("com.google.android.gm", PackageManager.GET_META_DATA)
            }
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Takes the activity as a parameter rather than using `this`; the dialog uses the animated
     * style and stays open until OpenPermissionAction handles the tap.
     */
    fun showAllowDialog(activity: ConvertAudioActivity) {
        val dialog = AlertDialog.Builder(activity, R.style.SetAnimationAlertDialog).create()
        val dialogBinding = DialogAllowAccessBinding.inflate(activity.layoutInflater)
        dialog.setView(dialogBinding.root)
        dialog.show()
        // The settings page for this app opens, with the guide over it (OpenPermissionAction).
        dialogBinding.tvAllow.setThrottledClickListener {
            OpenPermissionAction(activity, dialog).invoke()
        }
    }

    /**
     * Wires the home icon; the rating flow depends on the two preference flags read below.
     */
    override fun setupContinueClick() {
        binding.homeIcon.setThrottledClickListener {
            // The rating dialog is shown at most once, on the first home tap with neither flag
            // set. Later taps, or taps after rating, go straight to the interstitial and then
            // home.
            if (!PrefsStore.getBoolean("key_rate_app")) {
                // The rating dialog appears only when neither flag is set.
                if (!PrefsStore.getBoolean("show_rate_app")) {
                    val dialog =
                        AlertDialog.Builder(this, R.style.SetAnimationAlertDialog).create()
                    val dialogBinding = DialogRateWithContentBinding.inflate(layoutInflater)
                    dialog.setView(dialogBinding.root)
                    dialog.show()
                    // Four stars or more open the store page, fewer a feedback mail (RateAction).
                    dialogBinding.tvRateNow.setThrottledClickListener {
                        RateAction(dialogBinding, this, dialog).invoke()
                    }
                    // Rate stays disabled until at least one star is chosen, so RateAction never
                    // sees a zero rating.
                    dialogBinding.ratingbar.setOnRatingChangeListener { _, rating, _ ->
                        dialogBinding.tvRateNow.isEnabled = rating > 0f
                    }
                    // Set as soon as the dialog is shown, so a dismissed dialog still counts as
                    // shown. Later taps fall through to the interstitial with ActivityCallbackAlt.
                    PrefsStore.setBoolean("show_rate_app", true)
                    PrefsStore.setBoolean("show_dialog_remove_ads", true)
                } else {
                    AdManager.Holder.INSTANCE.showInterstitial(this, ActivityCallbackAlt(this, 2))
                }
            } else {
                AdManager.Holder.INSTANCE.showInterstitial(this, ActivityCallbackAlt(this, 2))
            }
        }
    }
}
