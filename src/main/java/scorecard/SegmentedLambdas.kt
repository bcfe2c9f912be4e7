/*
 * The lambda can fill a composable slot without drawing anything.
 */
package scorecard

import androidx.compose.runtime.Composable

object SegmentedLambdas {
    // Empty composable slot
    val segmentedLambda: @Composable () -> Unit = {}
}
