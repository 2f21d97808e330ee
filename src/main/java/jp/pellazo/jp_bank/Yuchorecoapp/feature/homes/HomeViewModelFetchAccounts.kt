/*
 * Reducer built from an already fetched account list; it stores that list, wrapped as a Success,
 * in the home state's accounts field.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import com.airbnb.mvrx.Success
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account

internal class HomeViewModelFetchAccounts(private val accounts: List<Account>) : Function1<HomeViewModel.State, HomeViewModel.State> {
    override operator fun invoke(state: HomeViewModel.State): HomeViewModel.State {
        return state.copy(
            accounts = Success(accounts)
        )
    }
}
