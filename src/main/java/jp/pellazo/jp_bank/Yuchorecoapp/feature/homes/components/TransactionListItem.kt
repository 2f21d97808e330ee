/*
 * Compose pieces for a categorized transaction list: a bold title header over a faint divider, and
 * an item row showing an optional badged icon, title, rounded percentage, amount and chevron, with
 * an optional colored bar below. In the item, only the row with the texts and chevron responds to
 * taps. Two ProgressLine overloads draw a rounded 4dp bar, one at a fixed Dp length and one as a
 * share of the available width.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.BadgedIcon
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.safeClickable
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting
import kotlin.math.roundToInt

@Composable
fun TransactionListHeader(modifier: Modifier = Modifier, titleText: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            // The caller's modifier applies only to this inner row around the title, not to the
            // whole header, so padding passed in does not move the divider.
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = titleText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            // The divider uses onSurface at 10% alpha, so it follows the theme's light or dark
            // colors.
            Divider(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f))
        }
    }
}

/**
 * lineVal is a bar length in dp, not a percentage. A null icon id drops only the icon; the 8dp
 * spacer after it stays, so the texts keep the same indent.
 */
@Composable
fun TransactionListItem(
    modifier: Modifier,
    iconResourceId: Int?,
    transactionTitle: String?,
    categoryPercent: Float?,
    bankOutVal: String,
    lineVal: Int = 150,
    isCategory: Boolean = true,
    lineColor: Color = Color.Gray,
    isUnread: Boolean,
    unreadSetting: UnreadSetting,
    onItemClick: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Row(modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start) {
                iconResourceId?.let {
                    BadgedIcon(
                        painterResource(id = it),
                        unreadSetting.with(isUnread),
                        modifier = Modifier.size(22.dp),
                        tint = lineColor
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                Column(horizontalAlignment = Alignment.Start) {
                    // Only this row gets the click handler, so taps on the icon or on the bar
                    // below it do not call onItemClick.
                    Row(
                        modifier = Modifier
                            .safeClickable(onClick = { onItemClick() })
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        transactionTitle?.let {
                            CategoryText(it)
                        }
                        categoryPercent?.let {
                            // Percentage rounded to one decimal place
                            val roundToInt = (it * 10.0).roundToInt() / 10.0
                            // The value is a Double, so it always prints a decimal: 12.345 becomes
                            // 123.45, rounds to 123, then 12.3, shown as " (12.3%)". 100f shows as
                            // " (100.0%)".
                            CategoryText(" ($roundToInt%)")
                        }
                        // The weighted spacer takes the leftover width of this full-width row,
                        // pushing the amount and chevron to the right edge.
                        Spacer(modifier = Modifier.weight(1f))
                        CategoryText(bankOutVal)
                        Image(
                            painter = painterResource(id = R.drawable.ic_chevron_right),
                            contentDescription = null,
                            modifier = Modifier.width(22.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    // The bar is drawn only for a positive length in category mode. With the
                    // default of 150 it is 150dp long whatever the screen width.
                    if (lineVal > 0 && isCategory) {
                        ProgressLine(lineVal.dp, lineColor)
                    }
                }
            }
        }
    }
}

/**
 * Every text in the item row uses this style, so its 18dp top and 14dp bottom padding set the
 * row's height.
 */
@Composable
fun CategoryText(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .padding(
                top = 18.dp,
                bottom = 14.dp
            ),
        color = tlv_colors_secondary_110,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
fun ProgressLine(width: Dp, color: Color) {
    Canvas(modifier = Modifier.size(width, 4.dp)) {
        // Inside the draw scope, width is re-read in pixels from the canvas size, hiding the Dp
        // parameter.
        val width = size.width
        val height = size.height
        val centerY = height / 2
        drawLine(
            color = color,
            start = Offset(0f, centerY),
            end = Offset(width, centerY),
            strokeWidth = height,
            cap = StrokeCap.Round
        )
    }
}

@Composable
fun ProgressLine(percentage: Float, color: Color) {
    // The canvas fills the width less 20dp at the end, so a 100% bar stops 20dp short of the right
    // edge.
    Canvas(modifier = Modifier.fillMaxWidth()
        .padding(end = 20.dp)
        .height(4.dp)) {
        val width = size.width
        val height = size.height
        val progressEnd = width * (percentage / 100f)
        val centerY = height / 2

        drawLine(
            color = color,
            start = Offset(0f, centerY),
            end = Offset(progressEnd, centerY),
            strokeWidth = height,
            cap = StrokeCap.Round
        )
    }
}

@Preview
@Composable
private fun TransactionListHeaderPreview() {
    TransactionListHeader(titleText = "資産保有")
}

@Preview
@Composable
private fun TransactionListItemPreview() {
    // This sample shows " (100.0%)" after the title and a 120dp gray bar under the row.
    TransactionListItem(modifier = Modifier.fillMaxWidth(),
        iconResourceId = R.drawable.ic_holiday_leisure,
        transactionTitle = "abc",
        categoryPercent = 100f,
        bankOutVal = "78000.0",
        lineVal = 120,
        lineColor = Color.Gray,
        isUnread = false,
        unreadSetting = UnreadSetting.SHOW_AND_MANUAL_READ,
        onItemClick = {})
}
