/*
 * Callback that navigates to the transaction route and passes the bound summary's transactionId as
 * the route argument.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.navigation.NavController
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary

internal class SearchDetailListOpenTransaction(
    private val navController: NavController,
    private val filteredCountry: FinancialSummary
) : () -> Unit {
    override fun invoke() {
        // transactionId is read from the summary captured at construction each time the callback
        // runs, not when the callback is built.
        navController.navigate(HomeRoute.Transaction, HomeRoute.Transaction.Arg(filteredCountry.transactionId))
    }
}
