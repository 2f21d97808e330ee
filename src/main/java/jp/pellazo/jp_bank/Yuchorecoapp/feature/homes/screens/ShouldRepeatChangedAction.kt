/*
 * Repeat-toggle handler: it writes !shouldRepeat into a Ref that SaveManualTransactionAction
 * reads, then passes shouldRepeat to the view model.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.Ref

class ShouldRepeatChangedAction(
    private val isChangeCheckOff: Ref.BooleanRef,
    private val manualTransactionViewModel: ManualTransactionCreateViewModel
) : (Boolean) -> Unit {
    override fun invoke(shouldRepeat: Boolean) {
        isChangeCheckOff.element = !shouldRepeat
        manualTransactionViewModel.setShouldRepeat(shouldRepeat)
    }
}
