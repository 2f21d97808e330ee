/*
 * Shows a screen whose single bottom button asks for confirmation and then starts account deletion
 * through a view model shared at activity scope. Pressing the button stores a dialog case in the
 * view model state, and the collected state then shows a confirmation dialog. Confirming calls
 * deleteAccount, cancelling pops this screen, and both paths clear the dialog case afterwards.
 * When the view model reports that deletion finished, the screen resets that flag and logs the
 * session out. In the logout callback it stops MT refresh and switches the outer navigation to the
 * onboarding top route.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_20
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_tertiary_attention_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.SwitcherRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.switch
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.TopBackBar
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.LocalMtHandlerProvider
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

/**
 * Two controllers are taken: navController handles back navigation inside this flow, while
 * parentNavController only receives the switch to onboarding once logout completes. Both view
 * models default to the activity-scoped Mavericks instance, so other screens in the same activity
 * share their state.
 */
@Composable
fun DeleteAccountScreen(
    parentNavController: NavController,
    navController: NavController,
    deleteAccountViewModel: DeleteAccountViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel(),
) {
    // The cast throws if the composition is hosted by anything other than an AppCompatActivity;
    // the activity is later passed to cancelRefresh.
    val context = LocalContext.current as AppCompatActivity
    val mtHandler = LocalMtHandlerProvider.current
    // Null means no dialog is shown; a non-null case drives the AppAlertDialog below.
    val dialogContent by deleteAccountViewModel.collectAsState(DeleteAccountViewModel.State::dialogContent)

    val isFinishedDeletion by deleteAccountViewModel.collectAsState(DeleteAccountViewModel.State::isFinishedDeletion)

    // This check runs in the composition body, so the flag is reset first; otherwise every
    // recomposition while it stayed true would start another logout.
    if (isFinishedDeletion) {
        deleteAccountViewModel.setFinishedDeletion(false)
        // Refresh is cancelled and navigation switched only inside the logout callback, after the
        // session has been ended.
        sessionViewModel.logout {
            mtHandler.cancelRefresh(context)
            parentNavController.switch(SwitcherRoute.Arg.onboardingTop(true))
        }
    }

    // The captured case decides what each dialog button does and is also passed as the dialog's
    // content.
    dialogContent?.let { case ->
        AppAlertDialog(
            onDismiss = {
                when (case) {
                    // Dismissing the delete confirmation leaves this screen instead of returning
                    // to it.
                    DialogContentCase.DeleteAccount -> {
                        navController.popBackStack()
                    }

                    else ->Unit // nop
                }
                deleteAccountViewModel.clearDialogContent()
            },
            onConfirm = {
                when (case) {
                    // Account deletion starts only here, after the user confirms; completion comes
                    // back through isFinishedDeletion.
                    DialogContentCase.DeleteAccount -> {
                        deleteAccountViewModel.deleteAccount()
                    }

                    else ->Unit // nop
                }
                deleteAccountViewModel.clearDialogContent()
            },
            content = case,
        )
    }
    Scaffold(
        modifier = Modifier.systemBarsPadding(false),
        topBar = {
            TopBackBar(
                title = stringResource(R.string.settings_219__4_0_2_0_10_6__2_label),
                navController,
            )
        },
        containerColor = tlv_colors_white,
        contentColor = tlv_colors_secondary_110,
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        color = tlv_colors_white,
                    )
                    .border(
                        width = 1.dp,
                        color = tlv_colors_secondary_20,
                        shape = RoundedCornerShape(
                            topStart = 20.dp,
                            topEnd = 20.dp,
                        ),
                    )
                    .padding(20.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The button deletes nothing itself; it only sets the dialog case, which opens the
                // confirmation dialog above on the next composition.
                Button(
                    onClick = {
                        deleteAccountViewModel.setDialogContent(DialogContentCase.DeleteAccount)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = tlv_colors_tertiary_attention_100),
                ) {
                    Text(text = stringResource(R.string.settings_222__4_0_2_0_10_6__5_button))
                }
            }
        },
    ) {
    }
}
