/*
 * Reducer that marks terms confirmation as required and stores the current terms.
 * ConfirmedTermsUpdateCheck applies it when the user's confirmed version is older.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.TermsOfService

internal class ConfirmedTermsOutdatedState(
    private val currentVersion: TermsOfService
) : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State): SessionViewModel.State {
        return state.copy(
                shouldConfirmTermsOfService = true,
                currentTermsOfVersion = currentVersion
        )
    }
}
