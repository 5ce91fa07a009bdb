package com.applovin.exoplayer2.text

import analytics.BlockingAnalyticsEventLogger
import analytics.BreadcrumbAnalyticsEventReceiver
import analytics.CrashlyticsOriginAnalyticsEventLogger
import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.view.Display
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AudioTypeNames
import ads.nativead.AdManager
import ads.nativead.Analytics
import com.applovin.exoplayer2.decoder.DecoderOutputBuffer
import com.applovin.exoplayer2.video.FrameReleaseHelper
import com.applovin.impl.adview.activity.presenter.FullscreenAdPresenter
import com.applovin.impl.sdk.BlackViewDetector
import com.valledex.daltavia.R
import com.valledex.daltavia.data.model.RtCollection
import com.valledex.daltavia.ui.component.category.CategoryActivity
import com.valledex.daltavia.ui.component.contact.ContactActivity
import com.valledex.daltavia.ui.component.mix.MixActivity
import com.valledex.daltavia.ui.component.output.OutputActivity
import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity
import com.valledex.daltavia.ui.component.saved.SavedActivity
import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity
import com.valledex.daltavia.ui.component.selectphoto.SelectPhotoActivity
import com.valledex.daltavia.ui.component.selectvideotomp3.SelectVideoActivity
import com.valledex.daltavia.ui.component.trim.TrimActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import common.CrashlyticsReportWithSessionId
import connector.AnalyticsConnector
import crashlytics.AnalyticsDeferredProxy
import crashlytics.CrashlyticsAnalyticsListener
import databinding.HomeBinding
import fragments.CollectionComparator
import fragments.CollectionsFragment
import fragments.VideoFragment
import inject.Deferred
import inject.Provider
import jobscheduling.Uploader
import logging.Logger
import slider.ProgressView
import synchronization.SynchronizationGuard
import utils.ToastUtils
import java.util.concurrent.TimeUnit

