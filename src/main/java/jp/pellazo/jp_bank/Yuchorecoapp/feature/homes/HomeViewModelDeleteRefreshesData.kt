/*
 * Collects the accountGroups value of each refresh in the given state and passes that list to the
 * view model's delete use case, returning its Boolean.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

internal class HomeViewModelDeleteRefreshesData(private val state: HomeViewModel.State, private val model: HomeViewModel) {
    suspend operator fun invoke(): Boolean {
         val accountGroups = mutableListOf<Int>()
         // A null refreshes list leaves accountGroups empty, and the delete call still runs with
         // no groups.
         state.refreshes?.map { accountGroups.add(it.accountGroups) }
        return model.deleteRefreshesAccountGroups.invoke(accountGroups)
    }
}
