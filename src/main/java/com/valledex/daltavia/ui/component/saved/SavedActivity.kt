/*
 * Shows one saved audio file, with its title, duration, size and embedded cover art, and offers
 * actions on it: share, rename, open with, set as ringtone or call screen, change cover, edit
 * again and return home. initBinding reads the trim, merge or mix extras from the launching intent
 * and hands them to ItemSaveModel, which holds the current item. logNothing observes that model's
 * LiveData, so item, title, progress and processing updates redraw the screen, and the share,
 * rename, toast and intentSender signals open the matching UI. Most click handlers first check
 * hasItem(), then either call the model or set a LiveData to Unit for an observer to act on.
 * Premium-only actions read "prefs_premium_key" on every tap.
 */
package com.valledex.daltavia.ui.component.saved

import ads.nativead.AdManager
import ads.nativead.Analytics
import android.Manifest
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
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
import androidx.core.net.toUri
import app.base.BaseActivity
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.valledex.daltavia.R
import com.valledex.daltavia.data.model.AudioMergeEffects
import com.valledex.daltavia.data.model.AudioMixEffects
import com.valledex.daltavia.data.model.Item
import com.valledex.daltavia.data.model.ItemSavedTrim
import com.valledex.daltavia.ui.component.editing.EditingActivity
import com.valledex.daltavia.ui.component.premium.PremiumActivity
import com.valledex.daltavia.ui.component.selectphoto.SelectPhotoActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.databinding.*
import app.databinding.DialogAllowBinding
import app.databinding.DialogRateBinding
import app.databinding.DialogRenameBinding
import app.databinding.DialogSetAsCallBinding
import app.databinding.DialogSetRingtoneBinding
import app.databinding.DialogUpgradeSetCallBinding
import format.formatDuration
import format.formatSize
import helper.ToastHelper
import java.io.File
import java.io.Serializable
import app.util.PreferencesStore
import app.util.ViewUtils
import app.saved.progress.ItemSaveModel

class SavedActivity : BaseActivity() {
    /**
     * Assigned in initBinding. onCreate reads binding.toolbar right after super.onCreate, so
     * initBinding must have run by the time super.onCreate returns, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySavedBinding
    /**
     * Scoped to this activity through viewModels(), so it outlives configuration changes. It holds
     * the current item, the FFmpeg session id and every LiveData observed in logNothing.
     */
    val viewModel: ItemSaveModel by viewModels()

