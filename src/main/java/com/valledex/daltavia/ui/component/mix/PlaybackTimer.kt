/*
 * Advances the view model's playback position by the wall-clock time elapsed between ticks. It
 * ticks every 10 ms under a countdown that effectively never ends.
 */
package com.valledex.daltavia.ui.component.mix

import android.os.CountDownTimer

internal class PlaybackTimer(private val activity: MixActivity) :
    CountDownTimer(Long.MAX_VALUE, 10) {

    override fun onTick(millisUntilFinished: Long) {
        if (!activity.isTiming) {
            activity.isTiming = true
            activity.lastTickTime = System.currentTimeMillis()
        }

        // For example, a last tick at 5000 ms and a current time of 5012 ms adds 12 to the
        // position.
        activity.viewModel.selectedPosition += (System.currentTimeMillis() - activity.lastTickTime).toInt()
        activity.lastTickTime = System.currentTimeMillis()
    }

    override fun onFinish() {
        activity.isTiming = false
    }
}
