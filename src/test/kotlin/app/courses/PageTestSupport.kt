/*
 * Waits up to 5000 ms until some node's text contains the given text.
 */
package app.courses

import androidx.compose.ui.test.junit4.ComposeContentTestRule

fun ComposeContentTestRule.waitForText(text: String) =
    waitUntil(5000) { onAllNodes(androidx.compose.ui.test.hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
