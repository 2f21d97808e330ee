/*
 * Reducer built from transactions already grouped by period; it puts them into transactionList as
 * a Success, replacing any loading or failed value there.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import com.airbnb.mvrx.Success
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.TransactionListByPeriod

internal class HomeViewModelFetchTransaction(private val transactions: List<TransactionListByPeriod>) : Function1<HomeViewModel.State, HomeViewModel.State> {
    override operator fun invoke(state: HomeViewModel.State): HomeViewModel.State {
        return state.copy(
            transactionList = Success(transactions)
        )
    }
}
