/*
 * Saves the first message's id as text through the view model, then clears the caller's list,
 * which must not be empty.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.MaintenanceMessage

internal fun storeMaintenanceMessageId(
    homeViewModel: HomeViewModel,
    messages: MutableList<MaintenanceMessage>,
) {
    homeViewModel.storeRemoteConfigMaintenanceMessageId(messages[0].id.toString())
    messages.clear()
}
