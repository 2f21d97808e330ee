/*
 * Stateless reducer that resets shouldNeverShowGuidance to null; as a data object, one shared
 * instance serves every use.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

/**
 * ガイダンス表示状態クリア
 *
 */
data object ShouldNeverShowGuidanceCleared : (BankDetailsViewModel.State) -> BankDetailsViewModel.State {
    override fun invoke(state: BankDetailsViewModel.State): BankDetailsViewModel.State {
        return state.copy(
            shouldNeverShowGuidance = null
        )
    }
}
