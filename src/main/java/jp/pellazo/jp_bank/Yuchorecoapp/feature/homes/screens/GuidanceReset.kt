package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.SecurityCashDetailsViewModel.State

// Clears the guidance shown on the screen
internal object GuidanceReset : (State) -> State {
    /**
     * Every other field is kept as it was.
     */
    override fun invoke(state: State): State = state.copy(guidance = null)
}
