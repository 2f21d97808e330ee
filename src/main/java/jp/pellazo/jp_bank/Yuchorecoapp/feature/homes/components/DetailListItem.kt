/*
 * Compose rows for the home detail lists: a header with totals, a transaction row, and a heading
 * and row for positions. A transaction row is split into two tap areas separated by a thin
 * vertical bar. The left area holds the day and an unread dot and reacts only while the row is
 * unread. The right area holds the description and the amount. Money is formatted by toStringMoney
 * with the currency code the caller passes. Position rows take strings that are already formatted.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BadgeDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_10
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_80
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.safeClickable
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toStringMoney
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting
import kotlin.math.absoluteValue

/**
 * Heading of a detail list: its title, then the income and expense totals as absolute values.
 */
@Composable
fun DetailListHeader(
    headerText: String,
    income: Double,
    outcome: Double,
    currencyCode: String?,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(text = headerText, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // absoluteValue drops the sign before formatting, so an outcome of -1200.0 and one
                // of 1200.0 print the same; only the prefix tells the two totals apart.
                Text(
                    text = "入 ${income.absoluteValue.toStringMoney(currencyCode)}",
                    fontSize = 13.sp,
                    color = tlv_colors_secondary_80,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "支 ${outcome.absoluteValue.toStringMoney(currencyCode)}",
                    fontSize = 13.sp,
                    color = tlv_colors_secondary_80,
                )
            }
        }
        // The spacer and a divider at 10% opacity of onSurface separate the header from the rows
        // below it.
        Spacer(modifier = Modifier.height(10.dp))
        Divider(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f))
    }
}

/**
 * One transaction of a detail list: day, unread dot, description and amount in the account's
 * currency. The date area marks the row read; the rest of the row opens it.
 */
@Composable
fun DetailListItem(
    detail: FinancialSummary,
    currencyCode: String,
    unreadSetting: UnreadSetting,
    onUnreadClick: () -> Unit,
    onItemClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The unread flag comes from what unreadSetting.with returns for the item's own flag. The
        // dot colour and the left tap area both follow that value, not detail.isUnread alone.
        val isUnread = unreadSetting.with(detail.isUnread)
        // clickable(enabled = isUnread) makes the left area ignore taps once the row is read, so
        // onUnreadClick only fires for unread rows. Because padding comes after clickable, the
        // vertical padding is part of the touch area.
        Row(
            modifier = Modifier
                .clickable(enabled = isUnread) { onUnreadClick() }
                .padding(top = 16.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A fixed 32dp width keeps the dot and the divider in the same column on every row,
            // whether the day has one digit or two.
            Text(
                modifier = Modifier.width(32.dp),
                text = "${detail.date.dayOfMonth}日",
                fontSize = 14.sp,
                color = tlv_colors_secondary_80,
            )
            Spacer(modifier = Modifier.width(6.dp))
            // The dot is drawn on every row; a read row paints it white instead of removing it, so
            // its size and position never change.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(10.dp)
                    .background(if (isUnread) BadgeDefaults.containerColor else Color.White),
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        // A 1dp by 22dp bar separates the mark-as-read area from the open-item area.
        Box(
            modifier = Modifier
                .height(22.dp)
                .width(1.dp)
                .background(tlv_colors_secondary_10),
        )
        // safeClickable is applied before fillMaxWidth and padding, so the whole remaining width,
        // padding included, opens the item.
        Row(
            modifier = Modifier
                .safeClickable(onClick = { onItemClick() })
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 4.dp, top = 16.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // weight(1F, false) lets the description shrink into the space left beside the amount
            // without stretching to fill it. Long text stops at two lines with an ellipsis.
            Text(
                modifier = Modifier.weight(1F, false),
                fontSize = 13.sp,
                text = detail.description,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 2,
            )
            Spacer(modifier = Modifier.width(10.dp))
            // The amount stays on one unwrapped line, so the description is the text that gives up
            // space. Unlike the header, the amount is passed to toStringMoney as is, keeping its
            // sign.
            Text(
                text = toStringMoney(detail.amount, currencyCode),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                softWrap = false,
                maxLines = 1,
            )
        }
    }
}

/**
 * Heading of the positions list.
 */
@Composable
fun PositionDetailListHeader(titleText: String) {
    // The positions list reuses TransactionListHeader, so its heading looks the same as the
    // transaction list heading.
    TransactionListHeader(titleText = titleText)
}

/**
 * One position: its name and its value.
 */
@Composable
fun PositionDetailListItem(
    modifier: Modifier,
    title: String,
    content: String,
) {
    // The caller supplies the modifier, so padding and click handling for a position row come from
    // outside this function.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The title gets the same shrinking weight and two-line ellipsis as a transaction
        // description, which keeps the value on the right.
        Text(
            modifier = Modifier.weight(1F, false),
            text = title,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = content,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            softWrap = false,
            maxLines = 1,
        )
    }
}
