/*
 * Registers an account the user enters by hand. It looks up the current user and generates one
 * random id. It then writes two records that share that id: a ManualAccount holding the entered
 * balance, name and date, and an Account row typed as manual input. Both inserts run inside one
 * try, so any throwable becomes a Failure built by errorRepository.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import java.time.ZonedDateTime
import java.util.UUID
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.zonedDataTimeNow
import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.error.GenericError
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountDetailType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountSubType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountTypeGroup
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualAccount
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

/**
 * Implements a suspend function type, so callers run it as createManualAccount(param) through
 * invoke.
 */
class CreateManualAccount @Inject constructor(
    private val repository: FinancialDataRepository,
    private val userRepository: UserRepository,
    private val errorRepository: ErrorRepository
) : suspend (CreateManualAccount.Param) -> UsecaseResult<Unit> {

    data class Param(
        val balance: Double,
        val name: String,
        val registrationDate: ZonedDateTime
    )

    override suspend operator fun invoke(param: Param): UsecaseResult<Unit> =
        try {
            /**
             * With no stored user, the early return yields Failure(GenericError) before any id is
             * made or any record is written.
             */
            val userId = userRepository.getUserForPreference()?.id ?: return UsecaseResult.Failure(GenericError)
            /**
             * The same random id becomes the primary id of both records, which is what links the
             * manual record to its Account row.
             */
            val accountId = UUID.randomUUID().toString()
            val manualAccount = createManualAccount(accountId, param, userId)
            /**
             * The manual record is written first; this method does not undo it if the second
             * insert throws.
             */
            repository.insertManualAccounts(accounts = listOf(manualAccount))
            repository.insertAccounts(createAccount(accountId, param, userId).let(::listOf))
            UsecaseResult.Success(Unit)
        } catch (throwable: Throwable) {
            UsecaseResult.Failure(errorRepository.getFailureCause(throwable))
        }

    /**
     * Reads the clock once, so createdAt and updatedAt (kept as its string form) hold the same
     * instant; the balance fills both the current and base amounts because currency is fixed to
     * JPY.
     */
    private fun createManualAccount(
        accountId: String,
        param: Param,
        userId: String
    ) = zonedDataTimeNow().let { now ->
        ManualAccount(
            id = accountId,
            userId = userId,
            currency = "JPY",
            currentBalance = param.balance,
            currentBalanceInBase = param.balance,
            institutionAccountName = param.name,
            registrationDate = param.registrationDate,
            createdAt = now,
            updatedAt = now.toString()
        )
    }

    /**
     * Calls zonedDataTimeNow separately, so its createdAt can be slightly later than the manual
     * record's.
     */
    private fun createAccount(
        accountId: String,
        param: Param,
        userId: String
    ) = Account(
        id = accountId,
        mtAccountGroupId = null,
        typeGroup = AccountTypeGroup.Other,
        // A manual account has no server-given group order.
        typeGroupOrder = 0L,
        accountSubtype = AccountSubType.ManualInput,
        accountDetailType = AccountDetailType.Transactions,
        // The account's last-update date holds the manual registration date.
        lastAggregatedSuccess = param.registrationDate,
        currency = "JPY",
        currentBalance = param.balance,
        currentBalanceInBase = param.balance,
        dueBalanceAmount = null,
        dueBalanceDate = null,
        institutionEntityKey = "",
        institutionName = "",
        institutionAccountName = param.name,
        institutionAccountNumber = null,
        branchName = null,
        createdAt = zonedDataTimeNow()
    )
}
