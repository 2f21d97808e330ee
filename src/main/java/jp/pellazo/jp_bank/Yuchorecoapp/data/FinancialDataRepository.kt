/*
 * Contract for transactions, accounts, positions and categories, and for manually entered
 * accounts, transactions and repeats. Most readers return a Flow that callers collect. Getters by
 * id suspend and may yield null, so each caller must handle a missing record. Writes suspend and
 * take whole lists, so a batch goes through in one call. The sync methods suspend and return
 * nothing.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Category
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualAccount
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualTransaction
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualTransactionRepeat
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Position
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Transaction
import kotlinx.coroutines.flow.Flow

interface FinancialDataRepository {

    fun getTransactions(): Flow<List<Transaction>>

    /**
     * start and end are plain Strings, so the implementation sets their date format and callers
     * must match it.
     */
    fun getTransactionsFromDates(start: String, end: String): Flow<List<Transaction>>

    fun getTransactionsFromOldDate(limit: Int): Flow<List<Transaction>>

    fun getFinancialSummaries(): Flow<List<FinancialSummary>>

    fun getFinancialSummariesByAccount(): Flow<List<FinancialSummary>>

    suspend fun getTransaction(id: String): Transaction?

    suspend fun getTransactionFromDate(date: String): Flow<List<Transaction>>

    /**
     * Like every insert method here it returns List<Long>, while the matching update methods
     * return nothing.
     */
    suspend fun insertTransactions(data: List<Transaction>): List<Long>

    suspend fun updateTransactions(data: List<Transaction>)

    fun getAccounts(): Flow<List<Account>>

    fun getAccountsFromDates(start: String, end: String): Flow<List<Account>>

    fun getAccountsFromDate(date: String): Flow<List<Account>>

    fun getPositions(): Flow<List<Position>>

    fun getPositionsFromId(id: String): Flow<List<Position>>

    fun getCategories(): Flow<List<Category>>

    /**
     * This is the only reader of an account list that suspends and returns a one-off List instead
     * of a Flow, for callers that need a snapshot.
     */
    suspend fun getAccountsNotFlow(): List<Account>

    suspend fun getAccount(id: String): Account?

    suspend fun insertAccounts(accounts: List<Account>): List<Long>

    suspend fun updateAccounts(accounts: List<Account>)

    suspend fun deleteAccounts(ids: List<String>)

    suspend fun deleteTransactions(ids: List<String>)

    /**
     * Unlike the other delete methods this is not a suspend function, so it can be called outside
     * a coroutine.
     */
    fun deleteFinancialDataOf(accountIds: List<String>)

    suspend fun deleteFinancialDataAll()

    suspend fun syncCategories()

    /**
     * All three parameters are Strings, so the compiler cannot catch swapped arguments.
     */
    suspend fun changeTransactionsCategory(
        entityKey: String,
        description: String,
        id: String,
    )

    /**
     * Both arguments are required, with no defaults, and groupsToSync holds Long ids.
     */
    suspend fun syncAccountsPositions(isSyncFromStale: Boolean, groupsToSync: List<Long>)

    /**
     * cursor defaults to null, so it can be omitted, but shouldUnread has no default and must
     * always be given.
     */
    suspend fun syncTransactions(cursor: String? = null, shouldUnread: Boolean)

    suspend fun getManualAccount(id: String): ManualAccount?

    fun getManualAccounts(): Flow<List<ManualAccount>>

    suspend fun insertManualAccounts(accounts: List<ManualAccount>): List<Long>

    suspend fun updateManualAccounts(accounts: List<ManualAccount>)

    suspend fun deleteManualAccounts(manualAccountIds: List<String>)

    suspend fun getManualTransaction(id: String): ManualTransaction?

    fun getManualTransactions(): Flow<List<ManualTransaction>>

    suspend fun insertManualTransactions(transactions: List<ManualTransaction>): List<Long>

    suspend fun updateManualTransactions(transactions: List<ManualTransaction>)

    suspend fun deleteManualTransactions(manualTransactionIds: List<String>)

    suspend fun getManualTransactionRepeat(id: String): ManualTransactionRepeat?

    fun getManualTransactionRepeats(): Flow<List<ManualTransactionRepeat>>

    suspend fun insertManualTransactionRepeat(transactions: List<ManualTransactionRepeat>): List<Long>

    suspend fun updateManualTransactionRepeat(transactions: List<ManualTransactionRepeat>)

    suspend fun deleteManualTransactionRepeat(manualTransactionRepeatIds: List<String>)

}
