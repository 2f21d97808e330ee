/*
 * Header of the manual account screen and the two actions its buttons can run. Each action is a
 * function object holding the nav controller and the account id. On invoke it logs its analytics
 * event first and then navigates with a typed route argument. HeaderLayout only places views
 * inside a ConstraintLayout and runs the callbacks it is given; it does not build the actions
 * itself.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavController
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics

/**
 * Opens the manual account's own settings (name and balance) from the header.
 */
internal class HeaderFirstAction(
    private val navController: NavController,
    private val accountId: String,
) : () -> Unit {
    override fun invoke() {
        sendAnalytics(FireBaseEvent.TapManualAccountDetailAccountChange)
        // The typed Arg for the account detail route carries only the account id.
        navController.navigate(
            HomeRoute.ManualAccountDetail,
            HomeRoute.ManualAccountDetail.Arg(accountId)
        )
    }
}

/**
 * Opens the entry of a new manual transaction for the account from the header.
 */
internal class HeaderSecondAction(
    private val navController: NavController,
    private val accountId: String,
) : () -> Unit {
    override fun invoke() {
        sendAnalytics(FireBaseEvent.TapManualAccountDetailTransactionEntry)
        // The first Arg field is passed as null and the second as the account id, unlike
        // HeaderFirstAction, which passes only the id.
        navController.navigate(
            HomeRoute.ManualTransactionCreate,
            HomeRoute.ManualTransactionCreate.Arg(null, accountId)
        )
    }
}

/**
 * The manual account header: its name with the account button on the first row, the balance with
 * the entry button on the second.
 */
@Composable
internal fun ConstraintLayoutScope.HeaderLayout(
    accountName: String,
    cashValue: String,
    onBalanceChange: () -> Unit,
    onDetailChange: () -> Unit,
) {
    // The four references are destructured from createRefs. Each Text is constrained against a
    // button declared after it, which ConstraintLayout allows because references exist before any
    // view is placed.
    val (name, accountButton, cash, entryButton) = createRefs()
    Text(
        text = accountName,
        color = tlv_colors_white,
        fontSize = 14.sp,
        modifier = Modifier.constrainAs(name) {
            // Linking both top and bottom to the account button centres the name vertically beside
            // that button.
            start.linkTo(parent.start)
            top.linkTo(accountButton.top)
            bottom.linkTo(accountButton.bottom)
        }
    )
    // The account button runs onBalanceChange.
    RoundButton(
        modifier = Modifier.constrainAs(accountButton) {
            end.linkTo(parent.end)
            // Only the account button is pinned to the parent's top. The entry button hangs below
            // it, so the header height comes from the two buttons stacked.
            top.linkTo(parent.top)
        },
        title = R.string.home_433__1_1_6_0_1_button,
        onClick = onBalanceChange
    )
    Text(
        text = cashValue,
        color = tlv_colors_white,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.constrainAs(cash) {
            // Linking top and bottom to the entry button centres the larger balance text against
            // that button, in the same way as the name row.
            start.linkTo(parent.start)
            top.linkTo(entryButton.top)
            bottom.linkTo(entryButton.bottom)
        }
    )
    // The entry button runs onDetailChange.
    RoundButton(
        modifier = Modifier.constrainAs(entryButton) {
            end.linkTo(parent.end)
            // Placing this button under the account button is what puts the balance row under the
            // name row.
            top.linkTo(accountButton.bottom)
        },
        title = R.string.home_435__1_1_6_0_3_button,
        onClick = onDetailChange
    )
}
