/*
 * A lazy sequence whose first element comes from initialProvider and each later one from
 * getNextValue applied to the previous element. The sequence ends at the first null. Each iterator
 * keeps its own state, so the sequence can be iterated more than once.
 */
package util.sequence

class GeneratorSequence<out T : Any>(private val initialProvider: () -> T?, private val getNextValue: (prevValue: T) -> T?) :
    Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {

        // The values are -2 (not started), -1 (next value not yet computed), 0 (finished) and 1
        // (item ready).
        private var state = -2
        private var nextItem: T? = null


        private fun computeNext() {
            nextItem =
                when (state) {
                    -2 -> initialProvider()
                    else -> getNextValue(nextItem!!)
                }
            state = if (nextItem == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (state < 0)
                computeNext()
            return state == 1
        }

        override fun next(): T {
            if (state < 0)
                computeNext()

            if (state == 0)
                throw NoSuchElementException()

            val result = nextItem as T
            // Resetting to -1 delays getNextValue until the next hasNext or next call, and
            // nextItem stays as the previous value it needs.
            state = -1
            return result
        }
    }
}
