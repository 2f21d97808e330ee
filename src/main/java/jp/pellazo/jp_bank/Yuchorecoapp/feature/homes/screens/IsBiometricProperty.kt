/*
 * Reads the biometric flag from a session state wherever a (SessionViewModel.State) -> Boolean
 * selector is expected.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

internal object IsBiometricProperty : (SessionViewModel.State) -> Boolean {
    override fun invoke(state: SessionViewModel.State): Boolean {
        return state.isBiometric
    }
}
