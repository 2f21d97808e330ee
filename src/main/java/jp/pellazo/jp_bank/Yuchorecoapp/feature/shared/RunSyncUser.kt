/*
 * Invokes the given SyncUser once, suspending the caller until that call returns.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser

internal suspend fun runSyncUser(syncUser: SyncUser) {
    syncUser()
}
