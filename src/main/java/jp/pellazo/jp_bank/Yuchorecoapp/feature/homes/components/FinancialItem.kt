/*
 * Renders one collapsible home-screen row per account-type group and, when it is opened, lists
 * that group's accounts by institution, each tapping through to a detail screen. FinancialItem
 * keeps the open flag and composes FinancialItemContent only while the flag is true.
 * FinancialItemContent groups the accounts by institution name and emits a header plus one
 * FinancialItemDetail per account. A tap on a detail row calls the private navigate, which picks a
 * HomeRoute from the account's detail type first and its type group second. icon and title map a
 * group to its drawable and label, checkWarnings matches accounts against refreshed groups, and
 * WarningMessageCard draws a warning banner with an action button.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_5
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.safeClickable
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.FinancialList
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountDetailType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountTypeGroup
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

@Composable
fun FinancialItem(
    financialList: FinancialList,
    navController: NavController,
    unreadSetting: UnreadSetting
) {
    // rememberSaveable keeps the flag through recomposition and saved-state restore, so a row the
    // user opened stays open; every row starts closed.
    var isExpand by rememberSaveable { mutableStateOf(false) }
    // The title Triple carries the icon resource, the localized group label and the formatted
    // balance, in that order. Account rows are composed only while isExpand is true, so closed
    // rows build no details, and onExpand writes the new value back into the saved state.
    ExpandableItem(
        isExpand = isExpand,
        title = {
            ExpandableItemTitle(
                Triple(
                    first = icon(financialList.linkGroup),
                    second = stringResource(title(financialList.linkGroup)),
                    third = financialList.formattedBalance()
                ),
                isWarning = financialList.isWarning(),
                isUnread = financialList.isUnread(),
                unreadSetting = unreadSetting
            )
        },
        content = {
            if (isExpand) FinancialItemContent(financialList, navController, unreadSetting)
        },
        onExpand = { isExpand = it }
    )
}

@Composable
fun FinancialItemContent(
    financialList: FinancialList,
    navController: NavController,
    unreadSetting: UnreadSetting
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Divider(
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
        )

        // groupBy keeps keys in order of first appearance and keeps each group's items in their
        // original order. For example, sorted [A1, B1, A2] becomes A: [A1, A2] then B: [B1], so A2
        // is drawn before B1.
        financialList.sortedFinancial.groupBy {
            it.account.institutionName
        }.forEach {
            val (title, financials) = it
            // Accounts in the Other group are listed with no institution header between them.
            if (financialList.linkGroup != AccountTypeGroup.Other) {
                ExpandableItemHeader(title)
            }
            financials.forEach { financial ->
                FinancialItemDetail(financial, financialList.monthValue, navController, unreadSetting)
            }
        }
    }
}

/**
 * Both this when and the one in title have no else branch, so the compiler requires a branch for
 * every group; a new group also needs a branch in navigate.
 */
private fun icon(group: AccountTypeGroup): Int = when (group) {
    AccountTypeGroup.Bank -> R.drawable.ic_bank
    AccountTypeGroup.CreditCard -> R.drawable.ic_creditcard
    AccountTypeGroup.DigitalMoney -> R.drawable.ic_e_money
    AccountTypeGroup.Investment -> R.drawable.ic_securities
    AccountTypeGroup.Points -> R.drawable.ic_point
    AccountTypeGroup.Other -> R.drawable.ic_other
}

private fun title(group: AccountTypeGroup): Int = when (group) {
    AccountTypeGroup.Bank -> R.string.home_129__1_1_0__9_label
    AccountTypeGroup.CreditCard -> R.string.home_130__1_1_0__10_label
    AccountTypeGroup.DigitalMoney -> R.string.home_131__1_1_0__11_label
    AccountTypeGroup.Investment -> R.string.home_132__1_1_0__12_label
    AccountTypeGroup.Points -> R.string.home_133__1_1_0__13_label
    AccountTypeGroup.Other -> R.string.home_427__1_1_0__1_label
}

// True when any refreshed account group matches the group of one of the accounts
fun checkWarnings(
    refreshesAccountGroups: List<RefreshesAccountGroups>?,
    accounts: List<Account>
): Boolean {
    // Returns false for a null or empty group list and for an empty account list; otherwise pairs
    // are checked until the first match. For example, accounts with group ids 3 and 5 against
    // refreshed groups [5] return true on the second account.
    refreshesAccountGroups?.forEach { refreshesAccountGroup ->
        accounts.forEach { account ->
            if (account.mtAccountGroupId?.toInt() == refreshesAccountGroup.accountGroups) {
                // This return leaves checkWarnings itself from inside both inline forEach lambdas,
                // stopping both loops at once.
                return true
            }
        }
    }
    return false
}

