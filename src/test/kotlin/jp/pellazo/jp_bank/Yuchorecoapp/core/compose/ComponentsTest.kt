/*
 * Checks two shared Compose pieces on a bare ComponentActivity: SafeButton and PrimaryFilledButton
 * must pass clicks on only when allowed, and NavStackAwareBackButton must pop the NavHost stack.
 * The rule order matters, because composeHostActivity must register ComponentActivity with the
 * package manager before createComposeRule launches it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import jp.pellazo.jp_bank.Yuchorecoapp.app.App
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.PrimaryFilledButton
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.SafeButton
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ComponentsTest {

    @get:Rule(order = 0)
    val hostActivity = composeHostActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun buttonsPassClicksOnOnlyWhenAllowed() {
        // Plain local counters captured by the click lambdas and read after the clicks.
        var saves = 0
        var logins = 0
        compose.setContent {
            Column {
                SafeButton(onClick = { saves++ }) { Text("save") }
                PrimaryFilledButton("login", enabled = false) { logins++ }
            }
        }
        // a double tap saves once
        compose.onNodeWithText("save").performClick().performClick()
        // The button is disabled, so the click must not reach its handler.
        compose.onNodeWithText("login").performClick()
        assertEquals(1, saves)
        assertEquals(0, logins)
    }

    @Test
    fun backButtonPopsTheNavStack() {
        // lateinit because the controller exists only once the composition runs and hands it out.
        lateinit var navController: NavHostController
        compose.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = "first") {
                composable("first") { Text("first") }
                composable("second") { NavStackAwareBackButton(navController) }
            }
        }
        // navigate runs on the UI thread; afterwards the stack holds first, then second.
        compose.runOnUiThread { navController.navigate("second") }
        // The back button is found by its content description "Back"; clicking it must bring first
        // back.
        compose.onNodeWithContentDescription("Back").performClick()
        compose.onNodeWithText("first").assertExists()
    }
}
