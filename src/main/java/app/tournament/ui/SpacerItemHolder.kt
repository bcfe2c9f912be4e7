/*
 * Holds one shared spacer composable for lazy lists. SpacerItem only calls orientedLayout, its
 * companion keeps a single instance, and spacerItem wraps that instance once as a ComposableLambda
 * when the holder is first used.
 */
package app.tournament.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.textfield.orientedLayout

object SpacerItemHolder {

    class SpacerItem : @Composable (LazyItemScope) -> Unit {

        @Composable
        override fun invoke(scope: LazyItemScope) {
            orientedLayout()
        }

        companion object {
            val instance: SpacerItem = SpacerItem()
        }
    }

    val spacerItem: ComposableLambda = composableLambdaInstance(-1373661325, false, SpacerItem.instance)
}
