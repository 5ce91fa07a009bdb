/*
 * Wraps a suspending topics lookup in a Guava ListenableFuture so that code without coroutines can
 * request topics, with the single subclass delegating to the TopicsManagerImpl it is given.
 */
package ads.topics

import adservices.GetTopicsRequest
import adservices.GetTopicsResponse
import adservices.TopicsManagerImpl
import androidx.annotation.RequiresPermission
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.guava.future

abstract class TopicsManagerFutures internal constructor() {
    class Api33Ext4JavaImpl(
        private val mTopicsManager: TopicsManagerImpl
    ) : TopicsManagerFutures() {
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_TOPICS")
        fun getTopicsAsync(
            topicsRequest: GetTopicsRequest
        ): ListenableFuture<GetTopicsResponse> {
            // Each call creates a fresh scope on the main dispatcher, and the future completes
            // with the result or the exception thrown by getTopics.
            return CoroutineScope(Dispatchers.Main).future {
                mTopicsManager.getTopics(topicsRequest)
            }
        }
    }
}
