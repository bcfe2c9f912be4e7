package com.example.telvono

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import testing.BackendRule
import testing.FirebaseSessionsRule
import testing.saveSignedIn

/**
 * The README's start command: starts the replacement server, then the app as Android would
 * (TelvoNoApplication, then MainActivity from the manifest), and writes the first screen's visible
 * texts to the console and its picture to target/app-start.png. With -Dtelvono.user=email:password
 * (a seed user) the app starts with that user's saved credentials.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * Order matters: the server must be up before saveSignedIn and the launch, and the logging
     * handler must be in place before the activity starts Firebase Sessions.
     */
    @get:Rule(order = 0) val backend = BackendRule()
    @get:Rule(order = 1) val sessions = FirebaseSessionsRule()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    @Test
    fun start() {
        System.getProperty("telvono.user")?.takeIf { it.isNotEmpty() }?.let {
            saveSignedIn(it.substringBefore(':'), it.substringAfter(':'))
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // Let the first requests answer and the screen settle.
            repeat(100) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
            compose.waitForIdle()
            println("---- screen texts ----")
            // Unmerged, so texts inside merged controls are listed one by one.
            texts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { println(it) }
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // createBitmap throws on a zero size, so this needs the decor view laid out.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                val file = File("target/app-start.png")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("---- picture: ${file.absolutePath} ----")
            }
        }
    }

    /**
     * Depth first, with a node's own texts before its children's.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) +
            node.children.flatMap { texts(it) }
}
