package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.NavStackAwareBackButton
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.PrimaryFilledButton
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_20
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.OnboardingRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.utils.EMailTextFieldFromRecovery

/**
 * Password recovery form: takes an email address and, once the view model reports the one-time
 * code as sent, replaces itself with the send-email screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PWRecoveryScreen(
    navController: NavController,
    model: PWRecoveryViewModel = mavericksActivityViewModel(),
) {
    // Each field is collected separately so that a change to one property recomposes only the
    // readers of that property.
    val email: String by model.collectAsState(PWRecoveryViewModel.State::email)
    val isFormValid: Boolean by model.collectAsState(PWRecoveryViewModel.State::isFormValid)
    val dialogContent by model.collectAsState(PWRecoveryViewModel.State::dialogContent)
    val isFinishedSendOTP by model.collectAsState(PWRecoveryViewModel.State::isFinishedSendOTP)


    // Keyed on model, so onExit runs once when the screen enters composition and again only if a
    // different view model instance is supplied, not on every recomposition.
    LaunchedEffect(model) {
        model.onExit()
    }

    // The flag is cleared before navigating because this block runs on every recomposition while
    // it stays true; leaving it set would pop and push the destination again on each
    // recomposition.
    if (isFinishedSendOTP) {
        model.setIsFinishedOTP(false)
        // This screen is popped first so that back from the send-email screen skips the recovery
        // form instead of returning to it.
        navController.popBackStack()
        navController.navigate(OnboardingRoute.SendEmail,OnboardingRoute.SendEmail.Arg(true))
    }

    // The dialog stays shown while dialogContent is non-null; dismissing clears it in the view
    // model, which hides it on the next recomposition.
    dialogContent?.let {
        AppAlertDialog(
            onDismissRequest = {
                model.clearDialogContent()
            }, dialogContent = it
        )
    }

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
                SmallTopAppBar(
                    title = { },
                    navigationIcon = {
                        NavStackAwareBackButton(navController = navController)
                    },
                    colors = TopAppBarDefaults.smallTopAppBarColors(
                        containerColor = tlv_colors_white,
                        navigationIconContentColor = tlv_colors_secondary_110,
                        titleContentColor = tlv_colors_secondary_110
                    )
                )
            }
        ,
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .background(color = tlv_colors_white)
            ) {

                Spacer(modifier = Modifier.height(160.dp))

                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    Row {
                        Text(
                            text = stringResource(R.string.onBoarding_78__0_3_0__3_label),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            color = tlv_colors_secondary_110
                        )
                        // The weighted spacer pushes the label to the start edge inside the
                        // horizontally centered column.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                    Spacer(modifier = Modifier.height(height = 8.dp))
                    EMailTextFieldFromRecovery(email, model::emailAddressChanged)
                }

                // fillMaxHeight takes the remaining height below the form, and bottom alignment
                // pins the button panel to the bottom of the screen.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    Column(
                        modifier = Modifier
                            .border(
                                1.dp,
                                tlv_colors_secondary_20,
                                RoundedCornerShape(
                                    topStart = 20.dp,
                                    topEnd = 20.dp
                                )
                            )
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(20.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The button is disabled until isFormValid holds, so neither call below
                        // runs with an email the view model rejects.
                        PrimaryFilledButton(
                            text = stringResource(R.string.onBoarding_79__0_3_0__4_button),
                            enabled = isFormValid,
                            onClick = {
                                      model.saveNewMail()
                                      model.startPassWordReset()
                            }
                        )
                    }
                }

            }

        }
    )
}
