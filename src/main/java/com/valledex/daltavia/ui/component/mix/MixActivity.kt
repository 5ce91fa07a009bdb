/*
 * Lets the user build a multi-track audio mix: each track becomes a waveform block stacked on a
 * shared, horizontally scrolling timeline, the tracks play together, and the result is exported as
 * one file. Tracks come from the launch intent or from the picker's result. Each add, replace,
 * delete or revert runs computeBars first, which reads durations and carries over stored trim and
 * delay, and then layoutBlocks, which rebuilds the block views, scale and total length, stores the
 * effects in the view model and recreates one MediaPlayer per track. Zoom and trim changes go
 * through updatePlayingScroll, which rescales every block from the reference block's trimmed
 * length. Volume and fade panels share one bottom container, and dismissBottomPanels closes them
 * before the screen is left; an edited mix asks for confirmation first.
 */
package com.valledex.daltavia.ui.component.mix

import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.audiofx.Equalizer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResult
import app.listeners.ListenerDispatcher
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEachIndexed
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import ads.nativead.BackNavigation
import ads.nativead.AdManager
import ads.nativead.Analytics
import app.base.BaseActivity
import i6.WaveformView
import com.valledex.daltavia.R
import com.valledex.daltavia.data.model.AudioMixEffects
import com.valledex.daltavia.data.model.Item
import com.valledex.daltavia.data.model.ItemSelectAudio
import app.databinding.ConfirmDeleteDialogBinding
import app.databinding.ConfirmExitSaveDialogBinding
import app.databinding.DialogPremiumAddMoreBinding
import app.databinding.MixBinding
import app.databinding.RenameDialogBinding
import app.fade.FadeBottomSheetFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.mix.FileNameWatcher
import app.mix.MixScrollListener
import app.mix.MixTimelineController
import app.mix.MixViewModel
import app.util.FileUtils
import app.util.PreferencesStore
import app.util.WatchAdUtils
import utils.gone
import utils.observeNonNull
import utils.observeNonNullAction
import utils.setThrottledClickListener
import helpers.FileNameValidator
import androidx.appcompat.widget.o_2
import com.valledex.daltavia.ui.component.premium.PremiumActivity
import com.valledex.daltavia.ui.component.selectaudiomix.SelectAudioMixActivity
import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity
import app.trim.volume.TrimVolumeFragment
import java.io.File
import java.util.TimerTask

