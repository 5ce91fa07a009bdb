/*
 * One click listener serves five different buttons, picking its action by type and casting target
 * and owner to what that action expects. Type 0 toggles merged audio playback, 1 raises playback
 * volume by one step, 2 ends the current phone call and removes the call overlay, 3 switches the
 * speed sheet to its custom slider, and any other value opens the notification listener settings.
 * A type paired with the wrong objects fails with ClassCastException, so each constructor call
 * must match this table.
 */
package app.merge

import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.telecom.TelecomManager
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import app.databinding.MergeBinding
import app.databinding.SpeedSheetBinding
import app.databinding.ToggleItemBinding
import app.databinding.VolumeBinding
import app.util.PreferencesStore
import app.util.ScopedStorageHelper
import com.valledex.daltavia.ui.component.merge.MergeActivity
import com.valledex.daltavia.ui.component.setcallscreen.CustomPhoneStateReceiver
import java.lang.reflect.Method
import speedcontrol.ui.SpeedControlHandler
import ui.trim.PlaybackVolumeHandler

/**
 * The meaning of target and owner depends on type: binding and activity for 0, handler and binding
 * for 1, receiver and context for 2, binding and handler for 3, binding and helper otherwise.
 */
internal class ClickHandler(
    private val type: Int,
    private val target: Any,
    private val owner: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val binding = target as MergeBinding
                val mergeActivity = owner as MergeActivity
                with(mergeActivity) {
                    // Playback only turns on when the list has audio and the button was off; with
                    // an empty list the button always ends up deselected, so a click can only
                    // stop.
                    if (!viewModel.audioList.isEmpty() && !binding.playButton.isSelected) {
                        binding.playButton.isSelected = true
                    } else {
                        binding.playButton.isSelected = false
                    }
                    if (binding.playButton.isSelected) {
                        viewModel.mediaPlayer?.start()
                        // shouldPauseOnSpeedChange is kept as the opposite of the playing state:
                        // false while playing, true while paused.
                        viewModel.shouldPauseOnSpeedChange = false
                        // progressRunnable is posted after 10 ms only on start; the pause path
                        // does not remove it.
                        mergeActivity.binding.root.postDelayed(progressRunnable, 10)
                    } else {
                        viewModel.mediaPlayer?.pause()
                        viewModel.shouldPauseOnSpeedChange = true
                    }
                }
            }

            1 -> {
                val handler = target as PlaybackVolumeHandler
                val binding = owner as VolumeBinding
                with(handler) {
                    // Adds one 0.1 step and clamps to 0..5, so 1.95 becomes 2.05 and 4.95 becomes
                    // 5.
                    val volume =
                        (viewModel.lastVolume + 0.1f).coerceIn(0f, 5f)
                    // Without the premium preference set, any volume above 2 is refused and
                    // completionLiveData fires instead; with it, volume can reach 5.
                    if (!PreferencesStore.sharedPreferences.getBoolean(
                            "prefs_premium_key", false
                        ) && volume > 2f
                    ) {
                        viewModel.completionLiveData.setValue(Unit)
                    } else {
                        viewModel.changeVolume(volume)
                        // The bar chart is given ten times the volume, so 2.05 shows as 20.5,
                        // while the seek bar takes the raw value.
                        binding.barChart.setProgress(volume * 10)
                        binding.seekBar.setProgress(volume)
                    }
                }
            }

            2 -> {
                val receiver = target as CustomPhoneStateReceiver
                val context = owner as Context
                with(receiver) {
                    // End the call through TelephonyManager, then TelecomManager, then the hidden ITelephony service.
                    try {
                        // Reflection on the manager's private getITelephony, then endCall on the
                        // object it returns; only NoSuchMethodException leads to the fallbacks,
                        // and other exceptions here are not caught by this block.
                        val telephonyManager =
                            context.getSystemService(Context.TELEPHONY_SERVICE)
                        val telephonyService =
                            Class.forName(telephonyManager.javaClass.name).getDeclaredMethod("getITelephony", null)
                        telephonyService.isAccessible = true
                        val telephonyManagerInterface = telephonyService.invoke(telephonyManager)
                        val disconnectCall =
                            Class.forName(telephonyManagerInterface.javaClass.name)
                                .getDeclaredMethod("endCall")
                        disconnectCall.isAccessible = true
                        disconnectCall.invoke(telephonyManagerInterface)
                        Log.e("Ringtone", "disconnect call with TelephonyManager invoke endCall: ")
                    } catch (e: NoSuchMethodException) {
                        try {
                            // The public TelecomManager.endCall; any exception from it moves on to
                            // the last attempt.
                            val telecomManager = context.getSystemService(
                                Context.TELECOM_SERVICE
                            ) as TelecomManager
                            telecomManager.endCall()
                            Log.e("Ringtone", "disconnect call with TelecomManager endCall: ")
                        } catch (e: java.lang.Exception) {
                            try {
                                // Takes ITelephony's first nested class as the stub, gets the
                                // telephony binder from ServiceManager through
                                // ServiceManagerNative.asInterface over a placeholder Binder,
                                // wraps it with the stub's asInterface and calls endCall.
                                val telephonyClass =
                                    Class.forName("com.android.internal.telephony.ITelephony")
                                val telephonyClasses: Array<Class<*>> = telephonyClass.classes
                                val telephonyStubClass = telephonyClasses[0]
                                val serviceManagerClass = Class.forName("android.os.ServiceManager")
                                val serviceManagerNativeClass =
                                    java.lang.Class.forName("android.os.ServiceManagerNative")
                                val getService =
                                    serviceManagerClass.getMethod("getService", String::class.java)
                                val tempInterfaceMethod =
                                    serviceManagerNativeClass.getMethod(
                                        "asInterface",
                                        IBinder::class.java
                                    )
                                val tempBinder = Binder()
                                tempBinder.attachInterface(null, "fake")
                                val serviceManagerObject = tempInterfaceMethod.invoke(null, tempBinder)
                                val retbinder = getService.invoke(
                                    serviceManagerObject,
                                    Context.TELEPHONY_SERVICE
                                ) as IBinder
                                val serviceMethod: Method =
                                    telephonyStubClass.getMethod(
                                        "asInterface",
                                        IBinder::class.java
                                    )
                                val telephonyObject =
                                    serviceMethod.invoke(null, retbinder)
                                val telephonyEndCall: Method =
                                    telephonyClass.getMethod("endCall")
                                telephonyEndCall.invoke(telephonyObject)
                                Log.e("Ringtone", "disconnect call with IBinder phone: ")
                            } catch (ex: java.lang.Exception) {
                                // When every attempt fails the result is only a log entry; the
                                // overlay is still removed below.
                                Log.e("Ringtone", "cant disconnect call: ")
                            }
                        }
                    }
                    // The overlay root is removed normally and then immediately; if the first
                    // removal throws, the rest of this block is skipped and the catch unregisters
                    // the receiver instead.
                    try {
                        val windowManager =
                            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        windowManager.removeView(binding.root)
                        val windowManager1: WindowManager =
                            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        windowManager1.removeViewImmediate(binding.root)
                        // removeReceiver is unregistered on success and in both catch paths, so it
                        // is released whether or not the view was still attached.
                        context.applicationContext.unregisterReceiver(receiver.removeReceiver)
                    } catch (e: IllegalArgumentException) {
                        context.applicationContext.unregisterReceiver(receiver.removeReceiver)
                        Log.e("TAG", "WindowManager: " + e.message)
                    } catch (e: WindowManager.BadTokenException) {
                        context.applicationContext.unregisterReceiver(receiver.removeReceiver)
                        Log.e("TAG", "WindowManager: " + e.message)
                    }
                }
            }

            3 -> {
                val binding = target as SpeedSheetBinding
                val handler = owner as SpeedControlHandler
                with(handler) {
                    // Hides the preset choices and shows the custom controls, with the slider
                    // thumb placed at viewModel.pendingSpeed.
                    binding.groupSelections.isVisible = false
                    binding.groupCustom.isVisible = true
                    binding.speedSeekBar.setThumbProgress(viewModel.pendingSpeed)
                }
            }

            else -> {
                val binding = target as ToggleItemBinding
                val helper = owner as ScopedStorageHelper
                // The switch is deselected before the settings screen opens, so it stays off until
                // its state is set again elsewhere.
                binding.notifyAccessSwitch.isSelected = false
                helper.activity.startActivity(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"))
            }
        }
    }
}
