package com.valledex.daltavia.ui.component.merge

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.forEach
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import ads.nativead.Analytics
import app.base.BaseActivity
import app.databinding.ConfirmDeleteDialogBinding
import app.databinding.ConfirmExitSaveDialogBinding
import app.databinding.DialogPremiumAddMoreBinding
import app.merge.AddAudioIconLayoutListener
import app.databinding.MergeBinding
import app.merge.CancelCallbackListener
import app.merge.DismissExitDialogAction
import app.merge.ClickHandler
import app.merge.ShowDialogAction
import app.merge.MergeClickListener
import app.merge.MergeEffectsListLambda
import app.merge.MergeTimelineListener
import app.merge.MergeViewModel
import app.merge.OpenPremiumAction
import app.merge.ReplaceAudioLambda
import app.merge.TakePlaceLayoutListener
import app.merge.TrimToggleAction
import app.merge.TrimToggleOrExitAction
import app.ui.customview.CustomWaveBlock
import app.ui.listeners.OneAndHalfSpeedHandler
import app.ringtone.audiooptions.AudioOptionsActionListener
import app.ringtone.audiooptions.MergeTrimClickListener
import app.util.PreferencesStore
import app.util.ViewUtils
import com.valledex.daltavia.R
import com.valledex.daltavia.data.model.AudioMergeEffects
import com.valledex.daltavia.data.model.Item
import com.valledex.daltavia.data.model.ItemSelectAudio
import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity
import com.valledex.daltavia.ui.component.premium.PremiumActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import ui.fadeeditor.FadeEditorFragment
import ui.trim.PlaybackVolumeHandler

/**
 * The merge editor (also named DetailMergeActivity): the picked audios as wave blocks in a row on
 * one timeline, each as long as its trimmed part; add more, trim a block, save the join.
 */
