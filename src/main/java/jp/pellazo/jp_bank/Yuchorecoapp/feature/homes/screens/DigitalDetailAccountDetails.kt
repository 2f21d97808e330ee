/*
 * Reads the accounts financial data field out of a details screen state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal object DigitalDetailAccountDetails {
    operator fun invoke(
        state: DigitalMoneyDetailsViewModel.State,
    ) = state.accountsFinancialData
}
