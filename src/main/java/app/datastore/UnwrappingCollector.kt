/*
 * Turns a flow of store states into a flow of plain values: a value state passes its value
 * downstream, while error and final states throw their stored error and an unset state throws.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector

internal class UnwrappingCollector<T : Any>(private val downstream: FlowCollector<T>) :
    FlowCollector<State<T>> {
    override suspend fun emit(value: State<T>) {
        when (value) {
            is FinalState<T> -> throw value.error
            is ErrorState<T> -> throw value.error
            is ValueState<T> -> downstream.emit(value.value)
            is UnsetState -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }
    }
}
