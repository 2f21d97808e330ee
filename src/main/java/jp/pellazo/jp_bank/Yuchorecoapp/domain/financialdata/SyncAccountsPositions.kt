/*
 * Forwards an account-position sync to the repository, unpacking Param into the stale-sync flag
 * and the group ids.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository

class SyncAccountsPositions @Inject constructor(
    private val repository: FinancialDataRepository,
) : suspend (SyncAccountsPositions.Param) -> Unit {
    override suspend operator fun invoke(params: Param) {
        repository.syncAccountsPositions(params.isSyncFromStale, params.groupsToSync)
    }

    /**
     * By default it syncs from stale and covers the single group id 0L.
     */
    data class Param(
        val isSyncFromStale: Boolean = true,
        val groupsToSync: List<Long> = listOf(0L),
    )
}
