/*
 * Fetches account and position data from the financial API, saves it locally, and on a stale sync
 * deletes local accounts absent from the response.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountTypeGroup
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

internal suspend fun FinancialDataRepositoryManager.performSyncAccountsPositions(
    isSyncFromStale: Boolean,
    groupsToSync: List<Long>
) {
    // A stale sync fetches everything; otherwise only the listed groups are fetched, and an empty
    // list yields null so the function returns without touching the database.
    val dto = when (isSyncFromStale) {
        true -> {
            financialDataApi.getAllAccountsPositionsAll()
        }
        false -> {
            if (groupsToSync.isEmpty().not()) {
                financialDataApi.getAccountsPositions(groupsToSync)
            } else {
                null
            }
        }
    } ?: return


    localDb.insertAccounts(dto.data.map { it.toEntity() })
    localDb.insertPositions(dto.included.map { it.toEntity() })

    if (isSyncFromStale) {
        Timber.d("localDb.getAccounts()", "isSyncFromStale")

        // if data from API do NOT contain stale account, then delete it.
        val newAccounts = dto.data.map { it.toEntity() }
        // Accounts were just inserted, so this list includes them; if the flow emits nothing,
        // nothing is deleted.
        val accounts = localDb.getAccounts().firstOrNull()?.map { it.toModel() } ?: return
        val ids = newAccounts.map { it.id }
        val accountsToDelete =
            accounts
                .filter { ids.contains(it.id).not() && it.typeGroup != AccountTypeGroup.Other }
        deleteFinancialDataOf(accountsToDelete.map { it.id })
    }
}
