package app.datastore

import app.datastore.SingleProcessDataStore.Message

internal class ActorMessageHandler<T : Any>(
    private val store: SingleProcessDataStore<T>
) : suspend (SingleProcessDataStore.Message<T>) -> Unit {
    /**
     * Update messages are always forwarded. Read messages start a read only when nothing is loaded
     * or the last error is still current. They never start one while a value is held.
     */
    override suspend fun invoke(message: SingleProcessDataStore.Message<T>) {
        when (message) {
            is Message.UpdateMessage -> store.handleUpdate(message)

            is Message.ReadMessage -> when (val currentState = store.state.value) {
                // Read again only if the failed state is still the one the reader saw.
                is ErrorState ->
                    if (currentState === message.lastState) {
                        store.readAndInit()
                    }
                // Nothing has been read yet, so start reading.
                UnsetState -> store.readAndInit()

                // Data is already available, nothing to do.
                is ValueState<*> -> {
                }

                // Reading is not allowed once the final state is reached.
                is FinalState -> throw IllegalStateException("Can't read in final state.")
            }
        }
    }
}
