/*
 * Declares local store operations for the user, accounts, positions, transactions, refresh records
 * and their account groups, manual accounts, manual transactions and repeats, financial summaries,
 * notifications and categories. Reads that return Flow emit lists over time. Suspend functions
 * read once or write from a coroutine. A few writes are plain functions that run on the caller's
 * thread. Ids are Strings for every entity except refresh account groups, which use Int.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.AccountEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.CategoryEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.FinancialSummaryEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.ManualAccountEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.ManualTransactionEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.ManualTransactionRepeatEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.NotificationsEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.PositionEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.RefreshesAccountGroupsEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.RefreshesEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.TransactionEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.UserEntity

import kotlinx.coroutines.flow.Flow

interface LocalDb {
    // user
    fun getUser(): Flow<UserEntity?>

    suspend fun insertUser(user: UserEntity)

    suspend fun deleteUserData(ids: List<String>)

    // accounts & positions
    suspend fun getAccountsNotFlow(): List<AccountEntity>

    /**
     * Dates are passed as plain Strings, with no type checking their format.
     */
    fun getAccountsFromDates(start: String, end: String): Flow<List<AccountEntity>>

    /**
     * Unlike getAccountsNotFlow, which suspends and returns one list, this emits account lists
     * over time.
     */
    fun getAccounts(): Flow<List<AccountEntity>>

    fun getAccountsFromDate(date: String): Flow<List<AccountEntity>>

    fun getPositionsFromId(id: String): Flow<List<PositionEntity>>

    fun getPositions(): Flow<List<PositionEntity>>

    /**
     * Returns a List<Long>, while insertPositions returns nothing, so only the account insert
     * reports back here.
     */
    suspend fun insertAccounts(accounts: List<AccountEntity>): List<Long>

    suspend fun insertPositions(positions: List<PositionEntity>)

    suspend fun deleteAccounts(ids: List<String>)

    /**
     * The nullable result covers an id with no stored account; getTransaction and the manual
     * single-row reads have the same shape.
     */
    suspend fun getAccount(id: String): AccountEntity?

    suspend fun updateAccounts(accounts: List<AccountEntity>)

    // transactions
    suspend fun getTransaction(id: String): TransactionEntity?

    suspend fun getTransactions(ids: List<String>): List<TransactionEntity>

    fun getTransactionsFromDates(start: String, end: String): Flow<List<TransactionEntity>>

    fun getTransactions(): Flow<List<TransactionEntity>>

    fun getTransactionsFromDate(date: String): Flow<List<TransactionEntity>>

    /**
     * Takes a row count rather than a date, unlike the other transaction date queries.
     */
    fun getTransactionsFromOldDate(limit: Int): Flow<List<TransactionEntity>>

    suspend fun insertTransactions(transactions: List<TransactionEntity>): List<Long>

    suspend fun deleteTransactions(ids: List<String>)

    suspend fun updateTransactions(transactions: List<TransactionEntity>)

    /**
     * Unlike deleteFinancialDataAll, this is not a suspend function, so it runs on the caller's
     * thread until it finishes.
     */
    fun deleteFinancialDataOf(accountIds: List<String>)

    suspend fun deleteFinancialDataAll()

    // Refreshes
    fun getRefreshes(): Flow<List<RefreshesEntity>>

    /**
     * Takes one entity rather than a list and is not suspend, as with insertNotifications.
     */
    fun insertRefreshes(refreshesEntity: RefreshesEntity)

    // RefreshesAccountGroups
    fun getRefreshesAccountGroups(): Flow<List<RefreshesAccountGroupsEntity>>

    fun insertRefreshesAccountGroups(refreshesAccountGroupsEntity: List<RefreshesAccountGroupsEntity>)

    fun deleteRefreshesAccountGroups(refreshesAccountGroupsIds: List<Int>)

    /**
     * This is a plain function like the other refresh-group writes, so it also runs on the
     * caller's thread.
     */
    fun deleteRefreshesAccountGroupsAll()
    // manual account
    fun getManualAccounts(): Flow<List<ManualAccountEntity>>

    suspend fun getManualAccount(id: String): ManualAccountEntity?

    suspend fun insertManualAccounts(accounts: List<ManualAccountEntity>): List<Long>

    suspend fun updateManualAccounts(entities: List<ManualAccountEntity>)

    suspend fun deleteManualAccounts(manualAccountIds: List<String>)

    // manual transaction
    fun getManualTransactions(): Flow<List<ManualTransactionEntity>>

    suspend fun getManualTransaction(id: String): ManualTransactionEntity?

    suspend fun insertManualTransactions(transactions: List<ManualTransactionEntity>): List<Long>

    suspend fun updateManualTransactions(entities: List<ManualTransactionEntity>)

    suspend fun deleteManualTransactions(manualTransactionIds: List<String>)

    // manual account repeat
    fun getManualTransactionRepeats(): Flow<List<ManualTransactionRepeatEntity>>

    suspend fun getManualTransactionRepeat(id: String): ManualTransactionRepeatEntity?

    suspend fun insertManualTransactionRepeat(transactions: List<ManualTransactionRepeatEntity>): List<Long>

    suspend fun updateManualTransactionRepeat(entities: List<ManualTransactionRepeatEntity>)

    suspend fun deleteManualTransactionRepeat(manualTransactionIds: List<String>)

    // financialSummary
    fun getFinancialSummaries(): Flow<List<FinancialSummaryEntity>>

    /**
     * Takes no account argument and emits the same FinancialSummaryEntity type as
     * getFinancialSummaries.
     */
    fun getFinancialSummariesByAccount(): Flow<List<FinancialSummaryEntity>>

    // notification
    fun getNotifications(): Flow<List<NotificationsEntity>>

    fun insertNotifications(notifications: NotificationsEntity)

    fun deleteNotificationData(notificationIds: List<String>)

    /**
     * This is a plain function, as are the other notification writes, so callers choose the thread
     * it runs on.
     */
    fun deleteNotificationDataAll()

    //カテゴリー追加
    fun getCategories(): Flow<List<CategoryEntity>>
    /**
     * This is the only category write here; there is no matching delete or update.
     */
    suspend fun insertCategories(categories: List<CategoryEntity>)

}
