/*
 * Reducer that copies the Async store result into storeMaintenanceMessageId; any Async value,
 * including Loading or Fail, is stored unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import com.airbnb.mvrx.Async
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.HomeViewModel.State

internal val storeRemoteConfigMaintenanceMessageIdUpdate: (State, Async<Boolean>) -> State =
    { state, storeResult ->
        state.copy(storeMaintenanceMessageId = storeResult)
    }
