/*
 * Reducer that sets State's isUpdate flag to the given value and keeps every other field through
 * copy.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

/**
 * 更新标志变化
 *
 * @property isUpdate 是否更新
 */
data class IsUpdateChange(private val isUpdate: Boolean) : (BankDetailsViewModel.State) -> BankDetailsViewModel.State {
    override fun invoke(state: BankDetailsViewModel.State): BankDetailsViewModel.State {
        return state.copy(
            isUpdate = isUpdate
        )
    }
}
