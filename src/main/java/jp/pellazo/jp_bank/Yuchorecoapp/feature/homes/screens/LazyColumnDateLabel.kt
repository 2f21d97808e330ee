/*
 * Renders the date header for a group of notifications. It takes the first message's date and
 * shows it as year, month and day with the Japanese 年月日 suffixes, in a bold full-width label.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.ZonedDateTime
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationMessage

@Composable
    fun NotificationDateLabel(
        type: String,
        models: List<NotificationMessage>
    ) {
        // オフセットなしの日時は日本時間 (+09:00) として解釈する
        val date = runCatching {
            // models must not be empty, because indexing element 0 of an empty list throws.
            ZonedDateTime.parse(models[0].date)
        }.getOrElse {
            // Only reached when the string has no zone offset. If this second parse also fails,
            // the exception propagates out of the composable, since getOrElse does not catch it.
            ZonedDateTime.parse(
                models[0].date + "+09:00"
            )
        }

        Spacer(modifier = Modifier.size(5.5.dp))
        // padding comes before background, so the white fill covers only the inner area and not
        // the 20dp start or 12dp bottom padding.
        Text(
            text = date?.let { "${it.year}年${it.monthValue}月${it.dayOfMonth}日" }
                ?: type,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, bottom = 12.dp)
                .background(Color.White),
            color = tlv_colors_secondary_110,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }
