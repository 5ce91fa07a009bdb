package com.valledex.daltavia.ui.component.setcallscreen

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.media.session.MediaSessionManager
import android.os.Handler
import android.os.Looper
import android.service.notification.NotificationListenerService
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.databinding.LayoutCallComingBinding
import app.ui.setcall.StartServiceRetry
import app.util.PreferencesStore
import com.valledex.daltavia.service.NotificationReceiverService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * PHONE_STATE (manifest receiver): on a ringing call, the call-screen overlay (CallComingCoroutine: the caller's
 * name and background) with accept and decline; a runtime receiver (removeReceiver) takes the overlay away when the
 * call is answered or ends, since each manifest broadcast gets a new instance of this class.
 */
class CustomPhoneStateReceiver : BroadcastReceiver() {
    lateinit var binding: LayoutCallComingBinding
    lateinit var layoutParams: WindowManager.LayoutParams
    lateinit var removeReceiver: BroadcastReceiver

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != TelephonyManager.ACTION_PHONE_STATE_CHANGED) return
        if (intent.getStringExtra(TelephonyManager.EXTRA_STATE) != TelephonyManager.EXTRA_STATE_RINGING) return
        val app = context.applicationContext
        if (PreferencesStore.sharedPreferences == null) {
            PreferencesStore.sharedPreferences = app.getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE)
        }
        // Without READ_CALL_LOG the broadcast has no number: the call-screening service stored it.
        val number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
            ?: PreferencesStore.sharedPreferences.getString("number_coming", "") ?: ""
        binding = LayoutCallComingBinding.inflate(LayoutInflater.from(app))
        layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT
        )
        removeReceiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) {
                if (i.getStringExtra(TelephonyManager.EXTRA_STATE) != TelephonyManager.EXTRA_STATE_RINGING) removeOverlay(app)
            }
        }
        ContextCompat.registerReceiver(
            app, removeReceiver, IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED), ContextCompat.RECEIVER_EXPORTED
        )
        tryStartService(3, app)
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                CallComingCoroutine(this@CustomPhoneStateReceiver, number, app).run()
            } finally {
                pending.finish()
            }
        }
    }

    /** Binds the notification listener that the accept's media-session route needs, retrying a few times. */
    fun tryStartService(retries: Int, context: Context) {
        if (retries <= 0) return
        try {
            NotificationListenerService.requestRebind(ComponentName(context, NotificationReceiverService::class.java))
        } catch (e: Exception) {
            Handler(Looper.getMainLooper()).postDelayed(StartServiceRetry(this, context, retries), 1000)
        }
    }

    /** The overlay away and the runtime receiver unregistered, whatever state the window is in. */
    fun removeOverlay(context: Context) {
        try {
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(binding.root)
        } catch (e: Exception) {
            Log.e("TAG", "WindowManager: ${e.message}")
        }
        try {
            context.applicationContext.unregisterReceiver(removeReceiver)
        } catch (e: IllegalArgumentException) {
            Log.e("TAG", "receiver: ${e.message}")
        }
    }
}