// One class serving several callbacks; kind selects which one an instance stands for, target is its owner.
class EventDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) :
    DecoderOutputBuffer.Owner<DecoderOutputBuffer>, FrameReleaseHelper.DisplayHelper.Listener,
    BlackViewDetector.Listener, ActivityResultCallback<ActivityResult>, ProgressView.OnProgressListener,
    AdManager.InterstitialAdClosedListener, SynchronizationGuard.CriticalSection<Any?>,
    Deferred.DeferredHandler<AnalyticsConnector>, Continuation<CrashlyticsReportWithSessionId, Boolean> {

    /**
     * Kinds 3 and 8–11 each expect a specific activity as target. The result code is checked only
     * where noted.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            3 -> {
                val activity = target as ContactActivity
                // The outcome is decided by the write-settings permission, not by the result code.
                // Nothing happens if it is still denied.
                if (Settings.System.canWrite(activity.applicationContext)) {
                    activity.getContactViewModel().applyRingtone()
                    val string = activity.getString(R.string.setup_success)
                    // The previous toast is cancelled so toasts do not queue up. The new one is
                    // stored so the next call can cancel it.
                    ToastUtils.toast?.cancel()
                    val toast = Toast.makeText(activity, string, Toast.LENGTH_SHORT)
                    ToastUtils.toast = toast
                    toast?.show()
                }
            }
            8 -> {
                val activity = target as OutputActivity
                // A position of -1 means nothing is selected, and no row is refreshed.
                if (result.resultCode == Activity.RESULT_OK && activity.getViewModel().selectedPosition != -1) {
                    activity.adapter.notifyItemChanged(activity.getViewModel().selectedPosition)
                }
            }
            9 -> {
                val activity = target as RequestPermissionActivity
                // Permissions are re-read after returning. On denial the countdown stops and checkMode
                // is reset to -1.
                activity.updateSwitches()
                val viewModel = activity.getViewModel()
                if (!viewModel.hasAudioPermission(viewModel.app)) {
                    viewModel.checkTimer.cancel()
                    viewModel.timerRunning = false
                    viewModel.checkMode = -1
                }
            }
            10 -> {
                val activity = target as SavedActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.reloadAudio(activity.getViewModel().getSelectedAudio().url)
                }
            }
            11 -> {
                val activity: Activity = target as SelectPhotoActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
            else -> {
                // Any other kind expects a one-argument function as target. The cast is unchecked,
                // so a function taking a different parameter type fails only when invoked.
                @Suppress("UNCHECKED_CAST")
                val callback = target as (ActivityResult) -> Unit
                callback.invoke(result)
            }
        }
    }

    override fun onProgress(progress: Float) {
        val binding = target as HomeBinding
        // The float is truncated before the test. For example, 0.9 becomes 0 and leaves the
        // indicator unselected, while 1.2 selects it.
        binding.indicator.isSelected = progress.toInt() != 0
    }

    override fun handle(provider: Provider<AnalyticsConnector>) {
        val proxy = target as AnalyticsDeferredProxy
        val logger = Logger.getLogger()
        logger.d("AnalyticsConnector now available.")
        val analyticsConnector = provider.get()
        val directAnalyticsEventLogger = CrashlyticsOriginAnalyticsEventLogger(analyticsConnector)
        val crashlyticsAnalyticsListener = CrashlyticsAnalyticsListener()
        // Registration is tried under "clx" first, then under "crash". A handle from the fallback
        // logs an advice to update the analytics SDK.
        var handle = analyticsConnector.registerAnalyticsConnectorListener("clx", crashlyticsAnalyticsListener)
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null
                )
            }
            handle = analyticsConnector.registerAnalyticsConnectorListener("crash", crashlyticsAnalyticsListener)
            if (handle != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        if (handle != null) {
            logger.d("Registered Firebase Analytics listener.")
            val breadcrumbReceiver = BreadcrumbAnalyticsEventReceiver()
            val blockingAnalyticsEventLogger =
                BlockingAnalyticsEventLogger(directAnalyticsEventLogger, TimeUnit.MILLISECONDS)
            // The lock is taken on the proxy. Breadcrumb handlers queued before the connector
            // arrived move to the new receiver, and source and logger are swapped together with
            // them.
            synchronized(proxy) {
                for (handler in proxy.breadcrumbHandlerList) {
                    breadcrumbReceiver.registerBreadcrumbHandler(handler)
                }
                crashlyticsAnalyticsListener.breadcrumbEventReceiver = breadcrumbReceiver
                crashlyticsAnalyticsListener.crashlyticsOriginEventReceiver = blockingAnalyticsEventLogger
                proxy.breadcrumbSource = breadcrumbReceiver
                proxy.analyticsEventLogger = blockingAnalyticsEventLogger
            }
        } else {
            // When both registrations return null, the proxy keeps its existing source and logger.
            logger.w("Could not register Firebase Analytics listener; a listener is already registered.", null)
        }
    }

    override fun execute(): Any? {
        (target as Uploader).clientHealthMetricsStore.resetClientMetrics()
        return null
    }

    override fun onAdClosed() {
        when (kind) {
            5 -> {
                val fragment = target as CollectionsFragment
                val list = ArrayList<RtCollection>()
                val resource = fragment.viewModel.collections.value
                if (resource != null) {
                    @Suppress("UNCHECKED_CAST")
                    val collections = resource.data as List<RtCollection>?
                    if (collections != null) {
                        // Copies are used so sorting and passing the list leave the view-model
                        // data untouched. A null resource or null data yields an empty list.
                        collections.map { collection -> list.add(collection.copy()) }
                    }
                }
                list.sortWith(CollectionComparator())
                val intent = Intent(fragment.requireContext(), CategoryActivity::class.java)
                    .putExtra("type_audio", AudioTypeNames.nameOf(3))
                    .putParcelableArrayListExtra("YOUR_OBJECT_LIST_KEY", ArrayList(list))
                fragment.categoryLauncher.launch(intent)
            }
            6 -> {
                val fragment = target as VideoFragment
                if (Analytics.getPermissionCaseType() == 2L) {
                    val context = fragment.requireContext()
                    if (!fragment.hasPermission(context)) {
                        val intent = Intent(fragment.requireContext(), RequestPermissionActivity::class.java)
                        intent.putExtra("key_permission_redirect", "redirect_to_video")
                        fragment.startActivity(intent)
                        // This returns early so the video picker is not opened as well.
                        return
                    }
                }
                fragment.startActivity(Intent(fragment.requireContext(), SelectVideoActivity::class.java))
            }
            7 -> {
                val activity = target as MixActivity
                val intent = Intent(activity, SelectAudioActivity::class.java)
                intent.action = "mix_key_replace"
                activity.replaceAudioLauncher.launch(intent)
            }
            else -> {
                // Every kind other than 5, 6 and 7 treats target as TrimActivity.
                val activity = target as TrimActivity
                activity.exitDialog.dismiss()
                activity.finish()
            }
        }
    }

    override fun then(task: Task<CrashlyticsReportWithSessionId>): Boolean {
        val enqueued: Boolean
        if (task.isSuccessful) {
            val result = task.result
            val logger = Logger.getLogger()
            logger.d("Crashlytics report successfully enqueued to DataTransport: " + result.sessionId)
            val file = result.reportFile
            // The file is deleted only after a successful enqueue. A failed delete is logged and
            // the result stays true.
            if (file.delete()) {
                logger.d("Deleted report file: " + file.path)
            } else {
                logger.w("Crashlytics could not delete report file: " + file.path, null)
            }
            enqueued = true
        } else {
            // A failed task leaves the report file in place and returns false.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
            enqueued = false
        }
        return enqueued
    }

    override fun onBlackViewDetected(view: View) {
        FullscreenAdPresenter.handleBlackView(target as FullscreenAdPresenter, view)
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        FrameReleaseHelper.updateDisplay(target as FrameReleaseHelper, display)
    }

    /**
     * Target must be a SimpleTextDecoder and the buffer a TextOutputBuffer. Otherwise a
     * ClassCastException is thrown.
     */
    override fun releaseOutputBuffer(outputBuffer: DecoderOutputBuffer) {
        SimpleTextDecoder.releaseBuffer(target as SimpleTextDecoder, outputBuffer as TextOutputBuffer)
    }
}
