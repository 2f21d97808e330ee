/*
 * Registers the onboarding screens as one nested navigation graph on a NavGraphBuilder, built from
 * OnboardingRoute.Top and OnboardingRoute.Root. Each route maps to one screen composable, and
 * every screen receives the same NavController to move between routes. Only the welcome, login and
 * send-email screens also get the back stack entry's arguments bundle.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.OnboardingRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.composable
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigation

import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.welcome.WelcomeScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.welcome.WelcomeShowCaseScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.login.LoginScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup.SignUpScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup.SendEmailScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password.PWRecoveryScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password.PWChangeScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.setup.SetupPinCodeScreen

/**
 * Marking the function with this opt-in marker means every caller must also opt in to the
 * experimental Material3 API.
 */
@ExperimentalMaterial3Api
fun NavGraphBuilder.onBoardingNavGraph(
  navController: NavController,
) {
  navigation(
    OnboardingRoute.Top,
    OnboardingRoute.Root,
  ) {
    // Top
    composable(OnboardingRoute.Top) {
      // Passing the entry's arguments lets whoever navigates to Top hand data to the welcome
      // screen.
      WelcomeScreen(navController, it.arguments)
    }
    // Welcome Showcase
    composable(OnboardingRoute.WelcomeShowCase) {
      WelcomeShowCaseScreen(navController)
    }
    // Login
    composable(OnboardingRoute.Login) {
      LoginScreen(navController = navController, arguments = it.arguments)
    }
    // SignUp
    composable(OnboardingRoute.Signup) {
      SignUpScreen(navController)
    }
    // Send Email
    composable(OnboardingRoute.SendEmail) {
      SendEmailScreen(navController, it.arguments)
    }
    // Password Recovery
    composable(OnboardingRoute.PasswordRecovery) {
      PWRecoveryScreen(navController)
    }
    // Password Change
    composable(OnboardingRoute.PasswordChange) {
      PWChangeScreen(navController)
    }
    // Setup Pin Code
    composable(OnboardingRoute.SetupPinCode) {
      // The pin code setup screen comes from the pincode feature package but is reached through
      // this onboarding graph.
      SetupPinCodeScreen(navController)
    }
  }
}
