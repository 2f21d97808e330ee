/*
 * Collects the view model's account flow into AccountsCollector, suspending while collection runs.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

private class FetchAccountsFinancialDataBlock(private val model: BankDetailsViewModel) {
    suspend operator fun invoke() =
        model.getAccounts().collect(AccountsCollector(model))
}
