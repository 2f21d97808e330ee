package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.BadgedIcon
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_10
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_80
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.safeClickable
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.getYearMonthLabel
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toStringMoney
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common.getCategoryIconClass
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountTypeGroup
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.CategoryType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

@Composable
fun ByMonthDetailListHeader(year: Int, month: Int) {
    Row(
        modifier = Modifier.background(Color.White),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(
                modifier = Modifier.height(20.dp)
            )

            // Label text comes from getYearMonthLabel for the given year and month.
            Text(
                text = getYearMonthLabel(year, month),
                color = tlv_colors_secondary_110,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(
                modifier = Modifier.height(10.dp)
            )
            // Divider at 10% of onSurface so it stays faint on the white header background.
            Divider(
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.10f),
            )

        }
    }
}

@Composable
fun ByMonthDetailListItem(financialSummary: FinancialSummary, nameJa: String,
                          navController: NavController,
                          unreadSetting: UnreadSetting,
                          onUnreadClick: () -> Unit
) {
    val modifier = Modifier
        .fillMaxWidth()
        .safeClickable {
            // Rows whose account group is Other open the manual transaction editor with both the
            // transaction id and account id; every other group opens the read-only transaction
            // screen with the transaction id alone.
            when (financialSummary.typeGroup) {
                AccountTypeGroup.Other -> {
                    navController.navigate(
                        HomeRoute.ManualTransactionCreate,
                        HomeRoute.ManualTransactionCreate.Arg(
                            transactionId = financialSummary.transactionId,
                            accountId = financialSummary.accountId
                        )
                    )
                }
                else -> {
                    navController.navigate(
                        HomeRoute.Transaction,
                        HomeRoute.Transaction.Arg(financialSummary.transactionId)
                    )
                }
            }
    }
    // Rows with CategoryType.Other or a non-JPY amount are dimmed to half opacity; every visible
    // part of the row except the divider uses this same alpha so the dimming is uniform.
    val alpha = if (financialSummary.categoryType != CategoryType.Other && financialSummary.isJpy) 1f else 0.5f
    Row(
        modifier = modifier.padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This inner clickable sits inside the outer safeClickable row, so while it is enabled a
        // tap on the day and icon area runs onUnreadClick instead of navigating; the outer handler
        // only sees taps elsewhere in the row.
        Row(
            modifier = Modifier.clickable(
                enabled = unreadSetting.with(financialSummary.isUnread),
                onClick = onUnreadClick)
                .padding(top = 16.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A fixed width of 32dp keeps the separator aligned across rows whether the day has
            // one or two digits, e.g. "5日" and "25日".
            Text(
                modifier = Modifier
                    .width(32.dp)
                    .alpha(alpha),
                text = financialSummary.date.dayOfMonth.toString() + "日",
                color = tlv_colors_secondary_80,
                fontSize = 14.sp
            )
            Spacer(Modifier.width(6.dp))
            // The icon is looked up by the Japanese category name; when no icon class matches,
            // nothing is drawn in this slot and only the spacers keep the layout.
            val icon = getCategoryIconClass(nameJa)?.resourceID?.let {
                painterResource(it)
            }
            icon?.let {
                BadgedIcon(
                    icon,
                    enableBadge = unreadSetting.with(financialSummary.isUnread),
                    modifier = Modifier.size(22.dp).alpha(alpha),
                    tint = tlv_colors_primary_100
            )}

            Spacer(Modifier.width(4.dp))
        }
        // A 1dp by 22dp vertical rule separates the date and icon area from the description; it is
        // not dimmed.
        Box(
            modifier = Modifier
                .height(22.dp)
                .width(1.dp)
                .background(
                    color = tlv_colors_secondary_10)
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,


        ) {
            // weight with fill = false lets the description shrink to make room for the amount
            // without stretching short text, so the amount and chevron stay right-aligned.
            Text(
                modifier = Modifier.weight(1f, fill = false).alpha(alpha),
                text = financialSummary.description,
                color = tlv_colors_secondary_110,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                overflow  = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 2
            )
            Spacer(Modifier.width(8.dp))
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The amount is capped at one line and is not weighted, so it keeps its full width
                // and the description is the part that ellipsizes.
                Text(
                    modifier = Modifier.alpha(alpha),
                    text = toStringMoney(financialSummary.amount, financialSummary.currency),
                    color = tlv_colors_secondary_110,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                )
                Image(
                    contentDescription = null,
                    painter = painterResource(R.drawable.ic_chevron_right),
                    modifier = Modifier
                    .width(22.dp)
                    .alpha(alpha)
                )
            }
        }
    }


}

@Preview(showBackground = true)
@Composable
private fun ByMonthDetailListHeaderPreview() {
}

@Preview
@Composable
private fun ByMonthDetailListitemPreview() {
}
