/*
 * Runs one of six actions on click, chosen by mode: applying a ringtone, zooming the merge
 * waveform out, lowering volume, answering a ringing call from the call-screen overlay, choosing
 * double speed, or, for any other mode, asking for the call screening role. Each branch casts
 * subject and holder to the types it expects. A wrong mode and argument pair therefore fails with
 * ClassCastException on the first click, not when the listener is built.
 */
package app.ringtone.audiooptions

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.session.MediaSessionManager
import android.os.Build
import android.provider.Settings
import android.telecom.TelecomManager
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.core.view.forEach
import com.valledex.daltavia.service.NotificationReceiverService
import com.valledex.daltavia.ui.component.audiooptions.AudioOptionsActivity
import com.valledex.daltavia.ui.component.merge.MergeActivity
import com.valledex.daltavia.ui.component.setcallscreen.CustomPhoneStateReceiver
import app.ui.customview.CustomWaveBlock
import app.databinding.MergeBinding
import app.databinding.SpeedSheetBinding
import app.databinding.ToggleItemBinding
import app.databinding.VolumeBinding
import com.valledex.daltavia.ui.component.audiooptions.ApplyRingtoneAction
import speedcontrol.ui.SpeedControlHandler
import app.util.ScopedStorageHelper
import app.util.ViewUtils
import app.util.WatchAdUtils
import ui.trim.PlaybackVolumeHandler

/**
 * mode picks the branch in onClick; subject and holder are untyped, and the types they must have
 * differ per branch as cast at each case.
 */
