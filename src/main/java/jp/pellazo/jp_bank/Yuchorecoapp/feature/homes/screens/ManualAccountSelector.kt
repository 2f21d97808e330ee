/*
 * Selector function object that returns the nullable account held in the manual transaction detail
 * state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account

internal object ManualAccountSelector : (ManualTransactionDetailViewModel.State) -> Account? {
    override fun invoke(state: ManualTransactionDetailViewModel.State): Account? = state.account
}
