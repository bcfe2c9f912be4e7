package app.counter

/**
 * The constructor argument is ignored, so DeltaCounter(5) and DeltaCounter() both start with count
 * zero.
 */
class DeltaCounter(@Suppress("UNUSED_PARAMETER") count: Int) {
    // The constructor argument is not stored; the count always starts at zero
    var count: Int = 0

    constructor() : this(0)

    /**
     * Equality and hash depend only on the mutable count, so changing it while held in a hash set
     * or map key makes it unfindable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeltaCounter) return false
        return count == other.count
    }

    override fun hashCode(): Int {
        return count
    }

    override fun toString(): String {
        return "DeltaCounter(count=$count)"
    }
}
