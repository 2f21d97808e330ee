/*
 * Builds settings-screen pieces in Jetpack Compose: a bordered, titled section card; a tappable
 * row with a leading icon and a trailing chevron; and a labelled toggle row. The section's content
 * lambda runs in its ColumnScope, so any rows passed to it stack beneath the title. All text comes
 * from string resources, and all colours come from the shared theme. The toggle keeps no state of
 * its own: the caller supplies its checked value and receives changes through onChange.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_10
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_20
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.safeClickable

@Composable
fun SettingSection(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    content: @Composable ColumnScope.() -> Unit
) {
    // The padding comes after the border, so the border spans the full width while the title and
    // rows are inset only at the start. There is no end padding, so each row supplies its own
    // right-hand gap of 10dp.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(
                width = 1.dp,
                color = tlv_colors_secondary_10,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(start = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = title),
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            color = tlv_colors_secondary_110,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        // Called after the title, so caller rows render below it in the same column.
        content()
    }
}

/**
 * Every parameter has a default, so SettingItem() with no arguments shows the mail icon and that
 * string with a click that does nothing.
 */
@Composable
fun SettingItem(
    onClick: () -> Unit = {},
    @DrawableRes image: Int = R.drawable.ic_mail,
    @StringRes title: Int = R.string.settings_199__4_0_0__3_button
) {
    // The fixed 56dp height keeps every row the same size whatever the title length, and the whole
    // row is the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .safeClickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(id = image),
            contentDescription = null,
            modifier = Modifier.width(22.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(id = title),
            color = tlv_colors_secondary_110,
            fontSize = 15.sp
        )
        // This weighted spacer takes all leftover width, pushing the chevron to the right edge
        // whatever the title length.
        Spacer(Modifier.weight(1f))
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.width(22.dp)
        )
        // This matches the 10dp end padding on SettingSwitchItem's switch, so chevrons and
        // switches line up in one section.
        Spacer(Modifier.width(10.dp))
    }
}

@Composable
fun SettingSwitchItem(
    checked: Boolean,
    @StringRes title: Int,
    @DrawableRes icon: Int? = null,
    onChange: (Boolean) -> Unit,
) {
    // The switch value is shown exactly as passed, so onChange must update the caller's state or
    // the switch will not move.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // With no icon, nothing is drawn here and the title's start padding below drops to 0dp, so
        // the text sits flush with the section inset.
        if (icon != null) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(22.dp, 18.dp)
            )
        }
        // This inner row fills the width left after the icon, and SpaceBetween puts the title at
        // its start and the switch at its end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // weight(1f, fill = false) lets a long title shrink so the switch keeps its room, but
            // a short title does not stretch. Long titles wrap to two lines, then end with an
            // ellipsis.
            Text(
                text = stringResource(id = title),
                modifier = Modifier
                    .padding(
                        start = if (icon == null) 0.dp else 8.dp,
                        end = 8.dp
                    )
                    .weight(1f, fill = false),
                color = tlv_colors_secondary_110,
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 2,
            )
            // Compose passes the requested new value to onChange, for example true when an
            // unchecked switch is tapped.
            Switch(
                checked = checked,
                onCheckedChange = onChange,
                modifier = Modifier.padding(end = 10.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = tlv_colors_white,
                    checkedTrackColor = tlv_colors_primary_100,
                    uncheckedThumbColor = tlv_colors_secondary_110,
                    uncheckedTrackColor = tlv_colors_secondary_20,
                    uncheckedBorderColor = tlv_colors_secondary_110,
                )
            )
        }
    }
}
