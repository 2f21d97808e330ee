/*
 * Returns the view model state's financialSummariesByAccount as an untyped list, which may be
 * null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal object SecuritiesCashDetailFinancialSummaries {
    fun get(state: SecurityCashDetailsViewModel.State): List<*>? {
        return state.financialSummariesByAccount
    }
}
