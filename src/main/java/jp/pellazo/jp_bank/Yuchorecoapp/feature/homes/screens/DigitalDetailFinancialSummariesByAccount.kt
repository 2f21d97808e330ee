/*
 * Reads the financial summaries by account field out of a details screen state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal object DigitalDetailFinancialSummariesByAccount {
    operator fun invoke(
        state: DigitalMoneyDetailsViewModel.State,
    ) = state.financialSummariesByAccount
}
