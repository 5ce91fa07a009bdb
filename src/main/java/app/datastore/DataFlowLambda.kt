package app.datastore

import app.datastore.SingleProcessDataStore.Message
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

internal class DataFlowLambda<T : Any>(
    private val store: SingleProcessDataStore<T>,
) : suspend (FlowCollector<T>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>) {
        val initial = store.state.value
        if (initial !is ValueState<T>) {
            // The read request is non-blocking and its send result is ignored. It is only sent
            // when the store holds no value yet.
            store.messages.trySend(Message.ReadMessage(initial))
        }

        // Skip the state seen above until it changes, unless it already holds data or is final.
        store.state
            .dropWhile { initial !is ValueState<*> && initial !is FinalState<*> && it === initial }
            .collect(UnwrappingCollector(collector))
    }
}
