package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Spacer
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_category_large
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_category_medium
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_category_small
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_20
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_5
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_80

/**
 * Maps a position to a category tint. Indexes 0, 1 and 2 pick large, medium and small. Any other
 * value, including negatives, falls back to the large colour, so callers never get an unmapped
 * colour.
 */
fun getColorIndex(index: Int): Color =  when (index) {
    0 -> tlv_colors_category_large
    1 -> tlv_colors_category_medium
    2 -> tlv_colors_category_small
    else -> tlv_colors_category_large
}

@Composable
fun ByMonthCategoryHeader(viewModel: ByMonthCategoryViewModel) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        HorizontalDivider(color = tlv_colors_secondary_20)
        Spacer(Modifier.height(13.dp))
        // The label keeps a trailing full-width space inside the string. Removing it shifts the
        // centred text slightly.
        Text("本日の支出合計　", color = tlv_colors_secondary_80, fontSize = CustomTheme.dimensions.textExtraSmall, fontWeight = FontWeight.Medium)
        Spacer(Modifier.height(6.dp))
        Row(Modifier.padding(horizontal = CustomTheme.dimensions.paddingHorizontal))  {
            // The amount comes from CurrencyString with the MonthlyExpense type, even though the
            // label above reads as a daily total.
            CurrencyString(viewModel, CurrencyStringType.MonthlyExpense)
        }
        Spacer(Modifier.height(13.dp))
        ButtonsGroup(viewModel)
        Spacer(Modifier.height(18.dp))
        HorizontalDivider(color = tlv_colors_secondary_20)
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
fun ByMonthCategoryFooter() {
    // The footer is a 20dp gap and nothing else. It keeps the last item clear of the screen edge.
    Spacer(modifier = Modifier.height(20.dp))
}

@Composable
fun BlankMessage(isSmallDevice: Boolean) {
    // The non-small variant adds verticalScroll before background and padding, so the rounded
    // background and the padding scroll together with the content. The small-device variant has no
    // scroll, so its text must fit in the space it is given.
    val modifier = if (isSmallDevice)
        Modifier
            .fillMaxWidth()
            .background(tlv_colors_secondary_5, RoundedCornerShape(16.dp))
            .padding(start = 16.dp, top = 23.dp, end = 16.dp, bottom = 24.dp)
    else
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(tlv_colors_secondary_5, RoundedCornerShape(16.dp))
            .padding(start = 16.dp, top = 23.dp, end = 16.dp, bottom = 24.dp)
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so screen readers skip the icon and announce only the two
        // messages below it.
        Icon(painter = painterResource(id = R.drawable.ic_info), contentDescription = null, tint = tlv_colors_primary_100)
        Spacer(Modifier.height(11.dp))
        Text("支出はありません。", fontSize = 15.sp, fontWeight = FontWeight.Bold, color = tlv_colors_secondary_110)
        Spacer(Modifier.height(8.dp))
        Text("支出が発生した場合は、こちらで確認することができます。", fontSize = 13.sp, color = tlv_colors_secondary_80, textAlign = TextAlign.Center)
    }
}
