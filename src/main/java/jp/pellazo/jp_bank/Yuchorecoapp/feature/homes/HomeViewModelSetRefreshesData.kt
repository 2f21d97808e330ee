/*
 * Curried State reducer that copies the State with the refreshes list replaced; a null list is
 * stored as is, which clears it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.HomeViewModel.State
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups

internal val refreshesDataState: (List<RefreshesAccountGroups>?) -> State.() -> State =
    { refreshes ->
        { copy(refreshes = refreshes) }
    }
