/*
 * Keeps a random install identifier that is created on first request and reused afterwards. A
 * crash shield guards the lookup and turns a flagged state or a failure into null.
 */
package app.sensor.device

import android.hardware.SensorManager
import app.crashshield.CrashShieldHandler
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

internal object DeviceIdentity {
	private var sensorManager: SensorManager? = null
	private var listener: WaveCallback? = null
	private val helper = DeviceHelper()
	private val isFirstCall = AtomicBoolean(true)
	private val isRunning = AtomicBoolean(false)

	@Volatile
	private var isEnabled = false

	@JvmField
	var installId: String? = null

	@JvmStatic
	fun getInstallId(): String? {
		// Once the shield has flagged this class, every call returns null without reading or
		// creating installId.
		if (CrashShieldHandler.isCrashing(DeviceIdentity::class.java)) {
			return null
		}
		return try {
			if (installId == null) {
				// Created only while installId is still null, so later calls return the same
				// value.
				installId = UUID.randomUUID().toString()
			}
			installId as String
		} catch (e: Throwable) {
			// Any throwable is passed to the shield and the caller gets null.
			CrashShieldHandler.handleThrowable(DeviceIdentity::class.java, e)
			null
		}
	}
}
