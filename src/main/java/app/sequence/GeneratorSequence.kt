/*
 * Lazily yields the initializer's value, then each nextFunction result applied to the previous
 * one, and stops at the first null. Each iterator() call starts over from the initializer.
 */
package app.sequence

class GeneratorSequence<T : Any>(
    val initializer: () -> T?,
    val nextFunction: (T) -> T?
) : Sequence<T> {
    
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        // -2 means nothing has been computed yet, -1 means the last value was consumed, 0 means
        // the sequence is finished, and 1 means nextValue is ready.
        private var state = -2
        private var nextValue: T? = null
        
        override fun hasNext(): Boolean {
            if (state < 0) {
                computeNext()
            }
            return state == 1
        }
        
        override fun next(): T {
            if (state < 0) {
                computeNext()
            }
            
            val result = if (state == 1) nextValue!! else throw NoSuchElementException()
            state = -1
            return result
        }
        
        private fun computeNext() {
            if (state == -2) {
                nextValue = initializer()
            } else {
                nextValue = nextFunction(nextValue!!)
            }
            state = if (nextValue == null) 0 else 1
        }
    }
}
