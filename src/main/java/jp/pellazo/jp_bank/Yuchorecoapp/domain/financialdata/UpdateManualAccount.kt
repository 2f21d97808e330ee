/*
 * Use case invoked with a Param. It reads the manual account through FinancialDataRepository,
 * writes a changed copy back, renames the matching account row and then emits the sync event. Any
 * exception along the way becomes a UsecaseResult.Failure built by ErrorRepository, so callers
 * always receive a result.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import java.time.ZonedDateTime
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.EventRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.error.GenericError
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

/**
 * Stores a manual account's new balance, name and registration date, renames its account row and
 * emits the sync event that recomputes the account's balance from its manual transactions.
 */
class UpdateManualAccount @Inject constructor(
    private val repository: FinancialDataRepository,
    private val errorRepository: ErrorRepository,
    private val eventRepository: EventRepository,
) : suspend (UpdateManualAccount.Param) -> UsecaseResult<Unit> {

    data class Param(
        val accountId: String?,
        val balance: Double,
        val name: String,
        val registrationDate: ZonedDateTime
    )

    override suspend operator fun invoke(param: Param): UsecaseResult<Unit> =
        try {
            /**
             * A null accountId, or an id with no stored manual account, returns GenericError
             * before anything is written.
             */
            val manualAccount = param.accountId?.let { repository.getManualAccount(it) }
                ?: return UsecaseResult.Failure(GenericError)
            /**
             * The new balance fills both currentBalance and currentBalanceInBase. For example, a
             * balance of 50000.0 is stored as 50000.0 in both fields.
             */
            repository.updateManualAccounts(
                listOf(
                    manualAccount.copy(
                        currentBalance = param.balance,
                        currentBalanceInBase = param.balance,
                        institutionAccountName = param.name,
                        registrationDate = param.registrationDate
                    )
                )
            )
            /**
             * If no account row is stored for the id, the rename is skipped and the use case does
             * not fail.
             */
            repository.getAccount(manualAccount.id)?.let {
                repository.updateAccounts(listOf(it.copy(institutionAccountName = param.name)))
            }
            /**
             * Emitted last, after both writes, so the sync reads the updated values.
             */
            eventRepository.emitSyncAccountsEvent(listOf(manualAccount.id))
            UsecaseResult.Success(Unit)
        } catch (throwable: Throwable) {
            UsecaseResult.Failure(errorRepository.getFailureCause(throwable))
        }
}
