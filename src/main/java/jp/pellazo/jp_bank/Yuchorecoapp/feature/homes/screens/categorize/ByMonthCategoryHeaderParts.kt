/*
 * Pieces of the compact by-month category header: a fixed set of dimensions, the selected month's
 * expense total and a month/year toggle. Both composables read ByMonthCategoryViewModel state with
 * collectAsState, so they recompose when the summaries, page or mode change; the toggle writes
 * back through setSelectedMonthOrYear.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.mvrx.compose.collectAsState
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_80
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toStringMoney
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear

/**
 * The sizes the compact by-month header (ByMonthCategoryHeader(viewModel)) is laid out with.
 */
object CustomTheme {
    val dimensions = Dimensions()

    class Dimensions(
        val textExtraSmall: TextUnit = 12.sp,
        val paddingHorizontal: Dp = 20.dp,
    )
}

/** The amount a CurrencyString shows. */
enum class CurrencyStringType {
    MonthlyExpense,
}

/**
 * The expense total of the selected month, as money with its minus sign.
 */
@Composable
fun CurrencyString(viewModel: ByMonthCategoryViewModel, type: CurrencyStringType) {
    val summaries by viewModel.collectAsState(ByMonthCategoryViewModel.State::financialSummariesByMonth)
    val selectedPage by viewModel.collectAsState(ByMonthCategoryViewModel.State::selectedPage)
    // The selected page indexes the monthly summaries; a page outside the list (for example page 3
    // with two summaries) shows 0.0.
    val amount = when (type) {
        CurrencyStringType.MonthlyExpense -> summaries.getOrNull(selectedPage)?.outcome ?: 0.0
    }
    // The minus sign is asked for only on a non-zero amount, so an empty month shows a plain zero.
    Text(
        text = amount.toStringMoney(withMinus = amount != 0.0),
        color = tlv_colors_secondary_110,
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * The month / year switch of the header.
 */
@Composable
fun ButtonsGroup(viewModel: ByMonthCategoryViewModel) {
    val selected by viewModel.collectAsState(ByMonthCategoryViewModel.State::selectMonthOrYear)
    Row(horizontalArrangement = Arrangement.Center) {
        // One button per ByMonthOrYear entry in declaration order; each sends the entry's id, not
        // the entry itself.
        ByMonthOrYear.values().forEach { item ->
            TextButton(onClick = { viewModel.setSelectedMonthOrYear(item.id) }) {
                Text(
                    text = item.text,
                    color = if ((selected ?: ByMonthOrYear.ByMonth) == item) tlv_colors_primary_100 else tlv_colors_secondary_80,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
