/*
 * Draws one row of a dated list: the day of the month, a dot showing unread state, a thin divider,
 * then the description and the formatted amount. One Boolean from
 * unreadSetting.with(detail.isUnread) drives both the dot colour and whether the date-and-dot area
 * can be tapped. A tap there calls onUnreadClick and nothing else, so the caller owns any state
 * change. The right-hand section shrinks the description so the amount stays on one line at the
 * row's end.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toStringMoney
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

/**
 * The date and amount come from detail, and the unread flag comes from
 * unreadSetting.with(detail.isUnread).
 */
@Composable
fun PointsDetailListItem(
    detail: FinancialSummary,
    unreadSetting: UnreadSetting,
    onUnreadClick: () -> Unit,
) {
    // Only the end has padding (8dp), so the date sits flush with the start edge of the parent.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Computed once so the tap target and the dot colour always agree for the same row.
        val isUnread = unreadSetting.with(detail.isUnread)
        // Padding comes after clickable, so the 16dp above and below is inside the touch area.
        // When the row is read, taps do nothing.
        Row(
            modifier = Modifier
                .clickable(enabled = isUnread) { onUnreadClick() }
                .padding(top = 16.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The fixed 32dp width keeps the dot and divider aligned across rows, whether the day
            // is "5日" or "25日".
            Text(
                modifier = Modifier
                    .width(32.dp),
                text = "${detail.date.dayOfMonth}日",
                fontSize = 14.sp,
                color = tlv_colors_secondary_80,
            )
            Spacer(modifier = Modifier.width(6.dp))
            // A read row still draws the 10dp circle in white instead of dropping it, so the
            // divider does not shift between read and unread rows.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(10.dp)
                    .background(
                        if (isUnread)
                            BadgeDefaults.containerColor
                        else
                            Color.White
                    ),
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        // A 1dp wide, 22dp tall vertical rule between the date area and the details.
        Box(
            modifier = Modifier
                .height(22.dp)
                .width(1.dp)
                .background(tlv_colors_secondary_10),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {

            // weight(1F, false) lets the description take at most the space the amount leaves free
            // without being stretched. Long text ellipsizes after two lines.
            Text(
                modifier = Modifier
                    .weight(1F, false),
                fontSize = 13.sp,
                text = detail.description,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 2,
            )
            Spacer(modifier = Modifier.width(10.dp))
            // It never wraps, so the description is the part that shrinks when space is tight.
            Text(
                text = toStringMoney(detail.amount, null),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                softWrap = false,
                maxLines = 1,
            )
        }

    }
}
