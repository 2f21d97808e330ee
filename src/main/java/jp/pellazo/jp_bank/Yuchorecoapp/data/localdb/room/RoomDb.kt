/*
 * Implements the LocalDb interface on top of a Room AppDatabase. Every method fetches the matching
 * DAO from the injected database and hands the call straight to it, so results and errors come
 * from the DAO. Reads that callers observe return a Flow. One-shot reads and most writes are
 * suspend functions. The notification, refresh and account-scoped financial methods are plain
 * functions and run on whatever thread calls them. The class keeps no state of its own beyond the
 * database reference; only insertPositions chains two DAO calls in a fixed order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.LocalDb
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.database.AppDatabase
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

import timber.log.Timber

/**
 * The DAO is looked up again on every call rather than cached in a field, so each method depends
 * only on appDatabase.
 */
@Suppress("SpellCheckingInspection")
class RoomDb @Inject constructor(private val appDatabase: AppDatabase) : LocalDb {

    override suspend fun insertUser(user: UserEntity) {
        appDatabase.userDao()
            .insertUser(user)
    }

    /**
     * The whole id list goes to the DAO in one call; RoomDb does no filtering or splitting of its
     * own.
     */
    override suspend fun deleteUserData(ids: List<String>) {
        appDatabase.userDao().deleteUsersOf(ids)
    }

    /**
     * The element type is nullable, so collectors must handle a null emission when no user is
     * returned.
     */
    override fun getUser(): Flow<UserEntity?> {
        return appDatabase.userDao().getUser()
    }

    override suspend fun insertCategories(categories: List<CategoryEntity>) {
        appDatabase.categoryDao().insertCategories(categories)
    }

    override fun getCategories(): Flow<List<CategoryEntity>> {
        return appDatabase.categoryDao().getCategories()
    }

    /**
     * Returns the list of Long from the account DAO's insert as is, without checking or mapping
     * it.
     */
    override suspend fun insertAccounts(accounts: List<AccountEntity>): List<Long> {
        return appDatabase.accountDao().insertAccounts(accounts)
    }

    override suspend fun updateAccounts(accounts: List<AccountEntity>) {
        appDatabase.accountDao().update(accounts)
    }

    override fun getAccounts(): Flow<List<AccountEntity>> {
        return appDatabase.accountDao().getAccounts()
    }

    /**
     * Returns null straight through when the DAO finds nothing, unlike getManualAccount below.
     */
    override suspend fun getAccount(id: String): AccountEntity? {
        return appDatabase.accountDao().getAccount(id)
    }

    override suspend fun deleteAccounts(ids: List<String>) {
        appDatabase.accountDao().delete(ids)
    }

    /**
     * The date string is passed through untouched; its format and how it is matched are set by the
     * DAO query, not here.
     */
    override fun getAccountsFromDate(date: String): Flow<List<AccountEntity>> {
        return appDatabase.accountDao().getAccountsFromDate(date)
    }

    /**
     * Suspend counterpart to getAccounts: gives one snapshot list instead of a stream that
     * re-emits.
     */
    override suspend fun getAccountsNotFlow(): List<AccountEntity> {
        return appDatabase.accountDao().getAccountsNotFlow()
    }

    /**
     * start and end go to the DAO in that order; whether the range is inclusive is decided by the
     * DAO query.
     */
    override fun getAccountsFromDates(start: String, end: String): Flow<List<AccountEntity>> {
        return appDatabase.accountDao().getAccountsFromDates(start, end)
    }

    override suspend fun insertManualAccounts(accounts: List<ManualAccountEntity>): List<Long> {
        return appDatabase.manualAccountDao().insertAccounts(accounts)
    }

    override fun getManualAccounts(): Flow<List<ManualAccountEntity>> {
        return appDatabase.manualAccountDao().getAccounts()
    }

    /**
     * The !! turns a null DAO result into a NullPointerException, so callers must only pass ids
     * that already exist.
     */
    override suspend fun getManualAccount(id: String): ManualAccountEntity {
        return appDatabase.manualAccountDao().getAccount(id)!!
    }

    override suspend fun updateManualAccounts(entities: List<ManualAccountEntity>) {
        appDatabase.manualAccountDao().update(entities)
    }

