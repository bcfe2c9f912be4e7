/*
 * A coroutine context element that exposes a float weight. Unless an implementation overrides key,
 * all share one key instance, so a context holds at most one.
 */
package ui.alignment

import kotlin.coroutines.CoroutineContext

public interface WeightedElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = Key.Default
    public class Key : CoroutineContext.Key<WeightedElement> {
        public companion object {
            public val Default: Key = Key()
        }
    }
    public fun weight(): Float

    public companion object {
        public const val ZERO: Int = 0
    }
}
