/*
 * Selects the account financial data list from the asset details state and returns null unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.AssetDetailsViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account

object ByAssetBalanceScreenPageAccountsAssetBalanceData : (AssetDetailsViewModel.State) -> List<Account>? {
override fun invoke(state: AssetDetailsViewModel.State): List<Account>? {
return state.accountsFinancialData
}
}
