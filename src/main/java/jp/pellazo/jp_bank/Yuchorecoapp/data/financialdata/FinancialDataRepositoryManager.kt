/*
 * Serves financial data (categories, accounts, manual accounts, positions, transactions, manual
 * and repeating transactions, summaries) as domain models from the local database and refreshes
 * categories and transactions from the remote API. Reads go through localDb and convert each
 * entity with toModel, mostly as Flows mapped element by element; writes convert models with
 * toEntity before handing them to localDb. The sync methods combine financialDataApi with
 * refreshesDataStore, which holds the last category fetch time and the transaction paging cursor,
 * and with sessionDataStore, whose PIN code decides whether fetched transactions are stored or all
 * financial data is deleted. Many suspend methods switch to dispatchers.io, but the manual-data
 * ones run on the caller's context.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import java.time.Duration
import java.time.ZonedDateTime
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.RefreshesDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.UserSessionDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.LocalDb
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.FinancialDataApi
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.ChangeTransactionsCategoryRequestDto
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Category
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualAccount
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualTransaction
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualTransactionRepeat
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Position
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Transaction
import kotlin.time.Duration.Companion.days
import kotlin.time.toKotlinDuration
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import timber.log.Timber

class FinancialDataRepositoryManager @Inject constructor(
    internal val financialDataApi: FinancialDataApi,
    internal val localDb: LocalDb,
    private val refreshesDataStore: RefreshesDataStore,
    private val sessionDataStore: UserSessionDataStore,
    private val dispatchers: AppDispatchers,
) : FinancialDataRepository {

    override fun getCategories(): Flow<List<Category>> =
        localDb.getCategories().map { entities -> entities.map { it.toModel() } }

    /**
     * Refetches when no fetch time is stored, the last fetch is more than one day old, or the
     * local table is empty. For example, a fetch 25 hours ago gives 25h > 1.days and refetches,
     * while one 23 hours ago with categories present only logs.
     */
    override suspend fun syncCategories() = withContext(dispatchers.io) {
        val lastTime = refreshesDataStore.lastCategoriesFetchedTime.firstOrNull()
        // isNullOrEmpty covers both a Flow that ends without emitting (null) and an emitted empty
        // list.
        val isEmpty = localDb.getCategories().firstOrNull().isNullOrEmpty()

        // A stored time later than now gives a negative duration, so such a time never triggers a
        // refetch by age alone.
        if (lastTime == null || Duration.between(lastTime, ZonedDateTime.now()).toKotlinDuration() > 1.days || isEmpty) {
            val response = financialDataApi.getCategories()
            localDb.insertCategories(response.data.map {
                val entity = it.toEntity()
                // These categories are stored without a parent
                if (entity.mtEntityKey == "shopping_convenience_store" || entity.mtEntityKey == "home_home_supplies") {
                    // The parent is cleared on the entity before insertion, replacing whatever
                    // parent the API sent for these two keys.
                    entity.parentId = null
                }
                entity
            })

            // The time is written only after insertCategories returns, so a failing API call or
            // insert leaves the old time and the next call tries again.
            refreshesDataStore.setCategoriesFetchedTime(ZonedDateTime.now())
        } else {
            Timber.d("We don't need to sync categories")
        }
    }

    override suspend fun syncAccountsPositions(
        isSyncFromStale: Boolean,
        groupsToSync: List<Long>,
    ) = withContext(dispatchers.io) {
        // Both arguments pass through unchanged; this wrapper only moves the work onto
        // dispatchers.io.
        performSyncAccountsPositions(isSyncFromStale, groupsToSync)
    }


    /**
     * Neither suspending nor switched to io; an empty list returns early without calling localDb.
     */
    override fun deleteFinancialDataOf(accountIds: List<String>) {
        if (accountIds.isNotEmpty()) {
            localDb.deleteFinancialDataOf(accountIds)
        }
    }

    override suspend fun deleteFinancialDataAll() = withContext(dispatchers.io) {
        localDb.deleteFinancialDataAll()
    }

    /**
     * Runs on the caller's dispatcher and returns whatever list of ids localDb.insertAccounts
     * produces.
     */
    override suspend fun insertAccounts(accounts: List<Account>): List<Long> =
        localDb.insertAccounts(accounts.map { it.toEntity() })

    override fun getAccounts(): Flow<List<Account>> =
        localDb.getAccounts().map { entities -> entities.map { it.toModel() } }

    override suspend fun getAccount(id: String): Account? = withContext(dispatchers.io) {
        localDb.getAccount(id)?.toModel()
    }

    override suspend fun updateAccounts(accounts: List<Account>) = withContext(dispatchers.io) {
        localDb.updateAccounts(accounts.map { it.toEntity() })
    }

    override suspend fun deleteAccounts(ids: List<String>) = withContext(dispatchers.io) {
        localDb.deleteAccounts(ids)
    }

    override fun getAccountsFromDates(
        start: String,
        end: String
    ): Flow<List<Account>> = localDb.getAccountsFromDates(start, end).map { entities -> entities.map { it.toModel() } }

    override fun getAccountsFromDate(date: String): Flow<List<Account>> =
        localDb.getAccountsFromDate(date).map { entities -> entities.map { it.toModel() } }

    /**
     * A one-time snapshot rather than a Flow, read on the caller's context.
     */
    override suspend fun getAccountsNotFlow(): List<Account> =
        localDb.getAccountsNotFlow().map { it.toModel() }

    // Manual accounts
    override suspend fun insertManualAccounts(accounts: List<ManualAccount>): List<Long> =
        localDb.insertManualAccounts(accounts.map { it.toEntity() })

    override fun getManualAccounts(): Flow<List<ManualAccount>> =
        localDb.getManualAccounts().map { entities -> entities.map { it.toModel() } }

    override suspend fun getManualAccount(id: String): ManualAccount? =
        localDb.getManualAccount(id)?.toModel()

    override suspend fun updateManualAccounts(accounts: List<ManualAccount>) =
        localDb.updateManualAccounts(accounts.map { it.toEntity() })

    /**
     * Like the other manual-account methods, this runs without switching dispatchers.
     */
    override suspend fun deleteManualAccounts(manualAccountIds: List<String>) = localDb.deleteManualAccounts(manualAccountIds)

    // Positions
    override fun getPositions(): Flow<List<Position>> =
        localDb.getPositions().map { entities -> entities.map { it.toModel() } }

    override fun getPositionsFromId(id: String): Flow<List<Position>> =
        localDb.getPositionsFromId(id).map { entities -> entities.map { it.toModel() } }

    override suspend fun syncTransactions(
        cursor: String?,
        shouldUnread: Boolean
    ) = withContext(dispatchers.io) {
        // Starts paging on dispatchers.io; a null cursor means resuming from the stored cursor.
        syncTransactionsInternal(cursor, shouldUnread)
    }

    /**
     * Fetches one page per call and recurses with the page's cursor until a page is empty or
     * inserts nothing; tailrec turns the self-call into a loop, so a long run of pages does not
     * deepen the stack.
     */
    private tailrec suspend fun syncTransactionsInternal(
        cursor: String?,
        shouldUnread: Boolean
    ) {
        // An explicit cursor wins; otherwise the stored cursor is used, and a blank stored value
        // is treated as no cursor at all.
        val curs = if (cursor == null) {
            val c = refreshesDataStore.transactionsCursor.firstOrNull()
            if (c.isNullOrBlank()) null else c
        } else cursor

        // Without a stored PIN code no request is made, and all local financial data is deleted
        // instead.
        if (sessionDataStore.pinCode.firstOrNull().isNullOrEmpty()) {
            deleteFinancialDataAll()
        } else {
            Timber.d("syncTransaction : call /$curs", "")
            val transactionsResponse =
                financialDataApi.getTransactions(curs)
            // The PIN is checked again after the network call, so a PIN cleared while the request
            // was in flight causes the response to be dropped and the data deleted rather than
            // stored.
            if (sessionDataStore.pinCode.firstOrNull().isNullOrEmpty()) {
                deleteFinancialDataAll()
            } else {
                // Existing rows for this page's ids are read first so their isUnread flag survives
                // a re-sync.
                val values = localDb.getTransactions(transactionsResponse.data.map { it.id })

                // The cursor is saved only after the page is stored. If the insert fails, the next
                // sync with a null cursor refetches this page.
                if (transactionsResponse.data.isEmpty()) {
                    Timber.d("syncTransaction : empty", "empty")
                    // An empty page still advances the stored cursor, and paging stops here
                    // without recursing.
                    refreshesDataStore.setTransactionsCursor(transactionsResponse.meta.cursor)
                } else {
                    Timber.d("syncTransaction : notEmpty", "")
                    // Known transactions keep their stored isUnread; new ones take shouldUnread.
                    // For example, with ids A and B on the page and A already stored as read, A
                    // stays read and B gets shouldUnread.
                    val data = transactionsResponse.data.map { tr ->
                        tr.toEntity(
                            values.find { it.id == tr.id }?.isUnread ?: shouldUnread
                        )
                    }
                    val insertResult = localDb.insertTransactions(data)
                    refreshesDataStore.setTransactionsCursor(transactionsResponse.meta.cursor)
                    // An empty insert result ends paging; otherwise the next page is requested
                    // with the cursor just saved.
                    if (insertResult.isEmpty()) {
                        return
                    } else {
                        syncTransactionsInternal(transactionsResponse.meta.cursor, shouldUnread)
                    }
                }
            }
        }
    }

    /**
     * Direct inserts bypass the PIN check and cursor handling used by the sync path.
     */
    override suspend fun insertTransactions(data: List<Transaction>): List<Long> =
        withContext(dispatchers.io) {
            localDb.insertTransactions(data.map { it.toEntity() })
        }

    override suspend fun getTransaction(id: String): Transaction? = withContext(dispatchers.io) {
        localDb.getTransaction(id)?.toModel()
    }

    override suspend fun updateTransactions(data: List<Transaction>) = withContext(dispatchers.io) {
        localDb.updateTransactions(data.map { it.toEntity() })
    }

    override suspend fun deleteTransactions(ids: List<String>) = withContext(dispatchers.io) {
        localDb.deleteTransactions(ids)
    }

    override fun getTransactions(): Flow<List<Transaction>> =
        localDb.getTransactions().map { entities -> entities.map { it.toModel() } }

    override fun getTransactionsFromDates(
        start: String,
        end: String
    ): Flow<List<Transaction>> = localDb.getTransactionsFromDates(start, end).map { entities -> entities.map { it.toModel() } }

    /**
     * withContext only wraps building the Flow; the entity-to-model mapping runs wherever the
     * caller collects it.
     */
    override suspend fun getTransactionFromDate(date: String): Flow<List<Transaction>> =
        withContext(dispatchers.io) {
            localDb.getTransactionsFromDate(date).map { entities -> entities.map { it.toModel() } }
        }

    /**
     * limit is passed to localDb unchanged; this layer applies no bounds to it.
     */
    override fun getTransactionsFromOldDate(limit: Int): Flow<List<Transaction>> =
        localDb.getTransactionsFromOldDate(limit).map { entities -> entities.map { it.toModel() } }

    /**
     * Manual transactions, and the repeat rules below, are read and written on the caller's
     * context, like manual accounts.
     */
    override suspend fun insertManualTransactions(transactions: List<ManualTransaction>): List<Long> =
        localDb.insertManualTransactions(transactions.map { it.toEntity() })

    override fun getManualTransactions(): Flow<List<ManualTransaction>> =
        localDb.getManualTransactions().map { entities -> entities.map { it.toModel() } }

    override suspend fun getManualTransaction(id: String): ManualTransaction? =
        localDb.getManualTransaction(id)?.toModel()

    override suspend fun updateManualTransactions(transactions: List<ManualTransaction>) =
        localDb.updateManualTransactions(transactions.map { it.toEntity() })

    override suspend fun deleteManualTransactions(manualTransactionIds: List<String>) =
        localDb.deleteManualTransactions(manualTransactionIds)

    /**
     * Each repeat rule is converted with toEntity and inserted as one batch, returning the ids
     * from localDb.
     */
    override suspend fun insertManualTransactionRepeat(transactions: List<ManualTransactionRepeat>): List<Long> =
        localDb.insertManualTransactionRepeat(transactions.map { it.toEntity() })

    override fun getManualTransactionRepeats(): Flow<List<ManualTransactionRepeat>> =
        localDb.getManualTransactionRepeats().map { entities -> entities.map { it.toModel() } }

    override suspend fun getManualTransactionRepeat(id: String): ManualTransactionRepeat? =
        localDb.getManualTransactionRepeat(id)?.toModel()

    override suspend fun updateManualTransactionRepeat(transactions: List<ManualTransactionRepeat>) =
        localDb.updateManualTransactionRepeat(transactions.map { it.toEntity() })

    override suspend fun deleteManualTransactionRepeat(manualTransactionRepeatIds: List<String>) =
        localDb.deleteManualTransactionRepeat(manualTransactionRepeatIds)

    /**
     * Summaries are only mapped here; any aggregation happens in localDb.
     */
    override fun getFinancialSummaries(): Flow<List<FinancialSummary>> =
        localDb.getFinancialSummaries().map { entities -> entities.map { it.toModel() } }

    /**
     * Same mapping as getFinancialSummaries, over the per-account query.
     */
    override fun getFinancialSummariesByAccount(): Flow<List<FinancialSummary>> =
        localDb.getFinancialSummariesByAccount().map { entities -> entities.map { it.toModel() } }

    override suspend fun changeTransactionsCategory(
        entityKey: String,
        description: String,
        id: String,
    ) = withContext(dispatchers.io) {
        // Only the remote API is told about the change; this method does not write the new
        // category to localDb.
        financialDataApi.changeTransactionsCategory(
            ChangeTransactionsCategoryRequestDto(
                entityKey = entityKey,
                description = description,
            ),
            id = id
        )
    }
}
