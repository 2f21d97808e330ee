/*
 * Connects the point details view model's getFinancialSummaries flow to a
 * PointFinancialSummariesCollector for the same view model. Because invoke is a suspend operator,
 * the object is called like a suspend function.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

class PointFinancialSummariesLoader(private val viewModel: PointDetailsViewModel) {
    suspend operator fun invoke() {
        // This suspends until the flow completes, and each emitted list is passed to the view
        // model in turn.
        viewModel.getFinancialSummaries()
            .collect(PointFinancialSummariesCollector(viewModel))
    }
}
