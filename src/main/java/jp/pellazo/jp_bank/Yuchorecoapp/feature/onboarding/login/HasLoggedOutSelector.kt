/*
 * Reads the hasLoggedOut flag from the shared SessionViewModel state, not from the login state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.login

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

internal object HasLoggedOutSelector : (SessionViewModel.State) -> Boolean {
    override fun invoke(p1: SessionViewModel.State) = p1.hasLoggedOut
}
