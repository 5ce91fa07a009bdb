/*
 * Steps a progress value toward a target by posting each integer in between to the view model's
 * progressLiveData with a delay, so observers see a smooth count. The reached value is kept in
 * progressValue for the next job. A target of 99 is finished differently: it counts to 100 at 50
 * ms steps. Because run suspends, it must be called from a coroutine.
 */
package app.saved.progress

import kotlinx.coroutines.delay

class UpdateProgressJob(private val targetProgress: Float, private val viewModel: SavedViewModel) {

    suspend fun run() {
        // The fraction is dropped. For example, progressValue 40 and a target of 43.7 post 40, 41,
        // 42 and 43, 100 ms apart. A target below the current value posts nothing.
        val newTargetProgress = targetProgress.toInt()
        when {
            (newTargetProgress != 99) -> {
                val currentProgress = viewModel.progressValue
                if (currentProgress <= newTargetProgress) {
                    for (i in currentProgress..newTargetProgress) {
                        viewModel.progressLiveData.postValue(
                            i
                        )
                        // This is set on the first pass, so progressValue reads the final target
                        // while the posts are still counting up.
                        viewModel.progressValue = newTargetProgress
                        delay(100)
                    }
                }
                if (viewModel.progressValue < newTargetProgress) {
                    for (i in viewModel.progressValue..newTargetProgress) {
                        viewModel.progressValue = newTargetProgress
                        delay(100)
                    }
                }
            }
            (newTargetProgress == 99) -> {
                val currentProgress = viewModel.progressValue
                // A target of 99 posts every value up to 100 at twice the normal speed.
                if (currentProgress <= 100) {
                    for (i in currentProgress..100) {
                        viewModel.progressLiveData.postValue(
                            i
                        )
                        viewModel.progressValue = 100
                        delay(50)
                    }
                }
                if (viewModel.progressValue < targetProgress) {
                    for (i in viewModel.progressValue..99) {
                        viewModel.progressLiveData.postValue(
                            i
                        )
                        viewModel.progressValue = 99
                        delay(50)
                    }
                }
            }
        }
    }
}
