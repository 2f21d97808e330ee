/*
 * Passes each value emitted by the view model's financial summaries to a
 * CreditCardFinancialSummariesCollector built around that same view model.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class FinancialSummariesLoader(
    private val viewModel : CreditCardDetailsViewModel
) {
    suspend operator fun invoke() {
        viewModel
            .getFinancialSummaries()
            .collect(CreditCardFinancialSummariesCollector(viewModel))
    }
}
