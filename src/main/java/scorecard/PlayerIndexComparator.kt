/*
 * Sorts hole scores into ascending playerIndex order via compareValues.
 */
package scorecard

import com.example.telvono.models.HoleScore

class PlayerIndexComparator<T> : Comparator<HoleScore> {
    override fun compare(a: HoleScore, b: HoleScore): Int {
        return compareValues(a.playerIndex, b.playerIndex)
    }
}
