/*
 * Save handler: it asks the view model to save, then sends at most one analytics event, because
 * the two checks need opposite values of isCreation.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.State

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics

import kotlin.jvm.internal.Ref

class SaveManualTransactionAction(
    private val manualTransactionViewModel: ManualTransactionCreateViewModel,
    private val isCreation: Boolean,
    private val isChangeCheckOff: Ref.BooleanRef,
    private val shouldRepeatState: State<Boolean>
) : () -> Unit {
    override fun invoke() {
        manualTransactionViewModel.save(true)
        // 定期、不定期に応じてイベント送信
        if (isCreation && !shouldRepeatState.value) {
            // A new entry that is not set to repeat sends the entry-save event, and a repeating
            // new entry sends nothing.
            sendAnalytics(FireBaseEvent.TapManualTransactionEntrySave)
        }

        // An edit sends the change-save event unless isChangeCheckOff is true, and
        // ShouldRepeatChangedAction sets that flag to true whenever repeat is turned off.
        if (!isCreation && !isChangeCheckOff.element) {
            sendAnalytics(FireBaseEvent.TapManualTransactionChangeSave)
        }
    }
}
