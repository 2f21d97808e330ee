/*
 * Reducer that stores the given hand scroll position in State as is, with no clamping, while copy
 * keeps the other fields.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

/**
 * 移動距離変化
 *
 * @property handScrollPosition 移動距離
 */
data class HandScrollPositionChange(private val handScrollPosition: Float) : (BankDetailsViewModel.State) -> BankDetailsViewModel.State {
    override fun invoke(state: BankDetailsViewModel.State): BankDetailsViewModel.State {
        return state.copy(
            handScrollPosition = handScrollPosition
        )
    }
}
