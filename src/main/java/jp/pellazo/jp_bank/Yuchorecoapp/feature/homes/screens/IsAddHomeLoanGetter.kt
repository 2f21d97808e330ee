/*
 * Stateless selector that reads the isAddHomeLoan flag from a SessionViewModel state snapshot.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

private object IsAddHomeLoanGetter : (SessionViewModel.State) -> Boolean {
    override fun invoke(it: SessionViewModel.State) = it.isAddHomeLoan
}
