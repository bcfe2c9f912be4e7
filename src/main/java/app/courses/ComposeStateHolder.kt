package app.courses

import androidx.compose.runtime.State

/**
 * A state the route contents read from: what collectAsState gives.
 */
typealias ComposeStateHolder<T> = State<T>
