/*
 * Click handler for a tapped financial summary. It opens the manual transaction create route with
 * that summary's transaction id and the account id, then logs an analytics tap event.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.navigation.NavController
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary

/**
 * The account id is fixed when the handler is built, so one instance serves every transaction
 * passed to it.
 */
internal class ManualTransactionCreateNavigation(
    private val navController: NavController,
    private val accountId: String,
) : (FinancialSummary) -> Unit {
    override fun invoke(transaction: FinancialSummary) {
        navController.navigate(
            HomeRoute.ManualTransactionCreate,
            HomeRoute.ManualTransactionCreate.Arg(transaction.transactionId, accountId)
        )
        // Runs after the navigate call, so each invocation both navigates and logs one event.
        sendAnalytics(FireBaseEvent.TapManualAccountDetailTransactionChange)
    }
}
