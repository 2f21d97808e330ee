/*
 * Forwards each Boolean it receives unchanged to storeAddHomeLoan on the held SessionViewModel,
 * adding no logic.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

private class StoreAddHomeLoanAction(private val sessionViewModel: SessionViewModel) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        sessionViewModel.storeAddHomeLoan(it)
    }
}
