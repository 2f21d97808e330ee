/*
 * Returns the state's financialSummariesByAccount list unchanged, typed as a list of unknown
 * elements.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal object FinancialSummariesByAccountSelector :
    (BankDetailsViewModel.State) -> List<*> {
    override fun invoke(it: BankDetailsViewModel.State): List<*> =
        it.financialSummariesByAccount
}
