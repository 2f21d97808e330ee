package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.Composable
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account

/**
 * The single page of the securities position header pager.
 */
@Composable
private fun HorizontalPagerContent(
    account: Account,
    totalValue: Double,
) {
    SecuritiesPositionHeader(account, totalValue)
}
