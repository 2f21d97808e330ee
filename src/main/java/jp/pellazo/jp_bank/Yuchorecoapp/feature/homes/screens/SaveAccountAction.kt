/*
 * Save callback that asks the view model to save, clears the session's manual-change flag, then
 * logs an analytics event chosen by isCreation.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

internal class SaveAccountAction(
    private val manualAccountDetailViewModel: ManualAccountDetailViewModel,
    private val sessionViewModel: SessionViewModel,
    private val isCreation: Boolean
) : Function0<Unit> {
    override fun invoke() {
        manualAccountDetailViewModel.saveAccount()
        // saveAccount returns no result, so this flag is cleared whether or not the save succeeds.
        sessionViewModel.setManualChanged(false)
        sendAnalytics(
            if (isCreation) {
                FireBaseEvent.TapManualAccountEntrySave
            } else {
                FireBaseEvent.TapManualAccountChangeSave
            }
        )
    }
}
