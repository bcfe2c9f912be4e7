/*
 * Walks the keys of a LongSparseArray by position, from index 0 up to size() - 1.
 */
package app.util.collections

import android.util.LongSparseArray

class LongSparseArrayIterator(val keys: LongSparseArray<Any>) : LongIterator() {
    override fun hasNext() = index < keys.size()

    override fun nextLong() = keys.keyAt(index++)

    private var index = 0
}