class AudioOptionsActionListener(
    private val mode: Int,
    private val subject: Any,
    private val holder: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val activity = subject as AudioOptionsActivity
                val watchAdUtils = holder as WatchAdUtils
                // The ringtone type is stored before the permission check, so it is set even when
                // this click only shows the write-settings dialog.
                activity.viewModel.ringtoneType = androidx.appcompat.widget.o_2.x(3)
                // Setting the system ringtone needs the WRITE_SETTINGS grant; without it the user
                // gets the dialog and nothing is applied on this click.
                if (!Settings.System.canWrite(activity.applicationContext)) {
                    activity.showWriteSettingsDialog()
                } else {
                    // The apply action runs only through runWithFreeCountOrAd, which receives the
                    // ad helper passed as holder.
                    activity.runWithFreeCountOrAd(watchAdUtils) { ApplyRingtoneAction(activity).invoke() }
                }
            }

            1 -> {
                val activity = subject as MergeActivity
                val binding = holder as MergeBinding
                // Level 0 is the floor, so a click at 0 does nothing; each other click lowers the
                // level by one.
                if (activity.zoomLevel > 0) {
                    activity.zoomLevel--
                    activity.binding.waveMerge.handleView?.let { ViewUtils.gone(it) }

                    // The content width becomes the sum of each CustomWaveBlock child's width at
                    // the new level; for example, going from level 2 to 1 with blocks whose
                    // zoomWidths[1] are 300 and 450 gives 750. Other child views add nothing.
                    var zoomWidth = 0
                    binding.clMerge.forEach {
                        if (it is CustomWaveBlock) {
                            it.setZoomLevel(activity.zoomLevel)
                            // zoomWidths needs an entry for every level down to 0, or this index
                            // throws.
                            zoomWidth += it.zoomWidths[activity.zoomLevel].toInt()
                        }
                    }
                    activity.binding.viewContent.layoutParams.width = zoomWidth
                    // requestLayout makes the width set on the existing layout params take effect
                    // in the next measure pass.
                    activity.binding.viewContent.requestLayout()
                }
            }

            2 -> {
                val handler = subject as PlaybackVolumeHandler
                val binding = holder as VolumeBinding
                // Each click lowers volume by 0.1 and clamps it to 0..5, so 0.05 gives -0.05,
                // which becomes 0.
                val volume = (handler.viewModel.lastVolume - .1f).coerceIn(0.0f, 5f)
                handler.viewModel.changeVolume(volume)
                // The bar chart uses a tenfold scale, so volume 1.0 shows as 10, while the seek
                // bar takes the raw value.
                binding.barChart.setProgress(10 * volume)
                binding.seekBar.setProgress(volume)
            }

            3 -> {
                val receiver = subject as CustomPhoneStateReceiver
                val context = holder as Context

                // Answering tries fallbacks in turn, and each one is reached only when the one
                // before throws: TelecomManager, then a headset-hook press sent to the telecom
                // media session, then a shell key event (with a headset-unplug broadcast first on
                // HTC), then media-button broadcasts.
                try {
                    val telecomManager =
                        context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                    // acceptRingingCall throws SecurityException when the ANSWER_PHONE_CALLS
                    // permission is missing; only that exception moves on to the media-session
                    // path.
                    telecomManager.acceptRingingCall()
                    Log.e("Ringtone", "accept Call with TelecomManager acceptRingingCall: ")
                } catch (e1: SecurityException) {
                    val mediaSessionManager =
                        context.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
                    try {
                        // getActiveSessions throws unless NotificationReceiverService is an
                        // enabled notification listener; any exception here moves on to the shell
                        // fallback.
                        val sessions = mediaSessionManager.getActiveSessions(
                            ComponentName(
                                context,
                                NotificationReceiverService::class.java
                            )
                        )
                        for (mediaController in sessions) {
                            // Only the telecom server's session gets the press; if no session
                            // matches, the loop ends without answering and no later fallback runs.
                            if ("com.android.server.telecom" == mediaController.packageName) {
                                val canceBtnDown = KeyEvent(
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_HEADSETHOOK
                                )
                                // A full press needs ACTION_DOWN followed by ACTION_UP, sent in
                                // that order to the same controller.
                                mediaController.dispatchMediaButtonEvent(canceBtnDown)
                                val canceBtnUp = KeyEvent(
                                    KeyEvent.ACTION_UP,
                                    KeyEvent.KEYCODE_HEADSETHOOK
                                )
                                mediaController.dispatchMediaButtonEvent(canceBtnUp)
                                Log.e("Ringtone", "accept Call with KEYCODE_HEADSETHOOK: ")
                                break
                            }
                        }
                    } catch (e2: Exception) {
                        try {
                            if ("HTC".equals(Build.MANUFACTURER, true)) {
                                // HTC phone
                                val audioManager =
                                    context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                                if (audioManager != null && !audioManager.isWiredHeadsetOn) {
                                    // On HTC devices with no wired headset, an ordered broadcast
                                    // reporting an unplugged headset (state 0) goes out first; a
                                    // failure there is only logged and the key event below still
                                    // runs.
                                    val headSetUnPluggedintent =
                                        Intent(Intent.ACTION_HEADSET_PLUG)
                                    headSetUnPluggedintent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY)
                                    headSetUnPluggedintent.putExtra("state", 0)
                                    headSetUnPluggedintent.putExtra("name", "Orasi")
                                    try {
                                        context.sendOrderedBroadcast(
                                            headSetUnPluggedintent,
                                            null
                                        )
                                    } catch (e: Exception) {
                                        Log.e("Ringtone", "cant accept call: ")
                                    }
                                }
                            }
                            // This runs on every manufacturer, after the HTC step; an exception
                            // from starting the process falls through to the broadcast path.
                            Runtime.getRuntime().exec("input keyevent 79")
                        } catch (e: Exception) {
                            val localIntent1 =
                                Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(
                                    Intent.EXTRA_KEY_EVENT,
                                    KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK)
                                )
                            val localIntent2 =
                                Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(
                                    Intent.EXTRA_KEY_EVENT,
                                    KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK)
                                )
                            // The down and up media-button events go out as ordered broadcasts
                            // that reach only receivers holding CALL_PRIVILEGED.
                            context.sendOrderedBroadcast(
                                localIntent1,
                                "android.permission.CALL_PRIVILEGED"
                            )
                            context.sendOrderedBroadcast(
                                localIntent2,
                                "android.permission.CALL_PRIVILEGED"
                            )
                            Log.e(
                                "Ringtone",
                                "maybe accept or not Call with sendOrderedBroadcast"
                            )
                        }
                    }
                }

                // The overlay is torn down whichever answer path ran. Both catch branches also
                // unregister removeReceiver, so the receiver is dropped even when removing the
                // view throws.
                try {
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(
                        receiver.binding.root
                    )
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeViewImmediate(
                        receiver.binding.root
                    )
                    context.applicationContext.unregisterReceiver(receiver.removeReceiver)
                } catch (e: IllegalArgumentException) {
                    Log.e("TAG", "WindowManager: " + e.message)
                    context.applicationContext.unregisterReceiver(receiver.removeReceiver)
                } catch (e: WindowManager.BadTokenException) {
                    context.applicationContext.unregisterReceiver(receiver.removeReceiver)
                    Log.e("TAG", "WindowManager: " + e.message)
                }
            }

            4 -> {
                val handler = subject as SpeedControlHandler
                val binding = holder as SpeedSheetBinding
                // Selects 2x playback and highlights the double-speed label on the sheet.
                handler.viewModel.setPlaybackSpeed(2f)
                handler.highlightSelected(binding.tvDoubleSpeed)
            }

            else -> {
                // Any mode outside 0 to 4 ends up here. The call-screen switch is cleared, and on
                // API 29 and up the call screening role is requested; on older versions only the
                // switch changes.
                val binding = subject as ToggleItemBinding
                val storageHelper = holder as ScopedStorageHelper
                binding.callScreenSwitch.isSelected = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //api>=29
                    storageHelper.requestCallScreeningRole()
                }
            }
        }
    }
}
