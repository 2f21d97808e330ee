/*
 * Reducer that replaces refreshesAccountGroups with the given list as one whole value, so an empty
 * list clears the groups rather than merging.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups

/**
 * 更新明细请求
 *
 * @property refreshes 更新明细
 */
data class RefreshesDataChange(private val refreshes: List<RefreshesAccountGroups>
) : (BankDetailsViewModel.State) -> BankDetailsViewModel.State {
    override fun invoke(state: BankDetailsViewModel.State): BankDetailsViewModel.State {

        return state.copy(
            refreshesAccountGroups = refreshes
        )
    }
}
