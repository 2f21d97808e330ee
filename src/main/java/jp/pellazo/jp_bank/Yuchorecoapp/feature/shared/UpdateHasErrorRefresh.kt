/*
 * Sets hasErrorRefresh to true when any RefreshesLast entries are passed and to false for an empty
 * list.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesLast

internal fun SessionViewModel.updateHasErrorRefresh(refreshes: List<RefreshesLast>) {
    if (refreshes.isNotEmpty()) {
        setHasErrorRefresh(true)
    } else {
        setHasErrorRefresh(false)
    }
}