class MergeActivity : BaseActivity() {
    lateinit var binding: MergeBinding
    val viewModel: MergeViewModel by viewModels()
    @JvmField var zoomLevel = 0
    @JvmField var focusedBlockIndex = 0
    /** The confirm-before-leaving dialog while it is up (DismissExitDialogAction closes it). */
    lateinit var exitDialog: AlertDialog
    /** The blocks' effects as they stood when trim mode began, for a cancel. */
    private var effectsSnapshot: List<AudioMergeEffects> = emptyList()
    /** While playing: the seek line follows the player, and the end of a block's trimmed part plays the next. */
    @JvmField val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            val player = viewModel.mediaPlayer ?: return
            if (!binding.playButton.isSelected) return
            val effects = viewModel.effects.getOrNull(viewModel.currentIndex)
            if (effects != null && player.isPlaying) {
                if (player.currentPosition >= effects.trimRight) viewModel.playNext(false)
                else binding.mergeScrollView.scrollToBlock(viewModel.currentIndex, (player.currentPosition - effects.trimLeft).toInt())
            }
            binding.root.postDelayed(this, 10)
        }
    }
    @JvmField val audioPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleResult(this, it) }
    /** SelectAudioActivity in merge_key_replace mode answers with the picked Item under "item". */
    private val replaceAudioLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { replaceSelected(it) }

    override fun initBinding() {
        binding = MergeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The timeline reports its focus, seeks and trims before its first layout.
        binding.mergeScrollView.callback = MergeTimelineListener(this)
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val audios = intent.getSerializableExtra("key_list_audio_merge") as? ArrayList<ItemSelectAudio> ?: arrayListOf()
        viewModel.setListAudio(audios)
        MergeEffectsListLambda(this).invoke(audios.mapIndexed { index, audio -> effectsOf(index, audio) })
        binding.ivAddAudio.viewTreeObserver.addOnGlobalLayoutListener(AddAudioIconLayoutListener(binding))
        // The native ad's height is taken from the ruler on the first layout that shows it.
        binding.nativeAds.root.viewTreeObserver.addOnGlobalLayoutListener(TakePlaceLayoutListener(binding, Ref.BooleanRef()))
        Analytics.Holder.INSTANCE.showNativeAd(this, binding.nativeAds.rootFrame, "is_show_native_merge")
        // The view model plays through this player; the first audio is made ready.
        viewModel.mediaPlayer = MediaPlayer()
        viewModel.playAudio(-1, false, false)
    }

    override fun onDestroy() {
        binding.root.removeCallbacks(progressRunnable)
        viewModel.mediaPlayer?.release()
        viewModel.mediaPlayer = null
        super.onDestroy()
    }

    override fun logNothing() {
        // A block's levels arrive when its audio is decoded; the block of that colour shows them.
        viewModel.amplitudeData.observe(this) { (colorIndex, levels) ->
            for (i in 0 until binding.clMerge.childCount) {
                val block = binding.clMerge.getChildAt(i) as? CustomWaveBlock ?: continue
                if (block.audioEffects?.colorIndex == colorIndex) block.setWaveData(levels)
            }
        }
        viewModel.selectedEffectData.observe(this) { binding.mergeScrollView.setBlockAudioEffect(it) }
        // The fade or speed sheet closed; the speed tool shows the focused block's speed.
        viewModel.sheetClosed.observe(this) {
            (supportFragmentManager.findFragmentByTag(SHEET) as? DialogFragment)?.dismiss()
            binding.tvSpeed.text = MergeViewModel.formatVolume(viewModel.playbackSpeed)
        }
        // The volume sheet's Done keeps the volume it set (the merge's output volume), its close goes back.
        viewModel.playingData.observe(this) { done ->
            if (done) viewModel.volume = viewModel.lastVolume else viewModel.resetVolume()
            (supportFragmentManager.findFragmentByTag(SHEET) as? PlaybackVolumeHandler)?.dismiss()
        }
        viewModel.premiumRequest.observe(this) {
            startActivity(Intent(this, PremiumActivity::class.java))
        }
    }

    override fun setupContinueClick() {
        ViewUtils.setThrottledClickListener(binding.ivBack) { TrimToggleAction(this).invoke(false) }
        binding.playButton.setOnClickListener(ClickHandler(0, binding, this))
        binding.ivPrevious.setOnClickListener(MergeClickListener(this, 0))
        binding.ivZoomIn.setOnClickListener(MergeTrimClickListener(1, this, binding))
        binding.ivZoomOut.setOnClickListener(AudioOptionsActionListener(1, this, binding))
        ViewUtils.setThrottledClickListener(binding.tvFade) { FadeEditorFragment().show(supportFragmentManager, SHEET) }
        ViewUtils.setThrottledClickListener(binding.tvVolume) { PlaybackVolumeHandler().show(supportFragmentManager, SHEET) }
        ViewUtils.setThrottledClickListener(binding.tvSpeed) { OneAndHalfSpeedHandler().show(supportFragmentManager, SHEET) }
        ViewUtils.setThrottledClickListener(binding.tvReplace) {
            if (viewModel.audioList.isNotEmpty()) {
                replaceAudioLauncher.launch(Intent(this, SelectAudioActivity::class.java).setAction("merge_key_replace"))
            }
        }
        // Trim mode: the focused block's handles trim it; cancel puts every block back, confirm keeps the trim.
        ViewUtils.setThrottledClickListener(binding.tvTrim) {
            effectsSnapshot = binding.blockEditor.getBlockViewEffectList().map { it.copy() }
            ViewUtils.gone(binding.groupHideOnTrimActive)
            ViewUtils.visible(binding.groupShowOnTrimActive)
            binding.blockEditor.setTrimMode(true)
        }
        ViewUtils.setThrottledClickListener(binding.ivExitTrim) { TrimToggleOrExitAction(this).invoke(false) }
        ViewUtils.setThrottledClickListener(binding.ivConfirmTrim) {
            ViewUtils.visible(binding.groupHideOnTrimActive)
            ViewUtils.gone(binding.groupShowOnTrimActive)
            binding.blockEditor.setTrimMode(false)
        }
        // Back leaves trim mode first; else it asks before unsaved edits are lost, or leaves.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                TrimToggleOrExitAction(this@MergeActivity).invoke(false)
            }
        })
        ViewUtils.setThrottledClickListener(binding.btnMerge) {
            if (viewModel.audioList.size >= 2) MergeSaveDialogAction(this).invoke()
        }
        // Up to four audios; at four a free user is offered premium.
        ViewUtils.setThrottledClickListener(binding.ivAddAudio) {
            val premium = PreferencesStore.getBoolean("prefs_premium_key")
            when {
                viewModel.audioList.size < MAX_AUDIOS && premium -> MergeAddPremiumAction(this).invoke()
                viewModel.audioList.size < MAX_AUDIOS -> MergeAddNonPremiumAction(this).invoke()
                !premium -> {
                    val dialog = AlertDialog.Builder(this, R.style.SetAnimationAlertDialog).create()
                    val dialogBinding = DialogPremiumAddMoreBinding.inflate(layoutInflater)
                    dialog.setView(dialogBinding.root)
                    dialog.show()
                    ViewUtils.setThrottledClickListener(dialogBinding.tvAllow, OpenPremiumAction(this))
                }
            }
        }
    }

    /**
     * The picked audio takes the selected block's place, whole, in its colour (as the mix's replace); its levels
     * are decoded into that colour's slot (ReplaceAudioLambda).
     */
    private fun replaceSelected(result: ActivityResult) {
        @Suppress("DEPRECATION")
        val item = result.data?.getSerializableExtra("item") as? Item
        val index = binding.blockEditor.blockId
        val effects = binding.blockEditor.getBlockViewEffectList().toMutableList()
        if (result.resultCode != RESULT_OK || item == null || index !in effects.indices || index >= viewModel.audioList.size) return
        val audio = ItemSelectAudio(item.id, item.title, item.url, item.uri, item.duration, item.size, true)
        val colorIndex = effects[index].colorIndex
        viewModel.audioList[index] = audio
        effects[index] = effectsOf(colorIndex, audio)
        viewModel.isBusy = true
        MergeEffectsListLambda(this).invoke(effects)
        viewModel.viewModelScope.launch(Dispatchers.IO) { ReplaceAudioLambda(viewModel, colorIndex, audio).invoke(this) }
        if (viewModel.currentIndex == index) viewModel.playAudio(-1, false, false)
    }

    /** The block with this id takes widthPx; the ruler follows the new total width. */
    fun updateBlockScale(blockId: Int, widthPx: Int) {
        val block = binding.clMerge.findViewById<CustomWaveBlock>(blockId) ?: return
        block.layoutParams.width = widthPx
        block.requestLayout()
        var total = 0
        for (i in 0 until binding.clMerge.childCount) {
            val child = binding.clMerge.getChildAt(i)
            if (child is CustomWaveBlock) total += if (child === block) widthPx else child.layoutParams.width
        }
        binding.mergeView.layoutParams.width = total
        binding.mergeView.requestLayout()
    }

    /**
     * Asks before the selected block, trimmed to nothing, is dropped: confirm deletes its audio from the merge,
     * cancel runs onCancel (the handles go back), as the mix's delete dialog does.
     */
    fun showDeleteDialog(onCancel: () -> Unit) {
        val index = binding.blockEditor.blockId
        val effects = binding.blockEditor.getBlockViewEffectList().toMutableList()
        val dialog = AlertDialog.Builder(this, R.style.SetAnimationAlertDialog).create()
        val dialogBinding = ConfirmDeleteDialogBinding.inflate(layoutInflater)
        dialogBinding.titleText.text = getString(R.string.are_you_sure_to_delete, effects.getOrNull(index)?.title ?: "")
        dialog.setView(dialogBinding.root)
        dialog.setOnCancelListener { onCancel() }
        ViewUtils.setThrottledClickListener(dialogBinding.cancelButton) {
            onCancel()
            dialog.dismiss()
        }
        ViewUtils.setThrottledClickListener(dialogBinding.confirmButton) {
            dialog.dismiss()
            if (index in effects.indices && index < viewModel.audioList.size) {
                // The blocks stand in the order of the view model's list: both lose the same place.
                effects.removeAt(index)
                viewModel.audioList.removeAt(index)
                viewModel.isBusy = true
                viewModel.currentIndex = 0
                binding.blockEditor.setManualBlockId(0)
                if (effects.isEmpty()) binding.blockEditor.clearBlocks() else MergeEffectsListLambda(this).invoke(effects)
                viewModel.playAudio(-1, false, false)
            }
        }
        dialog.show()
    }

    companion object {
        @JvmField val INITIAL_INDEX = 0
        /** Read by MergeTrimClickListener as INITIAL_INDEX is by the app.merge pieces. */
        @JvmField val classInit = 0
        private const val SHEET = "merge_sheet"
        private const val MAX_AUDIOS = 4

        /** Cancels a trim: the blocks are rebuilt from the effects they had when trim mode began. */
        @JvmStatic
        fun restoreEffectsSnapshot(activity: MergeActivity) {
            MergeEffectsListLambda(activity).invoke(activity.effectsSnapshot.map { it.copy() })
        }

        /** Unsaved edits: leaving is confirmed first. */
        @JvmStatic
        fun showConfirmDialog(activity: MergeActivity) {
            val dialogBinding = ConfirmExitSaveDialogBinding.inflate(activity.layoutInflater)
            val dialog = AlertDialog.Builder(activity, R.style.SetAnimationAlertDialog).setView(dialogBinding.rootView).create()
            // Confirm leaves after the exit ad (ShowDialogAction: CallbackHandler kind 2 dismisses and finishes).
            ViewUtils.setThrottledClickListener(dialogBinding.confirmButton, ShowDialogAction(activity))
            activity.exitDialog = dialog
            ViewUtils.setThrottledClickListener(dialogBinding.cancelButton, DismissExitDialogAction(activity))
            dialog.setOnCancelListener(CancelCallbackListener { dialog.dismiss() })
            dialog.show()
        }

        /** An audio's effects as it enters the editor: whole, at its own volume and speed. */
        private fun effectsOf(colorIndex: Int, audio: ItemSelectAudio) = AudioMergeEffects(
            colorIndex, audio.title, audio.url, audio.uri, audio.duration, audio.size,
            0, audio.duration, 1f, 0f, 0f, 1f, audio.duration
        )

        /** The picker's answer in add mode: the new audios join the end of the timeline. */
        @JvmStatic
        fun handleResult(activity: MergeActivity, result: ActivityResult) {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            val added = result.data?.getSerializableExtra("key_list_audio_merge") as? ArrayList<ItemSelectAudio>
            if (result.resultCode != RESULT_OK || added.isNullOrEmpty()) return
            val effects = activity.binding.blockEditor.getBlockViewEffectList().toMutableList()
            val used = effects.map { it.colorIndex }.toMutableList()
            val assigned = ArrayList(used)
            for (audio in added) {
                // The lowest colour index not in use, as the view model's analysis assigns it.
                var i = 0
                while (i in used) i++
                used.add(i)
                effects.add(effectsOf(i, audio))
            }
            activity.viewModel.audioList.addAll(added)
            activity.viewModel.viewModelScope.launch(Dispatchers.IO) {
                app.merge.AddListAudioLambda(added, activity.viewModel, assigned).invoke(this)
            }
            MergeEffectsListLambda(activity).invoke(effects)
        }
    }
}
