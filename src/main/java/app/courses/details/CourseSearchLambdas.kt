/*
 * Holds two composable lambdas that emit no UI when invoked.
 */
package app.courses.details

import androidx.compose.runtime.Composable

object CourseSearchLambdas {
    val emptyContentLambda: @Composable () -> Unit = { }
    val emptyContentLambdaTwo: @Composable () -> Unit = { }
}
