/*
 * Reducer that writes the Async result of storing notification state into storeNotification and
 * leaves every other field unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import com.airbnb.mvrx.Async
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.HomeViewModel.State

internal val storeNotificationUpdate: (State, Async<Boolean>) -> State =
    { state, storeResult ->
        state.copy(storeNotification = storeResult)
    }
