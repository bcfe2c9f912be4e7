/*
 * Fills a LazyListScope with three fixed avatar items in the order listed, and one shared instance
 * serves every caller.
 */
package app.ui.textfield

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Adds the three tab items to the row.
 */
class LazyRowContent : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = circleTabItem)
        scope.item(content = circleTabItemAlt)
        scope.item(content = circleTabItemSecond)
    }

    companion object {
        val instance = LazyRowContent()
    }
}