class MixActivity : BaseActivity() {
    /**
     * Inflated on first access, so initBinding and every later reader share the same view tree.
     */
    val binding: MixBinding by lazy {
        MixBinding.inflate(layoutInflater)
    }
    val viewModel: MixViewModel by viewModels()
    /**
     * Zoom step, from 0 to 4. Each step sets the reference block's target width to screen width /
     * (selectedIndex + 1). layoutBlocks resets it to 0 whenever tracks exist.
     */
    var selectedIndex = MIX_ZERO
    /**
     * Index of the block whose length equals the shortest bar. updatePlayingScroll acts only when
     * it is called with this index, and it uses this block to derive the scale.
     */
    var activeBlockIndex = MIX_ZERO
    var exitDialog: AlertDialog? = null
    var effectDialog: AlertDialog? = null
    /**
     * Set by the play button. onPause and onDestroy clear it together with the players.
     */
    var isPreviewing = false
    /**
     * Kept equal to the view model's current playback time by the observer in logNothing.
     */
    var pendingSeek: Long = MIX_ZERO.toLong()
    /**
     * End of the latest-ending block in milliseconds (its delay plus its trimmed length), set by
     * layoutBlocks. It is 0 when the timeline is empty.
     */
    var durationMs: Long = MIX_ZERO.toLong()
    /** The mix length as the timeline pieces name it (durationMs). */
    var totalDuration: Long
        get() = durationMs
        set(value) { durationMs = value }
    /** The shortest block, the zoom reference, as the timeline pieces name it (activeBlockIndex). */
    var shortestIndex: Int
        get() = activeBlockIndex
        set(value) { activeBlockIndex = value }
    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * registration before the activity is started. Both the add picker and the replace picker
     * return through this launcher.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ListenerDispatcher(this, 0))
    /** The picker's answer (add or replace), run by ListenerDispatcher's default type through handleActivityResult. */
    val onMixResult: (ActivityResult) -> Unit = handle@{ result ->
            when (result.resultCode) {
                // Other result codes leave the timeline untouched. Both extras are checked, so a
                // single result could add tracks and also replace one.
                RESULT_OK -> {
                    // From API 33 the typed getter is used; older versions fall back to the
                    // deprecated untyped one.
                    @Suppress("DEPRECATION")
                    val returnList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.data?.getParcelableArrayListExtra(
                            "mix_key_add",
                            ItemSelectAudio::class.java
                        )
                    } else {
                        result.data?.getParcelableArrayListExtra<ItemSelectAudio>("mix_key_add")
                    }
                    if (returnList != null) {
                        // Copies the current trim, delay and volume of every block into the view
                        // model before the list grows. With isAdd set, layoutBlocks then reuses
                        // these effects by index for the tracks that were already there.
                        viewModel.setEffects(binding.svMix.getBlockViewEffectList())
                        viewModel.addListAudio(returnList)
                        // Lays out from a copy, so later changes to viewModel.audioList cannot
                        // alter the list being drawn.
                        val tmpList = arrayListOf<ItemSelectAudio>().apply {
                            addAll(viewModel.audioList)
                        }
                        // An activeId of -1 excludes no index, so every existing track keeps its
                        // stored delay and trimmed length.
                        val bars = computeBars(tmpList, viewModel.effects, -1)
                        // computeBars returns an empty list when any duration cannot be read. A
                        // size mismatch therefore leaves the old blocks on screen.
                        if (bars.size == tmpList.size) {
                            binding.svMix.removeAllBlocks()
                            layoutBlocks(tmpList, bars, false, true, -1)
                            viewModel.isEdited = true
                        }
                    }

                    //replace audio
                    @Suppress("DEPRECATION")
                    val returnReplace = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.data?.getSerializableExtra(
                            "item",
                            Item::class.java
                        )
                    } else {
                        result.data?.getSerializableExtra("item") as Item?
                    }
                    if (returnReplace != null) {
                        // The block the user selected on the timeline is the one swapped out. An
                        // index past the end of the list skips the replacement.
                        val blockId = binding.svMix.selectedBlockId
                        if (blockId <= viewModel.audioList.lastIndex) {
                            viewModel.setEffects(binding.svMix.getBlockViewEffectList())
                            val newAudio = ItemSelectAudio(
                                returnReplace.id,
                                returnReplace.title,
                                returnReplace.url,
                                returnReplace.uri,
                                returnReplace.duration,
                                returnReplace.size,
                                true
                            )
                            // Rebuilds the list in order, with only the selected slot holding the
                            // new track.
                            val newList = arrayListOf<ItemSelectAudio>()
                            viewModel.audioList.forEachIndexed { index, item ->
                                if (index == blockId) newList.add(newAudio) else newList.add(item)
                            }
                            // The new track keeps the selected block's colour index, or the block
                            // position when nothing is selected.
                            val colorIndex = viewModel.selectedEffect?.colorIndex ?: blockId
                            viewModel.replaceAudio(newList, colorIndex, newAudio)
                            // Passing blockId makes computeBars ignore the stored effect at that
                            // slot, so the new track starts with delay 0 and its full length.
                            val bars = computeBars(newList, viewModel.effects, blockId)
                            if (bars.size != newList.size) return@handle
                            binding.svMix.removeAllBlocks()
                            // With oldId set, layoutBlocks keeps the effects of every other block
                            // and the colour of all blocks, and starts the replaced block fresh.
                            layoutBlocks(newList, bars, false, false, blockId)
                            viewModel.isEdited = true
                        }
                    }
                }
            }
        }

    /**
     * A second name for the same launcher.
     */
    @JvmField val audioPickerLauncher = resultLauncher

    /**
     * Syncs the play icon with whether any of the players is still playing.
     */
    val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            binding.ivPlay.isSelected = viewModel.players.any { it.isPlaying }
        }
    }

    /**
     * TimerTask bodies run on the timer's thread, so the icon update is handed to the UI thread.
     */
    val playbackTimer: TimerTask = object : TimerTask() {
        override fun run() {
            runOnUiThread(progressRunnable)
        }
    }

    /**
     * Back first closes an open bottom panel; closeScreen decides from the handled flag whether
     * the screen is left.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dismissBottomPanels(closeScreen(true), false)
        }
    }

    /**
     * handled is true when dismissBottomPanels removed a panel; that press then only closes the
     * panel. Otherwise an edited mix shows the exit dialog. The back path disables this callback
     * before re-dispatching, so the default back handling runs instead of re-entering this
     * callback.
     */
    private fun closeScreen(fromBackPress: Boolean): (Boolean) -> Unit = { handled ->
        if (!handled) {
            if (viewModel.isEdited) {
                showExitDialog()
            } else if (fromBackPress) {
                backPressedCallback.isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            } else {
                finish()
            }
        }
    }

    private fun showExitDialog() {
        // Prevents a second exit dialog from stacking on one that is already showing.
        if (exitDialog == null || exitDialog?.isShowing == false) {
            val builder = AlertDialog.Builder(this, R.style.SetAnimationAlertDialog)
            val dialogBinding = ConfirmExitSaveDialogBinding.inflate(this.layoutInflater)
            builder.setView(dialogBinding.root)
            exitDialog = builder.create()
            exitDialog?.show()
            // Confirm leaves without saving; Cancel stays on the screen and undoes the edits.
            dialogBinding.tvConfirm.setThrottledClickListener {
                exitDialog?.dismiss()
                finish()
            }
            dialogBinding.tvCancel.setThrottledClickListener {
                exitDialog?.dismiss()
                revertChanges()
            }
        }
    }

    /**
     * Restores the track list and colour pairs from the snapshot lists kept in the view model,
     * then rebuilds the timeline with the saved effects. Lists are refilled in place, so every
     * holder of those list objects sees the restored contents.
     */
    private fun revertChanges() {
        // setEffects runs before layout so that layoutBlocks, called with isAdd, takes each
        // block's effect from savedEffects by index.
        val dispatchUpdate: (List<AudioMixEffects>) -> Unit = { savedEffects ->
            viewModel.setEffects(savedEffects)
            binding.svMix.removeAllBlocks()
            val bars = computeBars(viewModel.audioList, savedEffects, -1)
            if (bars.size == viewModel.audioList.size) {
                layoutBlocks(viewModel.audioList, bars, false, true, -1)
            }
        }
        var soundPlayed = false
        // Players are paused before their track list is swapped. They are sought back to the
        // stored position with flag true only when something was playing.
        if (viewModel.players.any { it.isPlaying }) {
            viewModel.pauseAll()
            soundPlayed = true
        }
        viewModel.audioList.apply {
            clear()
            addAll(viewModel.pendingEffects)
        }
        viewModel.colorPairs.apply {
            clear()
            addAll(viewModel.indexPairs)
        }
        if (soundPlayed) {
            viewModel.seekPlayers(viewModel.seekPosition, true)
        }
        dispatchUpdate(viewModel.savedEffects)
    }

    /**
     * Sets the content view, then tracks the native ad's height.
     */
    override fun initBinding() {
        setContentView(binding.root)
        binding.ivAddAudio.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.ivAddAudio.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
        var nativeAdHeight = 0
        // When the ad container's height changes, mixView is asked to lay out again so its
        // available height is recomputed. Comparing with the last height keeps every other global
        // layout pass from requesting a layout, which would trigger further passes.
        binding.nativeAds.root.viewTreeObserver.addOnGlobalLayoutListener {
            val height = binding.nativeAds.root.height
            if (height != nativeAdHeight) {
                nativeAdHeight = height
                binding.mixView.requestLayout()
            }
        }
    }

    override fun logNothing() {
        // Play and save buttons follow the view model's playing, prepared and saving states.
        observeNonNull(viewModel.isPlayingState) { isPlaying ->
            binding.ivPlay.isSelected = isPlaying
        }
        observeNonNull(viewModel.currentTime) { time ->
            pendingSeek = time
        }
        observeNonNull(viewModel.isPrepared) { prepared ->
            binding.ivPlay.isEnabled = prepared
        }
        observeNonNull(viewModel.isSaving) { saving ->
            binding.ivSave.isEnabled = !saving
        }
        // A finished mix closes the screen.
        observeNonNullAction(viewModel.mixCompleted) {
            finish()
        }
        // The fade panel: Done or Close closes the panels, Done republishes the effect, a fade held
        // at the free limit offers premium.
        observeNonNull(viewModel.mutableEnabled, UpdateFlagFunction(this))
        observeNonNull(viewModel.selected, SetCurrentEffectFunction(this))
        observeNonNullAction(viewModel.mutableRefresh, ShowEffectDialogFunction(this))
        // A track decoded after its block was laid out gets its waveform here.
        observeNonNull(viewModel.colors, SetAudioDataToWaveViewFunction(this))
    }

    override fun setupContinueClick() {
        // One ad helper is shared by every save click.
        val adManager = WatchAdUtils()
        binding.ivBlur.setThrottledClickListener {
            dismissBottomPanels({}, false)
        }
        binding.tvAddAudio.setThrottledClickListener {
            // Track limits: a free user can add while under 2 tracks and otherwise sees the
            // upgrade dialog; a premium user can add while under 4 tracks, and nothing happens at
            // 4.
            val isPremium = PreferencesStore.sharedPreferences.getBoolean("prefs_premium_key", false)
            if (!isPremium) {
                if (viewModel.audioList.size < 2) {
                    BackNavigation.navigate(this) {
                        MixAddNonPremiumAction(this).invoke()
                    }
                } else {
                    val dialog = AlertDialog.Builder(this, R.style.SetAnimationAlertDialog).create()
                    val dialogBinding = DialogPremiumAddMoreBinding.inflate(this.layoutInflater)
                    dialog.setView(dialogBinding.root)
                    dialog.show()
                    dialogBinding.tvAllow.setThrottledClickListener {
                        // The upgrade button opens the premium screen but leaves this dialog open.
                        startActivity(Intent(this, PremiumActivity::class.java))
                    }
                }
            } else {
                //premium
                if (viewModel.audioList.size < 4) {
                    BackNavigation.navigate(this) {
                        MixAddPremiumAction(this).invoke()
                    }
                }
            }
        }
        binding.tvReplace.setThrottledClickListener {
            if (viewModel.audioList.isEmpty()) return@setThrottledClickListener Unit
            // The picker opens only after the interstitial callback runs. The action string marks
            // it as a replacement, so the result comes back under "item" rather than as a list.
            AdManager.Holder.INSTANCE.showInterstitial(this) {
                resultLauncher.launch(Intent(this, SelectAudioActivity::class.java).setAction("mix_key_replace"))
            }
        }
        binding.tvTrim.setThrottledClickListener {
            if (viewModel.audioList.isEmpty()) return@setThrottledClickListener Unit
            EnterTrimModeAction(binding, this)()
        }
        binding.ivExitTrim.setThrottledClickListener {
            ExitTrimModeAction(binding, this)()
        }
        binding.ivConfirmTrim.setThrottledClickListener {
            ExitTrimModeAction(binding, this)()
        }
        binding.tvVolume.setThrottledClickListener {
            if (viewModel.audioList.isEmpty()) return@setThrottledClickListener Unit
            // Any existing panel with the same tag is removed in the same transaction, so each tap
            // shows a fresh panel.
            val fragment = supportFragmentManager.findFragmentByTag("volume")
            binding.ivBlur.animation = AnimationUtils.loadAnimation(
                this,
                R.anim.show_slide_dialog
            )
            // The blur view acts as a scrim behind the panel. Tapping it closes the panels, and
            // dismissBottomPanels hides it once its transaction has run.
            binding.ivBlur.visibility = View.VISIBLE
            val transaction = supportFragmentManager.beginTransaction()
            fragment?.let { transaction.remove(it) }
            transaction.setCustomAnimations(
                R.anim.bot_slide_dialog,
                R.anim.bot_slide_dialog
            )
            transaction.replace(
                R.id.fragmentBottom,
                TrimVolumeFragment(),
                "volume"
            )
            transaction.commit()
        }
        binding.tvFade.setThrottledClickListener {
            if (viewModel.audioList.isEmpty()) return@setThrottledClickListener Unit
            val fragment = supportFragmentManager.findFragmentByTag("fade")
            binding.ivBlur.animation = AnimationUtils.loadAnimation(
                this,
                R.anim.show_slide_dialog
            )
            binding.ivBlur.visibility = View.VISIBLE
            val transaction = supportFragmentManager.beginTransaction()
            fragment?.let { transaction.remove(it) }
            transaction.setCustomAnimations(
                R.anim.bot_slide_dialog,
                R.anim.bot_slide_dialog
            )
            transaction.replace(
                R.id.fragmentBottom,
                FadeBottomSheetFragment().apply {
                    // The fade panel receives an empty arguments bundle.
                    arguments = Bundle()
                },
                "fade"
            )
            transaction.commit()
        }
        binding.tvDelete.setThrottledClickListener {
            if (viewModel.audioList.isEmpty()) return@setThrottledClickListener Unit
            showDeleteDialog {}
        }
        // Counts the blocks on the timeline rather than viewModel.audioList. Fewer than two blocks
        // ignores the tap; otherwise the rename dialog opens after the ad.
        binding.ivSave.setOnClickListener {
            // Mixing needs two tracks (as the Java twin app.mix.ViewClickListener kind 0).
            if (binding.svMix.getBlockViewEffectList().size >= 2) adManager.watchAnAd(this) {
                showRenameDialog()
            }
        }
        binding.ivZoomIn.setOnClickListener {
            // Example: on a 1080 px wide screen, step 2 gives the reference block a width of 1080
            // / 3 = 360 px. Step 4 (1080 / 5 = 216 px) is the furthest zoom in.
            if (selectedIndex < 4) {
                selectedIndex++
                updatePlayingScroll(
                    activeBlockIndex,
                    resources.displayMetrics.widthPixels / (selectedIndex + 1)
                )
            }
        }
        binding.ivZoomOut.setOnClickListener {
            if (selectedIndex > 0) {
                selectedIndex--
                updatePlayingScroll(
                    activeBlockIndex,
                    resources.displayMetrics.widthPixels / (selectedIndex + 1)
                )
            }
        }
        binding.ivPlay.setOnClickListener {
            if (isPreviewing) {
                viewModel.pauseAll()
                // Stopping preview also cancels the timer task and removes any pending icon sync.
                playbackTimer.cancel()
                binding.svMix.removeCallbacks(progressRunnable)
                isPreviewing = false
            } else {
                viewModel.playAll()
                isPreviewing = true
                // Posts a single icon sync; the runnable does not post itself again.
                binding.svMix.post(progressRunnable)
            }
            // The icon follows the preview flag, whether or not the players actually started.
            binding.ivPlay.isSelected = isPreviewing
        }
        binding.ivToStart.setOnClickListener {
            // Scrolls back to the start of the timeline and keeps the vertical scroll.
            binding.svMix.smoothScrollTo(0, binding.svMix.scrollY)
        }
        binding.ivToEnd.setOnClickListener {
            // Targets the full timeline width; the scroll view clamps this to its furthest
            // reachable position.
            binding.svMix.smoothScrollTo(binding.mixView.width, binding.svMix.scrollY)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.hide()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        onBackPressedDispatcher.addCallback(backPressedCallback)

        // Timeline events such as scrolling, selection and trimming are routed to
        // MixTimelineController.
        binding.svMix.callback = MixTimelineController(this)

        @Suppress("DEPRECATION")
        val mixList: ArrayList<ItemSelectAudio>? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("list_audio_mix_convert_extra")
        } else {
            intent.getParcelableArrayListExtra("list_audio_mix_convert_extra", ItemSelectAudio::class.java)
        }
        mixList?.let {
            if (mixList.isNotEmpty()) {
                viewModel.setAudioList(mixList)
                // Without effects, every block starts at delay 0 with its full duration.
                val bars = computeBars(mixList, null, -1)
                if (bars.size == mixList.size) {
                    layoutBlocks(mixList, bars, false, false, -1)
                }
            } else {
                binding.mixView.enableFullWidth()
                binding.ivSeekLine.gone()
            }
        } ?: finish()

        Analytics.Holder.INSTANCE.showNativeAd(this, binding.nativeAds.rootView, "is_show_native_mix")
    }

    /**
     * Stops all playback when the screen loses focus and resets the icon, so no track keeps
     * playing in the background.
     */
    override fun onPause() {
        super.onPause()
        playbackTimer.cancel()
        isPreviewing = false
        viewModel.pauseAll()
        binding.svMix.removeCallbacks(progressRunnable)
        binding.ivPlay.isSelected = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up button follows the same path as back, but finishes the activity
                // directly.
                dismissBottomPanels(closeScreen(false), false)
            }
        }
        // Returns true for every item, so all menu events are consumed here.
        return true
    }

    /**
     * Asks for the output name and quality, validates them, and starts the mix.
     */
    fun showRenameDialog() {
        val dialog = AlertDialog.Builder(this, R.style.RenameDialog).create()

        val dialogBinding = RenameDialogBinding.inflate(layoutInflater)
        dialog.setView(dialogBinding.root)
        dialog.show()

        // For premium users the drawable on the high-quality option is removed. For other users, a
        // stored high-quality setting is lowered to the value that the quality lookup uses as its
        // default.
        if (PreferencesStore.getBoolean("prefs_premium_key")) {
            dialogBinding.highRadio.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        } else if (PreferencesStore.getQualityOutput(o_2.y(2)) == o_2.y(1)) {
            PreferencesStore.setQualityOutput(o_2.y(2))
        }

        dialog.setView(dialogBinding.root)
        dialog.show()

        // The folder shown as the destination: DaltaVia inside the public Music directory. The
        // save path below is built the same way.
        val defaultFolder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
            "DaltaVia"
        ).absolutePath
        dialogBinding.sourceNameText.text = defaultFolder
        // The suggested name is built from the current time in milliseconds. Its extension is cut
        // off for editing, because save adds ".mp3" back.
        val newOutputMix = FileUtils.getUniqueMusicFile(
            this,
            "MixAudio_${System.currentTimeMillis()}.mp3"
        )
        val withoutExtName =
            newOutputMix.name.substringBeforeLast(".")
        dialogBinding.renameEdit.setText(withoutExtName)

        val defaultQuality = o_2.y(2)
        // If the stored value matches none of the three options, no option is checked, and save
        // then uses the high value.
        val checkedQuality = PreferencesStore.sharedPreferences.getInt(
            "quality_output",
            defaultQuality
        )

        val highQualityValue = o_2.y(1)
        val goodQualityValue = o_2.y(2)
        val lowQualityValue = o_2.y(3)

        val qualityRadioGroup = dialogBinding.qualityGroup
        when (checkedQuality) {
            highQualityValue -> qualityRadioGroup.check(R.id.rbHigh)
            goodQualityValue -> qualityRadioGroup.check(R.id.rbGood)
            lowQualityValue -> qualityRadioGroup.check(R.id.rbLow)
        }

        // Changing the quality hides any previous error message.
        qualityRadioGroup.setOnCheckedChangeListener { _, _ ->
            dialogBinding.tvError.gone()
        }

        dialogBinding.renameEdit.apply {
            addTextChangedListener(FileNameWatcher(dialogBinding, this@MixActivity))
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // The keyboard is forced visible while the name field has focus. requestFocus
                    // below gives it focus at once.
                    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            }

            requestFocus()
            // Selecting the whole suggested name lets the first keystroke replace it.
            selectAll()
        }

        dialogBinding.tvCancel.setThrottledClickListener {
            dialog.dismiss()
        }

        dialogBinding.tvSave.setThrottledClickListener {
            val nameFile = dialogBinding.renameEdit.text.toString().trim()
            val newFile = File(
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                    "DaltaVia"
                ),
                "$nameFile.mp3"
            )
            // The target path is stored before the checks below run.
            viewModel.path = newFile.absolutePath

            // The first failing check wins, in this order: empty, invalid characters, existing
            // file, longer than 40 characters. For example, a 50-character name that already
            // exists reports "file exists".
            val validationResult = when {
                TextUtils.isEmpty(nameFile.trim())
                -> 0 // input is empty

                !FileNameValidator.isValid(nameFile)
                -> 1 // invalid character

                newFile.exists()
                -> 2 // file exists

                nameFile.length > 40
                -> 3 // name too long

                else -> null
            }

            when (validationResult) {
                null -> {
                    // Maps the checked option to its stored value; with no option checked, the
                    // high value is used.
                    val newQualityOutput = when (qualityRadioGroup.checkedRadioButtonId) {
                        R.id.rbGood -> goodQualityValue
                        R.id.rbHigh -> highQualityValue
                        R.id.rbLow -> lowQualityValue
                        else -> highQualityValue // default
                    }
                    PreferencesStore.sharedPreferences.edit()
                        .putInt("quality_output", newQualityOutput)
                        .apply()

                    // Saves the current merge volume next to the quality setting.
                    PreferencesStore.sharedPreferences.edit()
                        .putFloat("key_merge_volume", viewModel.volume)
                        .apply()

                    // The mix runs only when the timeline has one block per track, so effects and
                    // tracks line up by index. On a mismatch the dialog stays open and nothing is
                    // started.
                    val newMixList = binding.svMix.getBlockViewEffectList()
                    if (newMixList.size == viewModel.audioList.size) {
                        AdManager.Holder.INSTANCE.showInterstitial(this) {
                            // Mixing starts after the interstitial. The mixCompleted observer
                            // closes the screen once it finishes.
                            viewModel.mixAudio(this, newMixList)
                        }
                        dialog.dismiss()
                    }
                }

                else -> {
                    dialogBinding.tvError.apply {
                        text = getString(
                            when (validationResult) {
                                // Maps each validation code to its message; the message is shown
                                // under the field.
                                0 -> R.string.please_enter_name
                                1 -> R.string.file_invalid
                                2 -> R.string.file_exist
                                3 -> R.string.file_to_long
                                else -> return@apply
                            }
                        )
                        isVisible = true
                    }
                }
            }
        }
    }

    /**
     * Removes the volume and fade panels in one transaction. With exit true, the volume panel's
     * pending volume is kept, and any value other than 1 marks the mix edited. With exit false,
     * each equalizer is reset and every player returns to the kept volume. onDismissed receives
     * whether any panel was present.
     */
    fun dismissBottomPanels(onDismissed: (Boolean) -> Unit, exit: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        var anyFragmentCleaned = false

        // Remove Volume fragment if present
        supportFragmentManager.findFragmentByTag("volume")?.let { fragment ->
            if (exit) {
                viewModel.volume = viewModel.pendingVolume
                if (viewModel.volume != 1f) {
                    viewModel.isEdited = true
                }
            } else {
                val players = viewModel.players
                val equalizers = viewModel.equalizers
                // If resetting an equalizer throws IllegalStateException, all equalizers are
                // released and rebuilt: one enabled Equalizer at priority 0 for each player's
                // audio session.
                try {
                    equalizers.forEach { equalizer ->
                        run {
                            viewModel.resetAllEffect(equalizer)
                        }
                    }
                } catch (exp: IllegalStateException) {
                    equalizers.forEach { it.release() }
                    equalizers.clear()
                    players.forEach {
                        equalizers.add(Equalizer(0, it.audioSessionId).apply { enabled = true })
                    }
                }

                // The pending volume is reset to the kept volume, so the next volume panel starts
                // from it.
                viewModel.pendingVolume = viewModel.volume
                players.forEach { it.setVolume(viewModel.volume, viewModel.volume) }
            }
            transaction.remove(fragment)
            anyFragmentCleaned = true
        }

        // Remove Fade fragment if present
        supportFragmentManager.findFragmentByTag("fade")?.let { fragment ->
            transaction.remove(fragment)
            anyFragmentCleaned = true
        }

        // commit is asynchronous; the scrim is hidden only after the removal has actually run.
        transaction.runOnCommit {
            binding.ivBlur.visibility = View.GONE
        }

        transaction.commit()
        // Runs right away, before the committed removal takes effect, with true only when a panel
        // was found.
        onDismissed(anyFragmentCleaned)
    }

    override fun onResume() {
        super.onResume()
        // Dismiss effectDialog if it's showing
        if (effectDialog?.isShowing == true) {
            effectDialog?.dismiss()
        }

        dismissBottomPanels({}, false)
    }

    /**
     * The view model can outlive this activity. Its players, equalizers and counters are therefore
     * released and reset here, so a recreated screen starts with empty lists.
     */
    override fun onDestroy() {
        super.onDestroy()
        playbackTimer.cancel()
        isPreviewing = false
        viewModel.isLoading = false
        viewModel.players.forEach { it.release() }
        viewModel.players.clear()
        viewModel.equalizers.forEach { it.release() }
        viewModel.equalizers.clear()
        viewModel.seekPosition = 0
        viewModel.preparedCount = 0
    }

    /**
     * Builds one (delay, length) pair per track, in milliseconds. The default is (0, full duration
     * read with MediaMetadataRetriever). If effects hold the same url at the same index and that
     * index is not activeId, the stored delay and trimRight - trimLeft are used instead. Example:
     * trimLeft 2000, trimRight 8000, delay 1500 gives (1500, 6000). Callers compare the result's
     * size with the list's to detect failure.
     */
    fun computeBars(
        mixList: ArrayList<ItemSelectAudio>,
        effects: List<AudioMixEffects>?,
        activeId: Int
    ): ArrayList<Pair<Long, Long>> {
        val tmpRef = arrayListOf<Pair<Long, Long>>()
        for (audio in mixList) {
            val retriever = MediaMetadataRetriever()
            var durationText: String? = null
            try {
                retriever.setDataSource(this, Uri.parse(audio.uri))
                durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            } catch (e: IllegalArgumentException) {
                // an unreadable source is treated as having no duration
            }
            // One unreadable track makes the whole result empty.
            if (durationText == null) return arrayListOf()
            durationText.toLongOrNull()?.let { tmpRef.add(Pair(0L, it)) }
            if (effects != null) {
                val index = mixList.indexOf(audio)
                if (activeId != index && index <= effects.lastIndex && audio.url == effects[index].url) {
                    //effect->mix
                    val trimmed = effects[index].trimRight - effects[index].trimLeft
                    // Swaps the default pair just added at this index for the stored one.
                    tmpRef.removeAt(index)
                    tmpRef.add(index, Pair(effects[index].delay, trimmed))
                }
            }
            retriever.release()
        }
        return tmpRef
    }

    /**
     * Rebuilds every block view from the tracks and their (delay, length) bars. isAdd reuses
     * previous effects by index; oldId keeps the effects of every block except the replaced one;
     * isDelete keeps all of them. It then sets the scale, block sizes, positions, total length and
     * fresh players.
     */
    fun layoutBlocks(
        list: ArrayList<ItemSelectAudio>,
        xRefList: ArrayList<Pair<Long, Long>>,
        isDelete: Boolean,
        isAdd: Boolean,
        oldId: Int
    ) {
        // Playback and scroll controls work only when there are tracks and bars.
        binding.ivToEnd.isEnabled = list.isNotEmpty() && xRefList.isNotEmpty()
        binding.ivToStart.isEnabled = list.isNotEmpty() && xRefList.isNotEmpty()
        binding.ivPlay.isEnabled = list.isNotEmpty() && xRefList.isNotEmpty()
        if (list.isNotEmpty() && xRefList.isNotEmpty()) {
            selectedIndex = MIX_ZERO
            // The save button is highlighted from two tracks upward.
            binding.ivSave.isSelected = list.size >= 2
            binding.ivSeekLine.isVisible = true
            binding.tvNoData.isVisible = false

            binding.mixView.isTouchDown = false

            //enable control
            binding.llBottom.forEachIndexed { index, child ->
                if (index > MIX_ZERO) {
                    child.alpha = 1f
                } else {
                    val viewGroup = child as FrameLayout
                    for (i in 0 until viewGroup.childCount) {
                        val view = viewGroup.getChildAt(i)
                        if (view.id != binding.ivProLogo.id) {
                            view.alpha = if (PreferencesStore.sharedPreferences.getBoolean("prefs_premium_key", false).not()) {
                                //no premium
                                when (list.size) {
                                    2 -> 0.4f
                                    else -> 1f
                                }
                            } else {
                                //premium
                                when (list.size) {
                                    4 -> 0.4f
                                    else -> 1f
                                }
                            }
                        } else {
                            view.visibility = if (PreferencesStore.sharedPreferences.getBoolean("prefs_premium_key", false)) {
                                View.INVISIBLE
                            } else {
                                View.VISIBLE
                            }
                        }
                    }
                }
            }

            // The ratio of the longest bar to the shortest picks the shortest block's on-screen
            // width. Example: 30000 ms and 10000 ms give a ratio of 3, so the first branch applies
            // and a 1080 px screen gives 360 px. A ratio of 10 reaches the last branch and gives
            // 1080 / 16 = 67.5 px.
            val maxSize = xRefList.maxOf { it.second }.toFloat()
            val minSize = xRefList.minOf { it.second }.toFloat()
            val screenSize = when {
                maxSize / minSize < 7.5f -> {
                    resources.displayMetrics.run {
                        widthPixels.toFloat() / 3
                    }
                }

                maxSize / minSize < 5f -> {
                    resources.displayMetrics.run {
                        widthPixels.toFloat() / 5
                    }
                }

                maxSize / minSize < 2.5f -> {
                    resources.displayMetrics.run {
                        widthPixels.toFloat() / 8
                    }
                }

                else -> {
                    resources.displayMetrics.run {
                        widthPixels.toFloat() / 16
                    }
                }
            }
            // Milliseconds per pixel. Example: a 6000 ms shortest block on 360 px gives 16.67
            // ms/px, so a 30000 ms block is 1800 px wide.
            val scale = minSize / screenSize
            val height = binding.mixView.getAvailableHeight()
            // Gap between blocks, followed by the block height: the smaller of height / 2.5 and
            // height / n - n * gap. Example: height 1000 and 2 tracks give a gap of 28.57, a
            // candidate of 500 - 57.1 = 442.9, and a block height of 400.
            val continuumHeight = height.toFloat() / (list.size * 17.5F)
            val blockHeight = if (
                (height / list.size - list.size * continuumHeight) > (height.toFloat() / 2.5f)
            ) {
                (height.toFloat() / 2.5f)
            } else {
                (height / list.size - list.size * continuumHeight)
            }
            var totalDeltaDuration = 0L

            var totalWidth = 0
            val usedColorIndexes = arrayListOf<Int>()
            val effectList: MutableList<AudioMixEffects> = mutableListOf()

            list.forEachIndexed { index, audio ->
                val delta = xRefList[index].second
                totalDeltaDuration += delta
                val minSizeL = minSize.toLong()
                // Marks the reference block. When several blocks share the minimum length, the
                // last of them wins.
                if (delta == minSizeL) {
                    activeBlockIndex = index
                }

                val audioBlock: AudioMixEffects
                val colorIndex: Int

                // When adding, a block that had an effect at its index keeps it unchanged. A new
                // block gets the smallest colour index not already used by an earlier block; for
                // example, used indexes [0, 2] give 1.
                if (isAdd) {
                    val prevEffects = viewModel.effects
                    val source = if (index <= prevEffects.lastIndex) prevEffects[index] else null
                    var freeColorIndex: Int
                    if (source == null) {
                        // smallest color index not taken by an earlier block
                        freeColorIndex = 0
                        for (used in usedColorIndexes.sorted()) {
                            if (used == freeColorIndex) {
                                freeColorIndex++
                            } else if (used > freeColorIndex) {
                                break
                            }
                        }
                    } else {
                        freeColorIndex = index
                    }
                    usedColorIndexes.add(source?.colorIndex ?: freeColorIndex)
                    colorIndex = source?.colorIndex ?: freeColorIndex

                    audioBlock =
                        AudioMixEffects(
                            colorIndex = source?.colorIndex ?: freeColorIndex,
                            title = source?.title ?: audio.title,
                            url = source?.url ?: audio.url,
                            uri = source?.uri ?: audio.uri,
                            duration = source?.duration ?: delta,
                            size = source?.size ?: audio.size,
                            trimLeft = source?.trimLeft ?: 0L,
                            trimRight = source?.trimRight ?: delta,
                            volume = source?.volume ?: 1f,
                            fadeIn = source?.fadeIn ?: 0f,
                            fadeOut = source?.fadeOut ?: 0f,
                            trimmedDuration = source?.trimmedDuration ?: delta,
                            delay = source?.delay ?: 0L
                        )
                } else {
                    // Without isAdd: a replacement keeps every colour and every effect except at
                    // oldId; a delete keeps every effect; the first layout starts every block
                    // fresh, with its index as its colour.
                    val prevEffect = viewModel.effects.getOrNull(index)
                    colorIndex = prevEffect?.colorIndex ?: index
                    // effects are kept for every block except a replaced one, or for all blocks after a delete
                    val source = when {
                        oldId > -1 -> prevEffect?.takeIf { index != oldId }
                        isDelete -> prevEffect
                        else -> null
                    }

                    audioBlock =
                        AudioMixEffects(
                            colorIndex = if (oldId > -1) {
                                prevEffect?.colorIndex ?: index
                            } else {
                                source?.colorIndex ?: index
                            },
                            title = source?.title ?: audio.title,
                            url = source?.url ?: audio.url,
                            uri = source?.uri ?: audio.uri,
                            duration = source?.duration ?: delta,
                            size = source?.size ?: audio.size,
                            trimLeft = source?.trimLeft ?: 0L,
                            trimRight = source?.trimRight ?: delta,
                            volume = source?.volume ?: 1f,
                            fadeIn = source?.fadeIn ?: 0f,
                            fadeOut = source?.fadeOut ?: 0f,
                            trimmedDuration = source?.trimmedDuration ?: delta,
                            delay = source?.delay ?: 0L
                        )
                }

                //active block with delta == minSize
                if (audioBlock.duration == minSizeL) {
                    activeBlockIndex = index
                }

                // A block trimmed shorter than its duration gets its trimmed length recomputed
                // from the trim bounds.
                if (audioBlock.trimRight - audioBlock.trimLeft != audioBlock.duration) {
                    //need trim
                    audioBlock.trimmedDuration = audioBlock.trimRight - audioBlock.trimLeft
                }

                //add block
                val block = WaveformView(this)
                // The view id is the track index. The next block finds this one with
                // findViewById(index - 1) to anchor under it.
                block.id = index
                // Width in pixels is the bar length divided by the ms-per-pixel scale.
                val blockWidth = (delta / scale).toInt()
                totalWidth += blockWidth
                val params =
                    ConstraintLayout.LayoutParams(
                        blockWidth,
                        blockHeight.toInt()
                    )
                // Each block sits below the previous one, and the previous one is tied back to it,
                // forming a packed vertical chain. Half the gap is used as the margin on each side
                // of every link.
                if (index != 0) {
                    val view =
                        binding.clMix.findViewById<WaveformView>(index - 1)
                    val prevParams = view.layoutParams as ConstraintLayout.LayoutParams
                    prevParams.bottomToTop = block.id
                    prevParams.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                    val margin = continuumHeight.toInt() / 2
                    params.apply {
                        bottomMargin = margin
                        leftToLeft = view.id
                        topToBottom = view.id
                        topMargin = margin
                    }
                } else {
                    params.apply {
                        leftToLeft = binding.clMix.id
                        topToTop = binding.clMix.id
                    }
                }
                // A lone block is also tied to the bottom, so the chain has both ends constrained.
                if (list.size == 1) {
                    params.apply {
                        bottomToBottom = binding.clMix.id
                    }
                }

                block.tempYAxis = if (list.size > 1) -block.offsetTop else block.offsetTop / 2
                val centerX = resources.displayMetrics.widthPixels / 2f
                // Horizontal position is the delay in pixels plus half the screen width, so a
                // block with zero delay starts at mid-screen.
                block.x = audioBlock.delay / scale + centerX
                block.y = block.tempYAxis
                block.scaleDur = scale
                block.bindEffects(audioBlock)

                binding.clMix.addView(block, params)
                block.callback = MixScrollListener(this)

                // Reuses an already decoded waveform for this colour index. Otherwise the colors
                // observer fills it in once decoding finishes.
                if (viewModel.colorPairs.isNotEmpty()) {
                    val isColorExists =
                        viewModel.colorPairs.any { it.first == colorIndex }
                    if (isColorExists) {
                        val pairIndex = viewModel.colorPairs.indexOfFirst { it.first == colorIndex }
                        block.setWaveData(viewModel.colorPairs[pairIndex].second)
                    }
                }
                effectList.add(audioBlock)

            }

            // Mix length is the latest block end. Example: blocks ending at 0 + 6000 and 2500 +
            // 9000 ms give 11500 ms.
            val tDuration = effectList.maxOf { it.delay + it.trimmedDuration }
            // Formats as minutes:seconds.tenths; for example, 75432 ms becomes "01:15.4".
            binding.tvDuration.text = "%02d:%02d.%d".format(
                tDuration / 1000 / 60,
                tDuration / 1000 % 60,
                tDuration % 1000 / 100
            )
            durationMs = tDuration
            viewModel.setEffects(effectList)

            // Applies the zoom with the shortest block drawn at screenSize pixels.
            updatePlayingScroll(activeBlockIndex, screenSize.toInt())

            // The timeline is given the sum of bar lengths as its duration and the sum of block
            // widths as its width.
            binding.mixView.setDuration(totalDeltaDuration)
            binding.mixView.layoutParams.width = totalWidth

            binding.mixView.requestLayout()

            //init data
            viewModel.apply {
                //init player
                players.forEach { it.release() }
                // Old players and equalizers are released before new ones are made. One player is
                // created per track and each is prepared on the IO dispatcher; preparedCount and
                // seekPosition restart at 0 for the new set.
                players.clear()

                equalizers.forEach { it.release() }
                equalizers.clear()

                //init audio player
                preparedCount = 0
                seekPosition = 0

                audioList.forEach { _ ->
                    val mediaPlayer = MediaPlayer().apply {
                        setAudioAttributes(
                            AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build()
                        )
                    }
                    players.add(mediaPlayer)
                }
                players.forEachIndexed { index, player ->
                    viewModelScope.launch(Dispatchers.IO) {
                        preparePlayer(player, index)
                    }
                }
            }
        } else {
            // Empty timeline: duration 0, full width, no seek line, dimmed controls and paused
            // players.
            binding.mixView.setDuration(0L)
            binding.mixView.enableFullWidth()
            binding.ivZoomIn.isSelected = false
            binding.ivZoomOut.isSelected = false
            binding.ivSeekLine.isVisible = false
            binding.tvNoData.isVisible = true
            val tDuration = 0L
            binding.tvDuration.text = "%02d:%02d.%d".format(
                tDuration / 1000 / 60,
                tDuration / 1000 % 60,
                tDuration % 1000 / 100
            )
            durationMs = MIX_ZERO.toLong()

            viewModel.pauseAll()

            //disable control
            binding.llBottom.forEachIndexed { index, child ->
                if (index > MIX_ZERO) {
                    child.alpha = 0.4f
                }
            }
        }
    }

    /**
     * callback runs when the dialog is cancelled or Cancel is pressed, but not after a confirmed
     * delete.
     */
    fun showDeleteDialog(
        callback: () -> Unit
    ) {
        val dialog = AlertDialog.Builder(this, R.style.RenameDialog).create()
        val dialogBinding = ConfirmDeleteDialogBinding.inflate(layoutInflater)

        // The delete message is formatted with an empty argument.
        dialogBinding.titleText.text =
            getString(R.string.are_you_sure_to_delete, "")

        dialog.setView(dialogBinding.root)
        dialog.show()

        dialog.setOnCancelListener { callback() }

        dialogBinding.tvCancel.setThrottledClickListener {
            callback()
            dialog.dismiss()
        }

        dialogBinding.tvConfirm.setThrottledClickListener {
            // Removes the selected block's effect and its track at the same index, so the
            // remaining ones stay aligned.
            var blockId = binding.svMix.selectedBlockId
            if (blockId <= viewModel.audioList.lastIndex) {
                val newEffects = binding.svMix.getBlockViewEffectList()
                newEffects.removeAt(blockId)
                viewModel.setEffects(newEffects)

                val newList = arrayListOf<ItemSelectAudio>().apply {
                    addAll(viewModel.audioList)
                }
                newList.removeAt(blockId)

                val colorIndex = viewModel.selectedEffect?.colorIndex ?: blockId
                viewModel.deleteAudio(newList, colorIndex)
                // An activeId of -1 lets every remaining track keep its delay and trimmed length.
                val bars = computeBars(newList, viewModel.effects, -1)
                if (bars.size == newList.size) {
                    binding.svMix.removeAllBlocks()
                    // Keeps the selection in range. Deleting index 2 of three tracks selects 1;
                    // deleting the only track gives -1, which becomes 0.
                    if (blockId > newList.lastIndex) {
                        blockId = newList.lastIndex
                    }
                    binding.svMix.setManualBlockId(if (blockId >= 0) blockId else 0)
                    layoutBlocks(newList, bars, true, false, -1)
                    viewModel.isEdited = true
                }
            }

            dialog.dismiss()
        }
    }

    /**
     * Acts only for the reference block. The new scale is its trimmed length divided by the target
     * pixels; every block's scale and horizontal position is updated, then the selected block's
     * handle and the seek line follow. Example: 6000 ms over 540 px gives 11.1 ms/px, so a block
     * with delay 3000 moves to 270 px past centre.
     */
    fun updatePlayingScroll(blockId: Int, scale: Int) {
        binding.ivZoomIn.isSelected = selectedIndex < 4
        binding.ivZoomOut.isSelected = selectedIndex > 0
        if (blockId == activeBlockIndex) {
            val blockView =
                binding.clMix.findViewById<WaveformView>(
                    activeBlockIndex
                )
            blockView?.mixEffects?.let { block ->
                val newScale = (block.trimRight - block.trimLeft).toFloat() / scale
                binding.svMix.apply {
                    this.scale = newScale

                    // Loop through each child view to update its scale and translation
                    blockViews.forEachIndexed { index, view ->
                        val waveformView = view as WaveformView
                        waveformView.scaleDur = newScale
                        waveformView.mixEffects?.let { blockItem ->
                            //move block on timeline
                            val centerWidth = blockItem.delay / this.scale + centerX
                            waveformView.translationX = centerWidth
                            // Move the seek handle if the index matches the selection
                            if (index == selectedBlockId) {
                                handleView?.`setTranslation$app_release`(centerWidth)
                            }
                        }
                    }

                    //update seekline
                    updateSeekLine(seekX, seekY)
                }
            }
        }
    }

    /** A block's width changed (trim or zoom): the timeline follows (updatePlayingScroll). */
    fun updateScrollWidth(blockId: Int, width: Int) = updatePlayingScroll(blockId, width)

    /**
     * Same rescale, under the name the timeline pieces call it by.
     */
    fun scrollToSegment(blockId: Int, scale: Int) = updatePlayingScroll(blockId, scale)

    /**
     * Runs the action on the UI thread once the timeline has handled its queued work, for example
     * after a layout.
     */
    fun postLayout(action: () -> Unit) = binding.svMix.post(action)

    /** Trim mode ends: the handles go (each release has already trimmed its block). */
    fun clearTrim() = binding.svMix.removeHandle()

    companion object {
        private const val MIX_ZERO: Int = 0

        // JvmStatic exposes this as a static method to Java callers such as ListenerDispatcher.
        @JvmStatic
        fun handleActivityResult(activity: MixActivity, result: ActivityResult) = activity.onMixResult(result)
    }
}

/** The names the mix screen reads the dialogs' views by. */
private val RenameDialogBinding.renameEdit get() = edtRename
private val RenameDialogBinding.highRadio get() = rbHigh
private val RenameDialogBinding.sourceNameText get() = tvSourceName
private val RenameDialogBinding.qualityGroup get() = rgSet
/**
 * Both confirmation dialogs expose their buttons under the same two names, so showExitDialog and
 * showDeleteDialog wire them the same way.
 */
private val ConfirmDeleteDialogBinding.tvCancel get() = cancelButton
private val ConfirmDeleteDialogBinding.tvConfirm get() = confirmButton
private val ConfirmExitSaveDialogBinding.tvCancel get() = cancelButton
private val ConfirmExitSaveDialogBinding.tvConfirm get() = confirmButton
