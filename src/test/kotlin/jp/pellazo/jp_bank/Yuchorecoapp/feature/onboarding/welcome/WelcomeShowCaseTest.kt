/*
 * Drives WelcomeShowCaseScreen inside a small NavHost of three onboarding routes, under
 * Robolectric with the app's App class. The screen gets the real NavHostController, so its buttons
 * navigate within this graph, while the top and sign-up routes are plain text that the assertions
 * look for. The test steps through the pages by their button texts and leaves for sign-up. It then
 * pops once to see which route lies under sign-up.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.welcome

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import jp.pellazo.jp_bank.Yuchorecoapp.app.App
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.NavHost
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.OnboardingRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.composable
import org.junit.Rule
import org.junit.Test
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.composeHostActivity
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The showcase pages lead to sign-up, which replaces the showcase on the back stack. */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WelcomeShowCaseTest {

    /**
     * Order 0 makes this rule wrap the compose rule, so whatever it sets up is in place before
     * createComposeRule launches its activity and stays until that activity is gone.
     */
    @get:Rule(order = 0)
    val hostActivity = composeHostActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun showCasePagesThroughToSignup() {
        // Assigned inside setContent on the first composition, and read only after setContent has
        // returned, so it is set by then.
        lateinit var navController: NavHostController
        compose.setContent {
            navController = rememberNavController()
            // Starting at Top puts Top under the showcase on the back stack, which is where the
            // final pop is meant to land.
            NavHost(navController, OnboardingRoute.Top) {
                composable(OnboardingRoute.Top) { Text("top") }
                composable(OnboardingRoute.WelcomeShowCase) { WelcomeShowCaseScreen(navController) }
                composable(OnboardingRoute.Signup) { Text("signup") }
            }
        }
        // NavController has to be driven from the main thread, hence runOnUiThread; the showcase
        // is reached by its mainRoute string.
        compose.runOnUiThread { navController.navigate(OnboardingRoute.WelcomeShowCase.mainRoute) }

        compose.onNodeWithText("Label onBoarding 8").assertExists()
        // Two presses of this button go from the first page to the last one.
        compose.onNodeWithText("Button onBoarding 10").performClick()
        compose.onNodeWithText("Button onBoarding 10").performClick()
        // the last page: its own label, no skip link
        compose.onNodeWithText("Label onBoarding 19").assertExists()
        compose.onNodeWithText("Button onBoarding 7").assertDoesNotExist()
        compose.onNodeWithText("Button onBoarding 21").performClick()

        compose.onNodeWithText("signup").assertExists()
        // If sign-up had been pushed on top of the showcase, this pop would show the showcase page
        // again and the next assertion would fail.
        compose.runOnUiThread { navController.popBackStack() }
        compose.onNodeWithText("top").assertExists()
    }
}