@Composable
fun FinancialItemDetail(
    financial: FinancialList.Financial,
    monthValue: Int,
    navController: NavController,
    unreadSetting: UnreadSetting
) {
    // The click modifier is applied before padding, so the padded area is part of the tap target
    // as well.
    val modifier = Modifier
        .safeClickable {
            navigate(
                navController,
                financial.account.id,
                monthValue,
                financial.account.typeGroup,
                financial.account.accountDetailType
            )
        }
        .fillMaxWidth()
        .padding(start = 0.dp, top = 11.dp, end = 16.dp, bottom = 11.dp)
    // isItemExpand is always false for account rows. The trailing lambda supplies the row's right
    // side: the bold balance followed by a chevron.
    ExpandableItemDetail(
        modifier = modifier,
        accountNumber = financial.accountNumber,
        institutionAccountName = financial.account.institutionAccountName,
        isWarning = financial.isWarning(),
        isUnread = financial.isUnread(),
        isItemExpand = false,
        unreadSetting = unreadSetting
    ) {
        Text(
            financial.displayedBalance,
            color = tlv_colors_secondary_110,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Image(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.width(22.dp)
        )
    }
}

private fun navigate(
    navController: NavController,
    accountId: String,
    monthValue: Int,
    accountTypeGroup: AccountTypeGroup,
    accountDetailType: AccountDetailType
) {
    // The Positions detail type overrides the group. For example, an Investment account with
    // Positions opens the Position screen with only its id, not the Cash screen.
    if (accountDetailType == AccountDetailType.Positions) {
        navController.navigate(
            HomeRoute.Position,
            HomeRoute.Position.Arg(accountId)
        )
    } else {
        // Bank, CreditCard, DigitalMoney, Investment and Points routes receive the month as a
        // string. Other opens the manual transaction detail screen with the account id alone.
        when (accountTypeGroup) {
            AccountTypeGroup.Bank -> navController.navigate(
                HomeRoute.Bank,
                HomeRoute.Bank.Arg(accountId, monthValue.toString())
            )

            AccountTypeGroup.CreditCard -> navController.navigate(
                HomeRoute.Credit,
                HomeRoute.Credit.Arg(accountId, monthValue.toString())
            )

            AccountTypeGroup.DigitalMoney -> navController.navigate(
                HomeRoute.Digital,
                HomeRoute.Digital.Arg(accountId, monthValue.toString())
            )

            AccountTypeGroup.Investment -> navController.navigate(
                HomeRoute.Cash,
                HomeRoute.Cash.Arg(accountId, monthValue.toString())
            )

            AccountTypeGroup.Points -> navController.navigate(
                HomeRoute.Points,
                HomeRoute.Points.Arg(accountId, monthValue.toString())
            )

            AccountTypeGroup.Other -> navController.navigate(
                HomeRoute.ManualTransactionDetail,
                HomeRoute.ManualTransactionDetail.Arg(accountId)
            )
        }
    }
}

@Composable
fun WarningMessageCard(
    text: String,
    onClick: () -> Unit
) {
    // The border has zero width and the container's colour, so the card has no visible outline.
    CustomCard(
        containerColor = tlv_colors_secondary_5,
        border = BorderStroke(0.dp, tlv_colors_secondary_5),
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier.wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(R.drawable.ic_warning),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(Modifier.width(10.dp))
            // weight(1f) gives the message all width left after the icon, the spacers and the
            // button, so long text wraps instead of pushing the button out of the row.
            Text(
                text,
                modifier = Modifier.weight(1f),
                color = tlv_colors_secondary_110,
                fontSize = 13.sp
            )
            Spacer(Modifier.width(10.dp))
            CustomButton(
                onClick = onClick,
                border = BorderStroke(1.dp, tlv_colors_secondary_110),
                colors = ButtonDefaults.buttonColors(
                    containerColor = tlv_colors_secondary_5,
                    contentColor = tlv_colors_secondary_110
                )
            ) {
                Text(text = stringResource(id = R.string.home_152__1_1_0__31_label))
            }
        }
    }
    // The spacer sits outside the card, so stacked warning cards are separated by 6dp.
    Spacer(Modifier.height(6.dp))
}

@Composable
@Preview
private fun FinancialItemHeaderPreview() {
    // Shows only the institution header with a sample name.
    ExpandableItemHeader("サンプル金融機関")
}

@Composable
@Preview
private fun FinancialItemPreview() {
    // Renders the same sample header as the preview above, not a whole FinancialItem.
    ExpandableItemHeader("サンプル金融機関")
}