    override suspend fun deleteManualAccounts(manualAccountIds: List<String>) {
        appDatabase.manualAccountDao().delete(manualAccountIds)
    }

    // Replaces all stored positions with the given list
    override suspend fun insertPositions(positions: List<PositionEntity>) {
        // The delete runs first so that only the new list remains afterwards. An empty positions
        // list therefore leaves the table empty rather than unchanged.
        val dao = appDatabase.positionDao()
        dao.deletePositions()
        appDatabase.positionDao().insertPositions(positions)
    }

    /**
     * The meaning of id in the filter is set by the DAO query; here it is only forwarded.
     */
    override fun getPositionsFromId(id: String): Flow<List<PositionEntity>> {
        return appDatabase.positionDao().getPositionsFromId(id)
    }

    override fun getPositions(): Flow<List<PositionEntity>> {
        return appDatabase.positionDao().getPositions()
    }

    /**
     * Hands back the DAO's insert result unchanged, as insertAccounts does.
     */
    override suspend fun insertTransactions(transactions: List<TransactionEntity>): List<Long> {
        return appDatabase.transactionDao().insertTransactions(transactions)
    }

    override suspend fun updateTransactions(transactions: List<TransactionEntity>) {
        appDatabase.transactionDao().update(transactions)
    }

    override fun getTransactions(): Flow<List<TransactionEntity>> {
        return appDatabase.transactionDao().getTransactions()
    }

    /**
     * The return type is non-null and there is no !! here, so handling of a missing row rests on
     * the DAO's declared return type.
     */
    override suspend fun getTransaction(id: String): TransactionEntity {
        return appDatabase.transactionDao().getTransaction(id)
    }

    /**
     * This overload takes ids and returns a one-time list; the parameterless getTransactions
     * returns a Flow instead.
     */
    override suspend fun getTransactions(ids: List<String>): List<TransactionEntity> {
        return appDatabase.transactionDao().getTransactions(ids)
    }

    override suspend fun deleteTransactions(ids: List<String>) {
        appDatabase.transactionDao().delete(ids)
    }

    override fun getTransactionsFromDates(start: String, end: String): Flow<List<TransactionEntity>> {
        return appDatabase.transactionDao().getTransactionsFromDates(start, end)
    }

    override fun getTransactionsFromDate(date: String): Flow<List<TransactionEntity>> {
        return appDatabase.transactionDao().getTransactionsFromDate(date)
    }

    /**
     * limit is forwarded as given; RoomDb does not check it for zero or negative values.
     */
    override fun getTransactionsFromOldDate(limit: Int): Flow<List<TransactionEntity>> {
        return appDatabase.transactionDao().getTransactionsFromOldDate(limit)
    }


    override suspend fun insertManualTransactions(transactions: List<ManualTransactionEntity>): List<Long> {
        return appDatabase.manualTransactionsDao().insertTransactions(transactions)
    }

    override fun getManualTransactions(): Flow<List<ManualTransactionEntity>> {
        return appDatabase.manualTransactionsDao().getTransactions()
    }

    /**
     * As with getManualAccount, the !! throws NullPointerException when no manual transaction has
     * this id.
     */
    override suspend fun getManualTransaction(id: String): ManualTransactionEntity {
        return appDatabase.manualTransactionsDao().getTransaction(id)!!
    }

    override suspend fun updateManualTransactions(entities: List<ManualTransactionEntity>) {
        appDatabase.manualTransactionsDao().update(entities)
    }

    override suspend fun deleteManualTransactions(manualTransactionIds: List<String>) {
        appDatabase.manualTransactionsDao().delete(manualTransactionIds)
    }

    /**
     * Despite the singular name, it takes a list and returns the DAO's list of Long unchanged.
     */
    override suspend fun insertManualTransactionRepeat(transactions: List<ManualTransactionRepeatEntity>): List<Long> {
        return appDatabase.manualTransactionRepeatDao().insertTransactions(transactions)
    }

    override fun getManualTransactionRepeats(): Flow<List<ManualTransactionRepeatEntity>> {
        return appDatabase.manualTransactionRepeatDao().getTransactions()
    }

