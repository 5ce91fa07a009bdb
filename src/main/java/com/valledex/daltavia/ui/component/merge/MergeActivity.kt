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
import app.base.BaseActivity
import app.databinding.ConfirmExitSaveDialogBinding
import app.databinding.DialogPremiumAddMoreBinding
import app.merge.AddAudioIconLayoutListener
import app.databinding.MergeBinding
import app.merge.CancelCallbackListener
import app.merge.ClickHandler
import app.merge.FinishActivityAction
import app.merge.MergeClickListener
import app.merge.MergeEffectsListLambda
import app.merge.MergeTimelineListener
import app.merge.MergeViewModel
import app.merge.OpenPremiumAction
import app.merge.TrimToggleOrExitAction
import app.ui.customview.CustomWaveBlock
import app.ui.listeners.OneAndHalfSpeedHandler
import app.ringtone.audiooptions.AudioOptionsActionListener
import app.util.PreferencesStore
import app.util.ViewUtils
import com.valledex.daltavia.R
import com.valledex.daltavia.data.model.AudioMergeEffects
import com.valledex.daltavia.data.model.ItemSelectAudio
import com.valledex.daltavia.ui.component.premium.PremiumActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
        ViewUtils.setThrottledClickListener(binding.ivBack) { finish() }
        binding.playButton.setOnClickListener(ClickHandler(0, binding, this))
        binding.ivPrevious.setOnClickListener(MergeClickListener(this, 0))
        // The role of app.ringtone.audiooptions.MergeTrimClickListener kind 1 (not built): one zoom step in, up to
        // level 4; every block takes its width at that level and the ruler their sum.
        binding.ivZoomIn.setOnClickListener {
            if (zoomLevel < 4) {
                zoomLevel++
                binding.mergeScrollView.handleView?.let { ViewUtils.gone(it) }
                var width = 0
                binding.clMerge.forEach {
                    if (it is CustomWaveBlock) {
                        it.setZoomLevel(zoomLevel)
                        width += it.zoomWidths[zoomLevel]
                    }
                }
                binding.mergeView.layoutParams.width = width
                binding.mergeView.requestLayout()
            }
        }
        binding.ivZoomOut.setOnClickListener(AudioOptionsActionListener(1, this, binding))
        ViewUtils.setThrottledClickListener(binding.tvFade) { FadeEditorFragment().show(supportFragmentManager, SHEET) }
        ViewUtils.setThrottledClickListener(binding.tvVolume) { PlaybackVolumeHandler().show(supportFragmentManager, SHEET) }
        ViewUtils.setThrottledClickListener(binding.tvSpeed) { OneAndHalfSpeedHandler().show(supportFragmentManager, SHEET) }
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

    /** Asks before a block trimmed to nothing is dropped; cancel runs onCancel (the handles go back). */
    fun showDeleteDialog(onCancel: () -> Unit) {
        AlertDialog.Builder(this, R.style.SetAnimationAlertDialog)
            .setMessage(getString(R.string.are_you_sure_to_delete, binding.blockEditor.getBlockViewEffectList().getOrNull(focusedBlockIndex)?.title ?: ""))
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
            .setOnCancelListener { onCancel() }
            .show()
    }

    companion object {
        @JvmField val INITIAL_INDEX = 0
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
            val finish = FinishActivityAction(activity)
            ViewUtils.setThrottledClickListener(dialogBinding.confirmButton, finish)
            ViewUtils.setThrottledClickListener(dialogBinding.cancelButton) { dialog.dismiss() }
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
