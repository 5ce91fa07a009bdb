package com.valledex.daltavia.ui.component.convertaudio

import adapter.AdapterPopupMenu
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
import bottomsheet.RingToneOptionBottomSheet
import com.valledex.daltavia.R
import com.valledex.daltavia.data.model.Item
import com.valledex.daltavia.data.model.ItemVideo
import com.valledex.daltavia.ui.component.premium.PremiumActivity
import com.valledex.daltavia.ui.component.selectphoto.SelectPhotoActivity
import com.valledex.daltavia.ui.component.trim.TrimActivity
import convertaudio.MixViewModel
import converter.NameTextWatcher
import databinding.ActivityConvertAudioBinding
import databinding.DialogAllowAccessBinding
import databinding.DialogDeleteAudioBinding
import databinding.DialogInternetBinding
import databinding.DialogRateWithContentBinding
import databinding.DialogRenameBinding
import java.io.Serializable
import toast.ToastUtils
import utils.PrefsStore
import utils.gone
import utils.setThrottledClickListener
import utils.visible

class ConvertAudioActivity : BaseActivity(), RingToneOptionBottomSheet.ConvertAudioClickCallback {

    private lateinit var binding: ActivityConvertAudioBinding
    private val viewModel: MixViewModel by viewModels()
    private lateinit var adapter: AdapterPopupMenu