    /**
     * The !! throws NullPointerException if the repeat entry with this id is absent.
     */
    override suspend fun getManualTransactionRepeat(id: String): ManualTransactionRepeatEntity {
        return appDatabase.manualTransactionRepeatDao().getTransaction(id)!!
    }

    override suspend fun updateManualTransactionRepeat(entities: List<ManualTransactionRepeatEntity>) {
        appDatabase.manualTransactionRepeatDao().update(entities)
    }

    /**
     * The parameter is named for manual transactions, but the ids go to the repeat DAO's delete.
     */
    override suspend fun deleteManualTransactionRepeat(manualTransactionIds: List<String>) {
        appDatabase.manualTransactionRepeatDao().delete(manualTransactionIds)
    }

    /**
     * Not a suspend function, so the Timber debug call and the DAO insert both run on the caller's
     * thread.
     */
    override fun insertNotifications(notifications: NotificationsEntity) {
        Timber.d("insertNotification : ", notifications.toString())
        appDatabase.notificationDao()
            .insertNotifications(notifications)
    }

    override fun getNotifications(): Flow<List<NotificationsEntity>> {
        return appDatabase.notificationDao().getNotifications()
    }

    /**
     * A plain function like the other notification methods, so the caller decides the thread.
     */
    override fun deleteNotificationData(notificationIds: List<String>) {
        appDatabase.notificationDao().deleteNotificationsOf(notificationIds)
    }

    /**
     * Goes to a separate DAO method that removes every notification rather than a filtered set.
     */
    override fun deleteNotificationDataAll() {
        appDatabase.notificationDao().deleteNotificationsDataAll()
    }

    /**
     * Takes a single RefreshesEntity, while insertRefreshesAccountGroups below takes a list.
     */
    override fun insertRefreshes(refreshesEntity: RefreshesEntity) {
        appDatabase.refreshesDao()
            .insertRefreshes(refreshesEntity)
    }

    override fun getRefreshes(): Flow<List<RefreshesEntity>> {
        return appDatabase.refreshesDao().getRefreshes()
    }

    /**
     * Uses the same refreshes DAO as insertRefreshes; account groups have no DAO of their own
     * here.
     */
    override fun insertRefreshesAccountGroups(refreshesAccountGroupsEntity: List<RefreshesAccountGroupsEntity>) {
        appDatabase.refreshesDao()
            .insertRefreshesAccountGroups(refreshesAccountGroupsEntity)
    }

    override fun getRefreshesAccountGroups(): Flow<List<RefreshesAccountGroupsEntity>> {
        return appDatabase.refreshesDao().getRefreshesAccountGroups()
    }

    /**
     * These ids are Int, unlike the String ids used by the other delete methods in this class.
     */
    override fun deleteRefreshesAccountGroups(refreshesAccountGroupsIds: List<Int>) {
        appDatabase.refreshesDao().deleteRefreshesAccountGroupsOf(refreshesAccountGroupsIds)
    }

    override fun deleteRefreshesAccountGroupsAll() {
        appDatabase.refreshesDao().deleteRefreshesAccountGroupsDataAll()
    }

    /**
     * Reads from financialDataDao; getFinancialSummariesByAccount below uses a separate DAO query
     * with the same element type.
     */
    override fun getFinancialSummaries(): Flow<List<FinancialSummaryEntity>> {
         return appDatabase.financialDataDao().getFinancialSummaries()
    }

    override fun getFinancialSummariesByAccount(): Flow<List<FinancialSummaryEntity>> {
        return appDatabase.financialDataDao().getFinancialSummariesByAccount()
    }

    /**
     * Plain function: unlike deleteFinancialDataAll it is not suspend and runs on the caller's
     * thread.
     */
    override fun deleteFinancialDataOf(accountIds: List<String>) {
        appDatabase.financialDataDao().deleteFinancialDataOf(accountIds)
    }
    /**
     * Suspend, so callers must be in a coroutine, even though deleteFinancialDataOf on the same
     * DAO is not.
     */
    override suspend fun deleteFinancialDataAll() {
        appDatabase.financialDataDao().deleteFinancialDataAll()
    }
}
