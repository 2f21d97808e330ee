/*
 * Reads the financial summary list field out of a details screen state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal object DigitalDetailFinancialSummaryList {
    operator fun invoke(
        state: DigitalMoneyDetailsViewModel.State,
    ) = state.financialSummaryList
}
