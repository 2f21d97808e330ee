/*
 * Copies the current user's manual accounts and their transactions into the regular account and
 * transaction stores, then signals that accounts changed. Under one lock it reads each store once,
 * inserts manual accounts whose id is not yet an account id, then inserts manual transactions of
 * just those accounts whose id is not yet a transaction id. Ids are kept unchanged, so a later run
 * sees copied rows as present and skips them.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.EventRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountDetailType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountSubType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountTypeGroup
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualAccount
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualTransaction
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Transaction
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Shared at file level, so every caller in this process contends on one lock.
 * Top-level lock shared by every instance, so runs never overlap and two runs cannot both see the
 * same manual rows as new and insert them twice.
 */
private val mutex = Mutex()

class CopyManualAccount @Inject constructor(
    private val repository: FinancialDataRepository,
    private val userRepository: UserRepository,
    private val eventRepository: EventRepository,
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // withLock is inline, so the early return below leaves invoke and still releases the lock.
        mutex.withLock {
            Timber.d("start syncing manual account")
            // With no user after the retries, nothing is copied and no event is sent.
            val userId = getUserId() ?: run {
                Timber.d("user id is null")
                return
            }
            // firstOrNull takes only the first emission of each flow instead of observing it, and
            // a null result counts as an empty list.
            val accounts = repository.getAccounts().firstOrNull().orEmpty()
            val manualAccounts = repository.getManualAccounts().firstOrNull().orEmpty()
            // A manual account is new if it belongs to this user and no stored account has its id;
            // for example, manual ids A and B with stored account A leave only B.
            val newManualAccounts = manualAccounts
                .filter { ma ->
                    ma.userId == userId && accounts.none { a -> ma.id == a.id }
                }
            if (newManualAccounts.isNotEmpty()) {
                repository.insertAccounts(
                    newManualAccounts.map { createAccount(it, userId) }
                )
            }

            val transactions = repository.getTransactions().firstOrNull().orEmpty()
            val manualTransactions = repository.getManualTransactions().firstOrNull().orEmpty()
            // Only transactions of accounts inserted in this run are candidates, so a manual
            // transaction added later to an account copied earlier is not picked up here.
            val newManualTransactions = manualTransactions
                .filter { t ->
                    newManualAccounts.any { a -> a.id == t.accountId } && transactions.none { tt ->
                        tt.id == t.id
                    }
                }
            if (newManualTransactions.isNotEmpty()) {
                repository.insertTransactions(
                    newManualTransactions.map { createTransaction(it) }
                )
            }
            // Transactions are only copied for new accounts, so this fires exactly when at least
            // one account was inserted, carrying those account ids.
            if (newManualAccounts.isNotEmpty() || newManualTransactions.isNotEmpty()) {
                eventRepository.emitSyncAccountsEvent(newManualAccounts.map { it.id })
            }
            Timber.d("end syncing manual account")
        }
    }

    companion object {
        private const val MAX_FETCH_COUNT = 3
    }

    // Retries with a short delay while the stored user is not yet available.
    private suspend fun getUserId(count: Int = 0): String? {
        return (userRepository.getUserForPreference()?.id ?: run {
            // Calls run at count 0, 1, 2 and 3, so there are up to four reads with three 100 ms
            // waits before giving up with null.
            if (count >= MAX_FETCH_COUNT) {
                return@run null
            }
            delay(100L)
            getUserId(count + 1)
        })
    }

    // The copied Account keeps the manual id, which the id check in invoke relies on to skip it
    // next time.
    private fun createAccount(manualAccount: ManualAccount, userId: String): Account {
        // A new copy starts with currentBalance and currentBalanceInBase both set to the manual
        // current balance.
        return Account(
            id = manualAccount.id,
            mtAccountGroupId = null,
            typeGroup = AccountTypeGroup.Other,
            // A manual account has no server-given group order.
            typeGroupOrder = 0L,
            accountSubtype = AccountSubType.ManualInput,
            accountDetailType = AccountDetailType.Transactions,
            // The account's last-update date holds the manual registration date.
            lastAggregatedSuccess = manualAccount.registrationDate,
            currency = "JPY",
            currentBalance = manualAccount.currentBalance,
            currentBalanceInBase = manualAccount.currentBalance,
            dueBalanceAmount = null,
            dueBalanceDate = null,
            institutionEntityKey = "",
            institutionName = "",
            institutionAccountName = manualAccount.institutionAccountName,
            institutionAccountNumber = null,
            branchName = null,
            createdAt = manualAccount.createdAt,
        )
    }

    // The transaction id is kept for the same reason, and copies are stored as already read.
    private fun createTransaction(manualTransaction: ManualTransaction): Transaction {
        // Every copied transaction gets the same fixed mtTransactionsId.
        return Transaction(
            id = manualTransaction.id,
            mtTransactionsId = 999999L,
            accountId = manualTransaction.accountId,
            date = manualTransaction.date,
            amount = manualTransaction.amount,
            description = manualTransaction.description,
            categoryId = manualTransaction.categoryId,
            createdAt = manualTransaction.createdAt,
            updatedAt = manualTransaction.updatedAt,
            isUnread = false,
        )
    }
}