    /**
     * Back reports RESULT_OK to the caller and closes at once, with no interstitial, unlike the
     * home button and the toolbar up arrow. The callback is enabled from construction, so once
     * registered it replaces the default back handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. On RESULT_OK the cover is read again from the current
     * item's file, so whatever picture the file now embeds is shown.
     */
    private val selectPhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                loadCoverArt(viewModel.currentItem().url)
            }
        }

    /**
     * A successful result only shows a hint toast. The item and screen state stay as they are.
     */
    private val pickRingtoneLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                ToastHelper.showToast(this, getString(R.string.select_your_ringtone))
            }
        }

    /**
     * Used by showCallDialog's setAs call and by the view model's intentSender signal. Any
     * RESULT_OK that comes back here ends in deleteItemSaved, whichever request launched it.
     */
    private val intentSenderLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.deleteItemSaved()
            }
        }

    override fun initBinding() {
        // Inflating and setting the content view come first, because every later step and every
        // observer reads views through binding.
        binding = ActivitySavedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Added without a lifecycle owner, so the callback stays registered for the whole life of
        // the activity.
        onBackPressedDispatcher.addCallback(backPressedCallback)

        setSupportActionBar(binding.toolbar)

        // The toolbar title is hidden, and tvTitle shows the file name instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        supportActionBar?.let {
            // The up arrow is handled in onOptionsItemSelected, not by back navigation.
            it.setDisplayHomeAsUpEnabled(true)
        }

        // The extra is read as Serializable and cast. If another type is stored under this key,
        // the cast throws ClassCastException. If the key is absent, the trim load is skipped.
        intent.getSerializableExtra("audio_trim_extra")?.let { audioTrimExtra ->
            viewModel.loadTrim(audioTrimExtra as ItemSavedTrim, this)
        }
        // Below API 33 the untyped getParcelableArrayListExtra is used; from API 33 the
        // class-typed overload is used. Both branches load merge and then mix the same way. A
        // missing output-path extra is passed on as null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra<AudioMergeEffects>("audio_merge_extra")?.let {
                viewModel.loadMerge(intent.getStringExtra("path_output_merge_extra"), it)
            }
            intent.getParcelableArrayListExtra<AudioMixEffects>("audio_mix_extra")?.let {
                viewModel.loadMix(intent.getStringExtra("path_output_mix_extra"), it)
            }
        } else {
            intent.getParcelableArrayListExtra(
                "audio_merge_extra", AudioMergeEffects::class.java
            )?.let {
                viewModel.loadMerge(intent.getStringExtra("path_output_merge_extra"), it)
            }
            intent.getParcelableArrayListExtra(
                "audio_mix_extra", AudioMixEffects::class.java
            )?.let {
                viewModel.loadMix(intent.getStringExtra("path_output_mix_extra"), it)
            }
        }
    }

    override fun setupContinueClick() {
        // Setting share to Unit makes the share observer in logNothing build the chooser. The
        // hasItem guard keeps the event from firing when no item is loaded.
        ViewUtils.setThrottledClickListener(binding.tvShare) {
            if (viewModel.hasItem()) viewModel.share.value = Unit
        }
        ViewUtils.setThrottledClickListener(binding.tvChangeCover) {
            // The premium flag is read fresh on each tap, so a purchase made in PremiumActivity
            // takes effect on return without recreating this screen.
            if (PreferencesStore.sharedPreferences.getBoolean("prefs_premium_key", false)) {
                selectPhotoLauncher.launch(
                    Intent(this, SelectPhotoActivity::class.java).apply {
                        // The picker gets the crop flag and the current item. Its result comes
                        // back to selectPhotoLauncher, which reloads the cover.
                        putExtra("key_crop", true)
                        // The cast requires Item to be Serializable; otherwise it throws before
                        // the picker opens.
                        putExtra("audio_extra", viewModel.currentItem() as Serializable)
                    }
                )
            } else {
                startActivity(Intent(this, PremiumActivity::class.java))
            }
        }
        ViewUtils.setThrottledClickListener(binding.tvRename) {
            // Same event pattern as share: the rename observer in logNothing builds the dialog.
            if (viewModel.hasItem()) viewModel.rename.value = Unit
        }
        ViewUtils.setThrottledClickListener(binding.tvOpenWith) {
            if (viewModel.hasItem()) {
                viewModel.openWith(this)
            }
        }
        // Non-premium users get the in-screen upgrade dialog here, not a direct jump to
        // PremiumActivity as the cover button does.
        ViewUtils.setThrottledClickListener(binding.ivSetCall) {
            if (PreferencesStore.sharedPreferences.getBoolean("prefs_premium_key", false)) {
                showCallDialog()
            } else {
                showUpgradeDialog()
            }
        }
        ViewUtils.setThrottledClickListener(binding.tvSetRingtone) {
            if (viewModel.hasItem()) showRingtoneDialog()
        }
        ViewUtils.setThrottledClickListener(binding.ivBgFile) {
            if (viewModel.hasItem()) {
                // EditingActivity reads a list under "audio_extra", so the single current item is
                // wrapped in a one-element ArrayList.
                val list = ArrayList<Item>()
                list.add(viewModel.currentItem())
                // The editor opens only inside the callback passed to showInterstitial, after the
                // ad step.
                AdManager.Holder.INSTANCE.showInterstitial(this) {
                    val intent = Intent(this, EditingActivity::class.java)
                    intent.putExtra("audio_extra", list)
                    startActivity(intent)
                }
            }
        }
        ViewUtils.setThrottledClickListener(binding.ivHome) {
            // There are three cases. If the user has not rated and the rate dialog was never
            // shown, the rate dialog opens. If the user has not rated but the dialog was already
            // shown, an interstitial plays and the screen closes. If the user has rated, the same
            // interstitial-then-finish path runs. showRateDialog sets show_rate_app, so a second
            // home tap takes the interstitial path.
            if (!PreferencesStore.getBoolean("key_rate_app")) {
                if (!PreferencesStore.getBoolean("show_rate_app")) {
                    showRateDialog()
                } else {
                    AdManager.Holder.INSTANCE.showInterstitial(this) {
                        finish()
                    }
                }
            } else {
                AdManager.Holder.INSTANCE.showInterstitial(this) {
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Native ad requested with this screen's placement key.
        Analytics.Holder.INSTANCE.showNativeAd(this, null, "screen_audio_saved")
        val window = window
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Replaces the value assigned just above. The flags that remain draw content behind the
        // status bar and ask for dark status-bar icons.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        val attributes = window.attributes
        // Clears FLAG_TRANSLUCENT_STATUS so that the transparent statusBarColor set below takes
        // effect.
        attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.attributes = attributes
        window.statusBarColor = Color.TRANSPARENT

        // Push the toolbar below the status bar
        val params = binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
        // The status bar height comes from the framework dimen resource. If the identifier is not
        // found (0), the margin stays 0 and the toolbar sits under the status bar.
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        params.topMargin = if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
        binding.toolbar.layoutParams = params

        // Premium users see the set-call label without its drawable, and the pro badge is hidden.
        if (PreferencesStore.sharedPreferences.getBoolean("prefs_premium_key", false)) {
            binding.tvSetCall.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding.tvPro.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Cancels the FFmpeg execution whose id the view model holds, so a save still running is
        // asked to stop when this screen is destroyed.
        FFmpegKitConfig.nativeFFmpegCancel(viewModel.sessionId)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up shows an interstitial and then finishes without calling setResult, unlike back.
            // The call still falls through to super, and its return value is returned.
            android.R.id.home -> {
                AdManager.Holder.INSTANCE.showInterstitial(this) {
                    finish()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each observer uses this activity as its lifecycle owner, so it delivers only while the
     * activity is at least started and is removed on destroy.
     */
    override fun logNothing() {
        viewModel.itemResult.observe(this) {
            val title = it.title
            binding.tvTitle.text = title
            // The info line joins the formatted duration and size with " | ".
            val info = "${it.duration.formatDuration()} | ${it.size.formatSize()}"
            binding.tvInfo.text = info
            // The cover is reloaded on every itemResult emission, so an item posted again after an
            // edit also refreshes the art.
            loadCoverArt(it.url)
        }
        // Each emission builds a new dialog and a new binding; nothing from an earlier rename
        // dialog is reused.
        viewModel.rename.observe(this) {
            if (viewModel.hasItem()) {
                val dialog = AlertDialog.Builder(this, R.style.RenameDialog).create()
                val bindingDialog = DialogRenameBinding.inflate(layoutInflater)
                dialog.setView(bindingDialog.root)
                if (viewModel.hasItem())
                    // Prefills the title without its last extension. "song.mp3" becomes "song",
                    // "a.b.mp3" becomes "a.b", and "song" with no dot stays "song".
                    bindingDialog.etName.setText(
                        viewModel.currentItem().title.substringBeforeLast(".")
                    )
                dialog.show()
                with(bindingDialog) {
                    etName.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            p0: CharSequence,
                            p1: Int,
                            p2: Int,
                            p3: Int,
                        ) {
                        }

                        override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                        }

                        // Confirm is disabled while the field is empty. The watcher is attached
                        // after the prefill, so until the first edit the confirm button keeps the
                        // state its layout gives it.
                        override fun afterTextChanged(s: Editable) {
                            if (s.isEmpty()) {
                                tvConfirm.setTextColor(
                                    ContextCompat.getColor(
                                        baseContext, R.color.disable
                                    )
                                )
                                tvConfirm.alpha = 0.4f
                                tvConfirm.isEnabled = false
                            } else {
                                tvConfirm.setTextColor(
                                    ContextCompat.getColor(
                                        baseContext, R.color.light_blue
                                    )
                                )
                                tvConfirm.alpha = 1.0f
                                tvConfirm.isEnabled = true
                            }
                        }
                    })
                    etName.onFocusChangeListener =
                        View.OnFocusChangeListener { p0, p1 ->
                            if (p1) {
                                // Forces the soft keyboard open when the field gains focus. The
                                // requestFocus call below triggers this as soon as the dialog is
                                // shown.
                                dialog.window?.setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                                )
                            }
                        }
                    etName.requestFocus()
                    // Selects the whole prefilled name so the first keystroke replaces it.
                    etName.selectAll()
                    ViewUtils.setThrottledClickListener(tvCancel) { dialog.dismiss() }
                    ViewUtils.setThrottledClickListener(tvConfirm) {
                        var nameWithoutExtension = bindingDialog.etName.text.toString()
                        if (viewModel.hasItem()) {
                            // Keeps the directory and the extension and swaps only the base name.
                            // For url "/storage/emulated/0/Music/song.mp3" and input " tune ",
                            // nameParent is "/storage/emulated/0/Music/", the extension is "mp3",
                            // and doRename gets "/storage/emulated/0/Music/tune.mp3". A url with
                            // no parent gives an empty prefix.
                            val nameParent =
                                File(viewModel.currentItem().url).parent?.let { "$it/" }
                                    ?: ""
                            val extension =
                                File(viewModel.currentItem().url).extension

                            // doRename receives the full target path and reports back through the
                            // callback. Only the true branch has code, so on failure the dialog
                            // stays open and this callback shows nothing.
                            viewModel.doRename(
                                "$nameParent${
                                    bindingDialog.etName.text.toString().trim()
                                }.$extension"
                            ) { isSuccess ->
                                if (isSuccess) {
                                    // After a successful rename, the MediaStore row for the new
                                    // path is looked up so the item's path, title and id-based uri
                                    // can be refreshed.
                                    val media = MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
                                    val volume = MediaStore.VOLUME_EXTERNAL_PRIMARY

                                    val projection = arrayOf(
                                        MediaStore.Files.FileColumns._ID,
                                        MediaStore.Files.FileColumns.TITLE,
                                        MediaStore.Files.FileColumns.MEDIA_TYPE,
                                        MediaStore.Files.FileColumns.DATA,
                                        MediaStore.Files.FileColumns.SIZE,
                                        MediaStore.Files.FileColumns.DISPLAY_NAME,
                                    )
                                    // Only audio rows are selected. The media type value is
                                    // inlined into the selection, so no selection arguments are
                                    // passed.
                                    val selection =
                                        "${MediaStore.Files.FileColumns.MEDIA_TYPE}=$media"
                                    // Built from the text captured when the confirm listener
                                    // fired, trimmed the same way as the rename itself, so this
                                    // path matches the renamed file's DATA path.
                                    val externalName: File = File("$nameParent${nameWithoutExtension.trim()}.$extension")
                                    // The title is stored without its extension, to match how
                                    // titles are prefilled above.
                                    val externalNameWithoutExtension =
                                        externalName.nameWithoutExtension
                                    Log.d("SavedActivity", ": $externalName")
                                    val queryUri = MediaStore.Files.getContentUri(volume)
                                    // A null cursor skips the update entirely, but the success
                                    // toast and dismiss below still run. The use block closes the
                                    // cursor on every path, including break.
                                    contentResolver.query(
                                        queryUri,
                                        projection,
                                        selection,
                                        null,
                                        null
                                    )?.use { cursor ->
                                        val idColumn = cursor.getColumnIndexOrThrow(
                                            MediaStore.MediaColumns._ID
                                        )
                                        // DATA and DISPLAY_NAME are both in the projection, so
                                        // these lookups find their columns.
                                        val pathColumn = cursor.getColumnIndex(
                                            MediaStore.MediaColumns.DATA
                                        )
                                        val nameColumn = cursor.getColumnIndex(
                                            MediaStore.MediaColumns.DISPLAY_NAME
                                        )
                                        // Scans every audio row until DATA equals the new path
                                        // exactly, by string comparison. If no row matches, the
                                        // item keeps its old fields while the success toast still
                                        // shows.
                                        while (cursor.moveToNext()) {
                                            val id = cursor.getLong(idColumn)
                                            val path = cursor.getString(pathColumn)
                                            val displayName = cursor.getString(nameColumn)
                                            if (path == externalName.path) {
                                                // currentItem() is changed in place here, so title,
                                                // url and uri are already updated on the
                                                // view model's item before updateItemSaved is
                                                // called.
                                                val incomingFileSaved = viewModel.currentItem().also {
                                                    it.title = externalNameWithoutExtension
                                                    it.url = path
                                                    // The uri is built from the "external" files uri
                                                    // plus the row id, while the query used the
                                                    // primary-volume uri.
                                                    it.uri = ContentUris.withAppendedId(
                                                        MediaStore.Files.getContentUri("external"),
                                                        id
                                                    ).toString()
                                                }
                                                // Stops at the first matching row, so
                                                // updateItemSaved runs at most once per rename.
                                                viewModel.updateItemSaved(incomingFileSaved)
                                                break
                                            }
                                        }
                                    }
                                    // Runs after any successful rename, whether or not a
                                    // MediaStore row matched.
                                    ToastHelper.showToast(this@SavedActivity, getString(R.string.rename_success))
                                    dialog.dismiss()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Title updates arrive separately from itemResult and overwrite only the title text.
        viewModel.title.observe(this) {
            binding.tvTitle.text = it
        }
        viewModel.share.observe(this) {
            if (!viewModel.hasItem()) return@observe
            val share = Intent(Intent.ACTION_SEND)
            share.type = "audio/*"

            val audioUri = viewModel.currentItem().uri.toUri()

            share.putExtra(Intent.EXTRA_STREAM, audioUri)

            // Thêm flag để cho phép ứng dụng nhận quyền truy cập URI
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            startActivity(Intent.createChooser(share, getString(R.string.share_files)))
        }
        // Any IntentSender the view model posts is launched here. A RESULT_OK return goes to
        // intentSenderLauncher, which deletes the saved item.
        viewModel.intentSender.observe(this) { intentSender ->
            intentSenderLauncher.launch(
                IntentSenderRequest.Builder(intentSender).build()
            )
        }
        viewModel.toast.observe(this) {
            ToastHelper.showToast(this, it)
        }
        // While processing, the overlay, the progress text and a dimming view are shown, and the
        // text starts from "0". When processing ends, all three are hidden.
        viewModel.processing.observe(this) {
            if (it) {
                ViewUtils.beVisible(binding.laProcess)
                ViewUtils.beVisible(binding.tvProcess)
                binding.tvProcess.text = getString(R.string.saving_audio, "0")
                ViewUtils.beVisible(binding.viewAlpha)
            } else {
                ViewUtils.beGone(binding.laProcess)
                ViewUtils.beGone(binding.tvProcess)
                ViewUtils.beGone(binding.viewAlpha)
            }
        }
        viewModel.progress.observe(this) {
            // The progress value is put into the saving_audio string through toString, with no
            // rounding or clamping here.
            binding.tvProcess.text = getString(R.string.saving_audio, it.toString())
        }
    }

    fun loadCoverArt(url: String) {
        // Reads the embedded picture through MediaMetadataRetriever. There are three outcomes: a
        // decoded picture, the holder drawable when no picture is embedded, or the holder drawable
        // on any exception.
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(url)
            val data = mediaMetadataRetriever.embeddedPicture
            if (data != null) {
                // decodeByteArray returns null for bytes it cannot decode. Glide then treats the
                // model as null and shows the error drawable.
                val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                // RoundedCorners(26) is a radius in pixels. All three branches apply the same
                // center-crop and corner transform, so the cover keeps one shape whichever branch
                // runs.
                Glide.with(this)
                    .load(bitmap)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(26)
                    )
                    .placeholder(R.drawable.ic_holder_audio)
                    .error(R.drawable.ic_holder_audio)
                    .into(binding.ivCover)
            } else {
                Glide.with(this)
                    .load(R.drawable.ic_holder_audio)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(26)
                    ).placeholder(R.drawable.ic_holder_audio)
                    .error(R.drawable.ic_holder_audio)
                    .into(binding.ivCover)
            }
        } catch (e: Exception) {
            // An exception, for example from setDataSource on a missing or unreadable file, falls
            // back to the holder drawable and is logged.
            Glide.with(this)
                .load(R.drawable.ic_holder_audio)
                .transform(
                    CenterCrop(),
                    RoundedCorners(26)
                ).placeholder(R.drawable.ic_holder_audio)
                .error(R.drawable.ic_holder_audio)
                .into(binding.ivCover)
            e.printStackTrace()
        } finally {
            // Releases the retriever in finally, so it is freed on success, on the no-picture path
            // and after an exception.
            mediaMetadataRetriever.release()
        }
    }

    private fun showUpgradeDialog() {
        val dialog =
            AlertDialog.Builder(this@SavedActivity, R.style.SetAnimationAlertDialog).create()
        val bindingDialog = DialogUpgradeSetCallBinding.inflate(layoutInflater)
        dialog.setView(bindingDialog.root)
        dialog.show()

        // The upgrade button dismisses the dialog before opening PremiumActivity. The dialog has
        // no other handler, so otherwise it closes only by the dialog's own cancel behavior.
        ViewUtils.setThrottledClickListener(bindingDialog.ivGgUpgrade) {
            dialog.dismiss()
            startActivity(Intent(baseContext, PremiumActivity::class.java))
        }
    }

    private fun showCallDialog() {
        val dialog = AlertDialog.Builder(this, R.style.RenameDialog).create()
        val bindingDialog = DialogSetAsCallBinding.inflate(layoutInflater)
        dialog.setView(bindingDialog.root)
        dialog.show()
        ViewUtils.setThrottledClickListener(bindingDialog.tvCancel) { dialog.dismiss() }
        // The third argument is false here and true in showRingtoneDialog. The fourth is true only
        // when the contact-screen radio button is checked. The dialog is dismissed even when no
        // item is loaded.
        ViewUtils.setThrottledClickListener(bindingDialog.tvConfirm) {
            if (viewModel.hasItem()) viewModel.setAs(
                this@SavedActivity,
                intentSenderLauncher,
                false,
                bindingDialog.rgSet.checkedRadioButtonId == R.id.rbContactScreen
            )
            dialog.dismiss()
        }
    }

    private fun showRingtoneDialog() {
        val dialog = AlertDialog.Builder(this, R.style.RenameDialog).create()
        val bindingDialog = DialogSetRingtoneBinding.inflate(layoutInflater)
        dialog.setView(bindingDialog.root)
        dialog.show()
        with(bindingDialog) {
            ViewUtils.setThrottledClickListener(tvCancel) { dialog.dismiss() }
            // Passes pickRingtoneLauncher, so a successful result from this request shows the
            // select-ringtone hint toast.
            ViewUtils.setThrottledClickListener(tvConfirm) {
                if (viewModel.hasItem()) viewModel.setAs(
                    this@SavedActivity,
                    pickRingtoneLauncher,
                    true,
                    false
                )
                dialog.dismiss()
            }
        }
    }

    private fun showRateDialog() {
        val dialog =
            AlertDialog.Builder(this@SavedActivity, R.style.SetAnimationAlertDialog).create()
        val bindingDialog = DialogRateBinding.inflate(layoutInflater)
        dialog.setView(bindingDialog.root)
        dialog.show()

        // At five stars the rating goes to sendEmailRating if the mail app is installed, or a
        // toast is shown if it is not. Below five stars the screen simply closes.
        ViewUtils.setThrottledClickListener(bindingDialog.tvRateNow) {
            dialog.dismiss()
            if (bindingDialog.ratingBar.rating >= 5.0f) {
                if (isGmailInstalled()) {
                    sendEmailRating()
                } else {
                    ToastHelper.showToast(this@SavedActivity, getString(R.string.gmail_app_not_installed))
                }
            } else {
                this@SavedActivity.finish()
            }
        }

        // The button label follows the same 5.0 threshold that the click handler uses, so the
        // label always matches the action that will run.
        bindingDialog.ratingBar.setOnRatingChangeListener { p0, p1, p2 ->
            if (p1 >= 5.0f)
                bindingDialog.tvRateNow.setText(R.string.rate_now)
            else bindingDialog.tvRateNow.setText(R.string.feedback)
        }
        // Both flags are set as soon as the dialog is shown, so dismissing it without rating still
        // counts as shown, and the home button then takes the interstitial path.
        PreferencesStore.setBoolean("show_rate_app", true)
        PreferencesStore.setBoolean("show_dialog_remove_ads", true)
    }

    private fun showAllowDialog() {
        val dialog =
            AlertDialog.Builder(this, R.style.SetAnimationAlertDialog).create()
        val bindingDialog = DialogAllowBinding.inflate(layoutInflater)
        dialog.setView(bindingDialog.root)
        dialog.show()
        ViewUtils.setThrottledClickListener(bindingDialog.tvAllow) {
            dialog.dismiss()
            // From API 33 the permission request launches on every tap. On older versions it
            // launches only when checkPermissionManageAll reports that the permission is not
            // granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissionManageAll.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                if (!checkPermissionManageAll()) {
                    requestPermissionManageAll.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    private fun isGmailInstalled(): Boolean {
        // getApplicationInfo throws NameNotFoundException when the package is absent, which maps
        // to false. API 33 and later need the ApplicationInfoFlags overload; earlier versions use
        // the int-flags overload.
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getApplicationInfo(
                    "com.google.android.gm",
                    PackageManager.ApplicationInfoFlags.of(0)
                )
            } else {
                packageManager.getApplicationInfo("com.google.android.gm", PackageManager.GET_META_DATA)
            }
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /** The notification permission that showAllowDialog asks for. */
    private val requestPermissionManageAll =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    private fun checkPermissionManageAll(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    /** A five-star rating goes to the developer by mail (Gmail), then the screen closes. */
    private fun sendEmailRating() {
        // A mailto: ACTION_SENDTO intent with the app name as subject, limited to the package that
        // isGmailInstalled checks. showRateDialog calls this only after that check passes.
        val intent = Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            .setPackage("com.google.android.gm")
        startActivity(intent)
        // key_rate_app is set only after startActivity returns. From then on the home button skips
        // the rate check.
        PreferencesStore.setBoolean("key_rate_app", true)
        finish()
    }

    companion object {
        const val requestCode = 0
    }

}
