package testing

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/** Registers the plain activity that hosts a page under test (it is not in the app's manifest). */
fun hostActivityRule(): TestRule = TestRule { base, _ ->
    object : Statement() {
        override fun evaluate() {
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            // Without this, the compose rule could not launch ComponentActivity, because the
            // manifest does not declare it.
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
            base.evaluate()
        }
    }
}

/**
 * Until MainActivity is in the build, page tests host the page in a plain activity: the backend rule
 * first, then the host activity registered, then the compose rule.
 */
fun pageRules(backend: TestRule, composeRule: TestRule): TestRule =
    RuleChain.outerRule(backend).around(hostActivityRule()).around(composeRule)
