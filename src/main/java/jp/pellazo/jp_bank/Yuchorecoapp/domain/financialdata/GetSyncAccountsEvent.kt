/*
 * Listens for sync-accounts events that carry the IDs of updated manual accounts, and rewrites the
 * matching stored accounts' balances. Events are processed only when the session's pinCode is
 * non-empty. syncManualAccounts turns the IDs into manual accounts, and syncManualAccount works
 * out each balance from the registered amount plus later manual transactions before saving. Any
 * exception thrown during a sync becomes a Failure emission, so the flow keeps running.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.isAfterDay
import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.EventRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualAccount
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class GetSyncAccountsEvent @Inject constructor(
    private val eventRepository: EventRepository,
    private val authRepository: AuthRepository,
    private val financialDataRepository: FinancialDataRepository,
    private val errorRepository: ErrorRepository,
) : () -> Flow<UsecaseResult<Unit>> {

    override operator fun invoke(): Flow<UsecaseResult<Unit>> {
        return eventRepository.getNewSyncAccountsEvent().filter {
            // Events with an empty ID list, or with no session, are dropped and emit no result.
            it.isNotEmpty() && authRepository.session.firstOrNull()?.pinCode?.isNotEmpty == true
        }.map {
            try {
                syncManualAccounts(it)
                UsecaseResult.Success(Unit)
            } catch (throwable: Throwable) {
                UsecaseResult.Failure(errorRepository.getFailureCause(throwable))
            }
        }
    }

    private suspend fun syncManualAccounts(updatedAccountIds: List<String>) {
        val updatedAccounts = if (updatedAccountIds.size == 1) {
            val account = financialDataRepository.getManualAccount(updatedAccountIds.first())
                ?: return
            listOf(account)
        } else {
            val accounts = financialDataRepository.getManualAccounts().firstOrNull() ?: emptyList()
            // IDs that have no matching manual account are skipped without error.
            accounts.filter { updatedAccountIds.contains(it.id) }
        }
        syncManualAccount(updatedAccounts)
    }

    private suspend fun syncManualAccount(updatedAccounts: List<ManualAccount>) {
        val manualTransactions = financialDataRepository.getManualTransactions().firstOrNull() ?: emptyList()

        val currentAccounts = financialDataRepository.getAccounts().firstOrNull() ?: emptyList()
        val newAccounts = mutableListOf<Account>()
        updatedAccounts.forEach { updatedAccount ->
            // Manual transactions after the registration day are added on top of the registered balance
            val transactionSum = manualTransactions.filter {
                // For example, a registered balance of 1000 with later transactions of +200 and
                // -50 gives 1150.
                it.accountId == updatedAccount.id && it.date.isAfterDay(updatedAccount.registrationDate)
            }.sumOf { it.amount }
            // Only accounts already returned by getAccounts are updated, and both balance fields
            // get the same value.
            currentAccounts.find { it.id == updatedAccount.id }?.copy(
                lastAggregatedSuccess = updatedAccount.registrationDate,
                currentBalance = updatedAccount.currentBalance + transactionSum,
                currentBalanceInBase = updatedAccount.currentBalance + transactionSum,
            )?.let {
                newAccounts.add(it)
            }
        }
        // Skips the repository write when no account matched.
        if (newAccounts.isEmpty()) return
        financialDataRepository.updateAccounts(newAccounts)
    }
}
