package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.welcome

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import jp.pellazo.jp_bank.Yuchorecoapp.app.App
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.NavHost
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.OnboardingRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.composable
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 4: the showcase pages lead to sign-up, which replaces the showcase on the back stack. */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WelcomeShowCaseTest {

    // the host activity of the compose rule, which the app's manifest does not declare
    @get:Rule(order = 0)
    val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun showCasePagesThroughToSignup() {
        lateinit var navController: NavHostController
        compose.setContent {
            navController = rememberNavController()
            NavHost(navController, OnboardingRoute.Top) {
                composable(OnboardingRoute.Top) { Text("top") }
                composable(OnboardingRoute.WelcomeShowCase) { WelcomeShowCaseScreen(navController) }
                composable(OnboardingRoute.Signup) { Text("signup") }
            }
        }
        compose.runOnUiThread { navController.navigate(OnboardingRoute.WelcomeShowCase.mainRoute) }

        compose.onNodeWithText("Label onBoarding 8").assertExists()
        compose.onNodeWithText("Button onBoarding 10").performClick()
        compose.onNodeWithText("Button onBoarding 10").performClick()
        // the last page: its own label, no skip link
        compose.onNodeWithText("Label onBoarding 19").assertExists()
        compose.onNodeWithText("Button onBoarding 7").assertDoesNotExist()
        compose.onNodeWithText("Button onBoarding 21").performClick()

        compose.onNodeWithText("signup").assertExists()
        compose.runOnUiThread { navController.popBackStack() }
        compose.onNodeWithText("top").assertExists()
    }
}
