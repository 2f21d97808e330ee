/*
 * Reads the per-account financial data list out of the bank details screen state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal object AccountDetailsSelector : (BankDetailsViewModel.State) -> List<*> {
    override fun invoke(it: BankDetailsViewModel.State): List<*> =
        it.accountsFinancialData
}