    companion object {
        const val INITIAL_VALUE = 0
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            setResult(RESULT_OK)
            finish()
        }
    }

    private val pickAudioLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.handleResult(this)
            }
        }

    private val resultDeleteLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.deleteApi30(this)
            }
        }

    private val resultRenameLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.renameApi30(this)
            }
        }

    private val selectPhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }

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
        // This assignment replaces the earlier flags instead of adding to them, so LAYOUT_STABLE
        // is dropped and only LIGHT_STATUS_BAR and LAYOUT_FULLSCREEN stay set.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        val attributes = window.attributes
        // The translucent flag is cleared so that the transparent statusBarColor set below takes
        // effect.
        attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.attributes = attributes
        window.statusBarColor = Color.TRANSPARENT

        // Push the toolbar below the transparent status bar
        val params =
            binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
        val resourceId = resources.getIdentifier(
            "status_bar_height", "dimen", "android"
        )

        // getIdentifier returns 0 when the dimension is not found, so the margin falls back to 0
        // instead of reading an invalid resource.
        if (resourceId > 0) {
            params.topMargin = resources.getDimensionPixelSize(resourceId)
        } else {
            params.topMargin = 0
        }
        binding.toolbar.layoutParams = params

        binding.rcvListVideo.layoutManager = LinearLayoutManager(this)
        adapter = AdapterPopupMenu(viewModel, this)
        binding.rcvListVideo.adapter = adapter

        // From Android 13 on, the typed overload of getParcelableArrayListExtra is used and the
        // untyped one is deprecated. On both paths a missing extra leaves the list in the view
        // model untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val list = intent.getParcelableArrayListExtra<ItemVideo>("list_video_convert_extra")
            if (list != null) {
                viewModel.setArrayList(this, list)
            }
        } else {
            val list = intent.getParcelableArrayListExtra(
                "list_video_convert_extra", ItemVideo::class.java
            )
            if (list != null) {
                viewModel.setArrayList(this, list)
            }
        }
    }

    override fun logNothing() {
        viewModel.deleteExVideoLiveData.observe(this) {
            // On Android 11 and later, changing a media file the app does not own needs user
            // consent. The view model sends an IntentSender, and a RESULT_OK from it makes the
            // view model finish the delete through deleteApi30.
            resultDeleteLauncher.launch(IntentSenderRequest.Builder(it).build())
        }
        // This follows the same consent flow as delete, and approval finishes the rename through
        // renameApi30.
        viewModel.renameExLiveData.observe(this) {
            resultRenameLauncher.launch(IntentSenderRequest.Builder(it).build())
        }
        viewModel.showToast.observe(this) {
            ToastUtils.showToast(this, it)
        }
        viewModel.isSaving.observe(this) {
            if (it) {
                binding.laProcess.visible()
                binding.tvProcess.visible()
                // The percentage starts at INITIAL_VALUE, so the label shows 0 until the first
                // progress value arrives.
                binding.tvProcess.text = getString(R.string.saving_audio, INITIAL_VALUE.toString())
                binding.viewAlpha.visible()
            } else {
                binding.laProcess.gone()
                binding.tvProcess.gone()
                binding.viewAlpha.gone()
            }
        }
        viewModel.progressing.observe(this) { progressing ->
            binding.tvProcess.text = getString(R.string.saving_audio, progressing.toString())
        }
        viewModel.mixedTracks.observe(this) { list ->
            adapter.submitList(list.toMutableList())
            if (list.isEmpty()) {
                binding.tvNoData.visibility = View.VISIBLE
            } else {
                binding.tvNoData.visibility = View.GONE
            }
        }
        // Each plural or singular wording is picked from the success and error counts. Example: 1
        // success and 0 errors uses count_convert_one, 1 and 1 uses count_convert_fail_three, 3
        // and 1 uses count_convert_fail_two, and 1 and 2 uses count_convert_fail_one.
        viewModel.processState.observe(this) { (success, error) ->
            if (error == 0) {
                if (success == 1) {
                    binding.tvConvertAudio.text =
                        getString(R.string.count_convert_one, success.toString())
                } else {
                    binding.tvConvertAudio.text =
                        getString(R.string.count_convert, success.toString())
                }
            } else {
                if (error == 1 && success == 1) {
                    binding.tvConvertAudio.text = getString(
                        R.string.count_convert_fail_three,
                        success.toString(), error.toString()
                    )
                } else {
                    // Exactly one of the two counts is 1 here, because the case where both are 1
                    // was taken above.
                    if (error == 1 || success == 1) {
                        if (error == 1) {
                            binding.tvConvertAudio.text = getString(
                                R.string.count_convert_fail_two,
                                success.toString(), error.toString()
                            )
                        } else {
                            binding.tvConvertAudio.text = getString(
                                R.string.count_convert_fail_one,
                                success.toString(), error.toString()
                            )
                        }
                    } else {
                        binding.tvConvertAudio.text = getString(
                            R.string.count_convert_fail,
                            success.toString(), error.toString()
                        )
                    }
                }
            }
        }
        viewModel.triggerHELP.observe(this) {
            // Only the tag of a second, new instance is passed, and an unadded fragment has a null
            // tag, so the sheet is shown with no tag.
            RingToneOptionBottomSheet().apply { arguments = Bundle() }
                .show(supportFragmentManager, RingToneOptionBottomSheet().tag)
        }
        viewModel.triggerTRIM.observe(this) { position ->
            val videos = viewModel.mixedTracks.value
            if (videos != null) {
                val items = ArrayList<Item>()
                for (video in videos) {
                    items.add(Item(0L, video.title, video.url, video.uri, video.duration, video.size))
                }
                // The Trim screen opens only after the interstitial ad callback runs.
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

    override fun showDeleteDialog() {
        val dialog = AlertDialog.Builder(this, R.style.RenameDialog).create()
        val dialogBinding = DialogDeleteAudioBinding.inflate(layoutInflater)
        val deleteText =
            getString(R.string.are_you_sure_to_delete, viewModel.getSelectedVideo().title)
        val spannableString = SpannableString(deleteText)
        // The title is inserted where the format placeholder starts
        val startIndex = getString(R.string.are_you_sure_to_delete).indexOf("%")
        val color = ContextCompat.getColor(this, R.color.color_name_delete)
        spannableString.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            viewModel.getSelectedVideo().title.length + startIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.ITALIC),
            startIndex,
            viewModel.getSelectedVideo().title.length + startIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        dialogBinding.tvDelete.text = spannableString
        dialog.setView(dialogBinding.root)
        dialog.show()
        dialogBinding.tvCancel.setThrottledClickListener {
            dialog.dismiss()
        }
        dialogBinding.tvConfirm.setThrottledClickListener {
            viewModel.deleteAudio(this, viewModel.getSelectedVideo())
            dialog.dismiss()
        }
    }

    override fun openTrimScreen() {
        val video = viewModel.getSelectedVideo()
        val item = Item(0L, video.title, video.url, video.uri, video.duration, video.size)
        startActivity(Intent(this, TrimActivity::class.java).putExtra("audio_extra", item as Serializable))
    }

    override fun openCropScreen() {
        // Cropping is a premium feature, so users without the premium flag are sent to the premium
        // screen.
        if (!PrefsStore.sharedPreferences.getBoolean("prefs_premium_key", false)) {
            startActivity(Intent(this, PremiumActivity::class.java))
        } else {
            val intent = Intent(this, SelectPhotoActivity::class.java)
            intent.putExtra("key_crop", true)
            val video = viewModel.getSelectedVideo()
            intent.putExtra(
                "audio_extra",
                Item(0L, video.title, video.url, video.uri, video.duration, video.size) as Serializable
            )
            // This uses the launcher so that a RESULT_OK from photo selection also closes this
            // screen with RESULT_OK.
            selectPhotoLauncher.launch(intent)
        }
    }

    override fun showRenameDialog() {
        val dialog = AlertDialog.Builder(this, R.style.RenameDialog).create()
        val dialogBinding = DialogRenameBinding.inflate(layoutInflater)
        dialog.setView(dialogBinding.root)
        val fileName = viewModel.getSelectedVideo().title.substringBeforeLast(".")
        dialogBinding.edtEnterName.setText(fileName)
        dialog.show()

        dialogBinding.edtEnterName.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            }
        dialogBinding.edtEnterName.addTextChangedListener(
            NameTextWatcher(
                dialogBinding,
                this
            )
        )
        // Focus is requested after show() so that the focus listener can force the soft keyboard
        // open on the dialog window. Selecting all the text lets typing replace the name.
        dialogBinding.edtEnterName.requestFocus()
        dialogBinding.edtEnterName.selectAll()

        dialogBinding.tvCancel.setThrottledClickListener {
            dialog.dismiss()
        }
        dialogBinding.tvConfirm.setThrottledClickListener {
            val newName = dialogBinding.edtEnterName.text.toString()
            // An empty name is rejected by leaving the dialog open.
            if (newName.isNotEmpty()) {
                viewModel.renameAudio(this, newName, viewModel.getSelectedVideo())
                dialog.dismiss()
            }
        }
    }

    override fun onDestroy() {
        // Any conversion still running is cancelled before the activity is destroyed.
        viewModel.cancelConvert()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation shows an interstitial before closing. It then still falls through to the
        // superclass, which returns false for home here.
        if (item.itemId == android.R.id.home) {
            AdManager.Holder.INSTANCE.showInterstitial(this) {
                setResult(RESULT_OK)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showConfirmDialog() {
        val dialog = AlertDialog.Builder(this, R.style.RenameDialog).create()
        val dialogBinding = DialogInternetBinding.inflate(layoutInflater)
        dialog.setView(dialogBinding.root)
        dialog.show()

        dialogBinding.tvCancel.setThrottledClickListener {
            dialog.dismiss()
        }

        dialogBinding.tvConfirm.setThrottledClickListener {
            dialog.dismiss()
            // Setting a ringtone needs the WRITE_SETTINGS permission. Without it, the user is sent
            // to the system settings page for this package.
            if (Settings.System.canWrite(this)) {
                viewModel.setRingtone(this)
            } else {
                showAllowDialog(this)
            }
        }
    }

    override fun shareAudio() {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "audio/*"
            val path = Uri.parse(viewModel.getSelectedVideo().uri)
            putExtra(Intent.EXTRA_STREAM, path)
            // This grants the receiving app read access to the content URI being shared.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(
            Intent.createChooser(
                shareIntent, getString(R.string.share_files)
            )
        )
    }

    private fun isGmailInstalled(context: Context): Boolean {
        // The app counts as installed when its ApplicationInfo resolves, and NameNotFoundException
        // means it is absent. Android 13 and later need the flags overload.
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

    private fun showAllowDialog(activity: ConvertAudioActivity) {
        val dialog = AlertDialog.Builder(activity, R.style.SetAnimationAlertDialog).create()
        val dialogBinding = DialogAllowAccessBinding.inflate(activity.layoutInflater)
        dialog.setView(dialogBinding.root)
        dialog.show()
        dialogBinding.tvAllow.setThrottledClickListener {
            dialog.dismiss()
            activity.startActivity(
                Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.packageName))
            )
        }
    }

    override fun setupHomeClick() {
        binding.ivHome.setThrottledClickListener {
            // The rating dialog is shown at most once, on the first home tap with neither flag
            // set. Later taps, or taps after rating, go straight to the interstitial and then
            // close the screen.
            if (!PrefsStore.getBoolean("key_rate_app")) {
                if (!PrefsStore.getBoolean("show_rate_app")) {
                    val dialog =
                        AlertDialog.Builder(this, R.style.SetAnimationAlertDialog).create()
                    val dialogBinding = DialogRateWithContentBinding.inflate(layoutInflater)
                    dialog.setView(dialogBinding.root)
                    dialog.show()
                    dialogBinding.tvRateNow.setThrottledClickListener {
                        dialog.dismiss()
                    }
                    dialogBinding.rate.setOnRatingChangeListener { _, rating, _ ->
                        dialogBinding.tvRateNow.isEnabled = rating > 0f
                    }
                    // These flags are set as soon as the dialog is shown, whatever the user picks,
                    // so the dialog does not reappear.
                    PrefsStore.setBoolean("show_rate_app", true)
                    PrefsStore.setBoolean("show_dialog_remove_ads", true)
                } else {
                    AdManager.Holder.INSTANCE.showInterstitial(this) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            } else {
                AdManager.Holder.INSTANCE.showInterstitial(this) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

}
