/*
 * Routes several unrelated callback interfaces through one class, with kind choosing the
 * behaviour. onCompleted either fetches cloud-bridge settings (kind 3) or turns on ANR reporting
 * (any other kind). createExtractors yields an FLV extractor only for kind 0, processRegistrar
 * passes a registrar's components through unchanged, and getUpdatedValue advances a stat counter.
 * Apart from kind, no state lives in the instance. The ANR path relies on the shared
 * ANRHandler.enabled flag, so repeated callbacks start detection only once.
 */
package com.applovin.exoplayer2.extractor.flv

import anr.ANRDetector
import anr.ANRHandler
import cloudbridge.CloudBridgeManager
import cloudbridge.CloudBridgeSettingsCallback
import com.applovin.exoplayer2.extractor.Extractor
import com.applovin.exoplayer2.extractor.ExtractorsFactory
import com.applovin.impl.sdk.stats.StatCounters
import com.applovin.impl.sdk.stats.StatsManager
import com.facebook.internal.FeatureManager
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import components.ComponentRegistrarProcessor
import crashshield.CrashShield
import facebook.FacebookSdk
import facebook.GraphRequest
import facebook.HttpMethod
import facebook.LoggingBehavior
import facebook.UserSettingsManager
import java.util.concurrent.TimeUnit
import org.json.JSONException

// One class serving several callbacks; kind selects which one an instance stands for.
class TaskDispatcher(@JvmField val kind: Int) : ExtractorsFactory, StatsManager.UpdateCallback,
    FeatureManager.Callback, ComponentRegistrarProcessor {

    /**
     * Nothing happens when enabled is false, whatever the kind.
     */
    override fun onCompleted(enabled: Boolean) {
        when (kind) {
            3 -> if (enabled) {
                val tag = CloudBridgeManager.TAG
                val behavior = LoggingBehavior.APP_EVENTS
                try {
                    // The request is a GET with no access token or parameters, and its path is the
                    // settings endpoint followed by the application id.
                    // CloudBridgeSettingsCallback receives the response.
                    val request = GraphRequest(
                        null,
                        "/cloudbridge_settings" + FacebookSdk.getApplicationId(),
                        null,
                        HttpMethod.GET,
                        CloudBridgeSettingsCallback()
                    )
                    // only the tag check and the logging switch remain of the request log
                    tag as String
                    FacebookSdk.isLoggingBehaviorEnabled(behavior)
                    // The request runs asynchronously, so onCompleted returns before any settings
                    // arrive.
                    request.executeAsync()
                } catch (e: JSONException) {
                    tag as String
                    e.stackTraceToString()
                    FacebookSdk.isLoggingBehaviorEnabled(behavior)
                }
            }
            else -> if (enabled) {
                // The class-level lock plus getAndSet(true) let this block run at most once per
                // process. A second enabled callback finds the flag already true and skips both
                // report sending and scheduling.
                synchronized(ANRHandler::class.java) {
                    if (!CrashShield.isObjectCrashing(ANRHandler::class.java)) {
                        try {
                            if (!ANRHandler.enabled.getAndSet(true)) {
                                // Pending ANR reports are sent only when automatic app-event
                                // logging is allowed, but detection is scheduled either way.
                                if (UserSettingsManager.getAutoLogAppEventsEnabled()) {
                                    ANRHandler.sendANRReports()
                                }
                                if (!CrashShield.isObjectCrashing(ANRDetector::class.java)) {
                                    try {
                                        // Detection starts with no initial delay and waits 500 ms
                                        // between the end of one run and the start of the next, so
                                        // a slow run pushes later runs back.
                                        ANRDetector.scheduledExecutorService.scheduleWithFixedDelay(
                                            ANRDetector.anrDetectorRunnable, 0L, 500L, TimeUnit.MILLISECONDS
                                        )
                                    } catch (throwable: Throwable) {
                                        CrashShield.handleThrowable(ANRDetector::class.java, throwable)
                                    }
                                }
                            }
                        } catch (throwable: Throwable) {
                            // A throwable is reported to CrashShield under the handler class
                            // instead of propagating to the caller.
                            CrashShield.handleThrowable(ANRHandler::class.java, throwable)
                        }
                    }
                }
            }
        }
    }

    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> {
        return registrar.components
    }

    override fun createExtractors(): Array<Extractor> {
        return when (kind) {
            // Every kind other than 0 returns an empty array, so such a factory offers no
            // extractors.
            0 -> arrayOf(FlvExtractor())
            else -> arrayOf()
        }
    }

    override fun getUpdatedValue(currentValue: Any?): Any? {
        // A null current value reaches StatCounters.next as null, while a non-Long value fails the
        // cast with ClassCastException.
        return StatCounters.next(currentValue as Long?)
    }
}
