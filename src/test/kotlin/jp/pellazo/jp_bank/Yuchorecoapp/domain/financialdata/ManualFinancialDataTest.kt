/*
 * Runs the manual-entry use cases against FinancialDataRepositoryManager over a Room in-memory
 * database: repeat sync, creation of manual transactions and accounts, category migration, copying
 * of manual accounts, and monthly summaries. JUnit makes a new instance for each test, so each one
 * gets a fresh database and closes it afterwards. The Retrofit APIs only fill constructor
 * parameters. Each test seeds rows through the repository or the DAOs, invokes a use case, and
 * reads the outcome back with first() on the repository's flows.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.ZonedDateTime
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.zonedDataTimeNow
import jp.pellazo.jp_bank.Yuchorecoapp.R
import jp.pellazo.jp_bank.Yuchorecoapp.app.App
import jp.pellazo.jp_bank.Yuchorecoapp.data.auth.AuthManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.EncryptionUtils
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.HolidayDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.ProhibitedDomainsDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.RefreshesDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.UserSessionManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.error.ErrorManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.event.EventRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.event.EventStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata.FinancialDataRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.holiday.HolidayRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.RoomDb
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.database.AppDatabase
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.AccountEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.CategoryEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.AuthApi
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.BasicUrlEncodedApi
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.FinancialDataApi
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.UserApi
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.RemoteConfigRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.user.UserRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetHolidayList
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountSubType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualAccount
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualTransaction
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualTransactionRepeat
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Transaction
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.UserForPreference
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * The manual-entry use cases against the real repository over an in-memory database of the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ManualFinancialDataTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * allowMainThreadQueries lets runBlocking on the test thread read and write the database
     * directly. Since the database lives only in memory, nothing carries over between tests.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The financial repository and the user repository of the accounts case share this RoomDb, so
     * rows written through one are read by the other.
     */
    private val localDb = RoomDb(db)
    // The APIs are built for the constructors only; none of these cases reaches the network.
    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
    private val encryptionUtils = EncryptionUtils(context)
    /**
     * The session store goes through EncryptionUtils; the accounts case puts the current user in
     * it.
     */
    private val session = UserSessionManager(context, encryptionUtils)
    /**
     * The migration case records a categories fetch time here before it runs.
     */
    private val refreshes = RefreshesDataStoreManager(context)
    private val repository = FinancialDataRepositoryManager(
        retrofit.create(FinancialDataApi::class.java), localDb, refreshes, session, AppDispatchers()
    )
    /**
     * Use cases that post events take this EventRepositoryManager over a fresh EventStore.
     */
    private val events = EventRepositoryManager(EventStore())

    /**
     * Closing frees this test's in-memory database; the next test builds its own.
     */
    @After
    fun close() = db.close()

    @Test
    fun repeatFillsEachMonthUpToNowOnceAndHandsItsIdToTheNewest() = runBlocking {
        // A start two months and a day back leaves three monthly dates on or before now: start,
        // start plus one month and start plus two months. Start plus three months would lie in the
        // future.
        val start = zonedDataTimeNow().minusMonths(2).minusDays(1)
        repository.insertManualTransactionRepeat(listOf(ManualTransactionRepeat("r1", "acc", start, -1000.0, "Rent", "cat", start, start)))
        // m0 already covers the start month and points at r1, so the sync may add only the two
        // later months.
        repository.insertManualTransactions(listOf(ManualTransaction("m0", "acc", start, -1000.0, "Rent", "cat", "r1", start, start)))
        val sync = SyncRepeatManualTransaction(repository, events)
        sync()
        // The second run must add nothing: the date check below still finds exactly one entry for
        // each month.
        sync()
        val manual = repository.getManualTransactions().first().sortedBy { it.date }
        assertEquals((0L..2L).map { start.plusMonths(it).toLocalDate() }, manual.map { it.date.toLocalDate() })
        // After sorting by date, only the newest entry keeps repeatId r1; the two older ones, m0
        // among them, have it cleared.
        assertEquals(listOf(null, null, "r1"), manual.map { it.repeatId })
        // Transactions hold exactly the two entries the sync added; m0 was inserted only as a
        // manual transaction, so it is not there.
        assertEquals(manual.drop(1).map { it.id }.toSet(), repository.getTransactions().first().map { it.id }.toSet())
    }

    @Test
    fun aRepeatStartingLaterIsStoredWithItsFirstEntry() = runBlocking {
        // The start lies three days ahead, later than now, so no earlier month is filled: only one
        // entry, on the start date, is expected.
        val start = zonedDataTimeNow().plusDays(3)
        val result = CreateManualTransaction(repository, ErrorManager(), events)(
            CreateManualTransaction.Param("acc", "cat", start, -1000.0, "Rent", shouldRepeat = true)
        )
        assertTrue(result is UsecaseResult.Success)
        val entry = repository.getManualTransactions().first().single()
        assertEquals(start.toLocalDate(), entry.date.toLocalDate())
        // The entry's repeatId must name a stored repeat; either !! fails the test if something is
        // missing.
        val repeat = repository.getManualTransactionRepeat(entry.repeatId!!)!!
        assertEquals(entry.repeatId, repeat.repeatId)
        // stored with its creation time (its update time at creation), not its start date
        assertEquals(repeat.updatedAt.toInstant(), repeat.createdAt.toInstant())
    }

    @Test
    fun migrationGivesEveryEmptyCategoryTheUncategorizedOne() = runBlocking {
        // c-un has the uncategorized kind that empty categories end up with; c-food is an ordinary
        // category that must stay untouched.
        db.categoryDao().insertCategories(listOf(
            CategoryEntity("c-un", "未分類", null, "uncategorized", null, null),
            CategoryEntity("c-food", "食費", null, "food", null, null),
        ))
        refreshes.setCategoriesFetchedTime(ZonedDateTime.now())
        val date = zonedDataTimeNow()
        // t1 has an empty category and t2 has c-food, so the result shows that only the empty one
        // is changed.
        repository.insertTransactions(listOf(
            Transaction("t1", 1, "acc", date, -100.0, "a", "", date, date, false),
            Transaction("t2", 2, "acc", date, -200.0, "b", "c-food", date, date, false),
        ))
        repository.insertManualTransactions(listOf(ManualTransaction("m1", "acc", date, -300.0, "c", "", "r1", date, date)))
        // Both the manual transaction and its repeat have empty categories, so the migration has
        // to reach both tables.
        repository.insertManualTransactionRepeat(listOf(ManualTransactionRepeat("r1", "acc", date, -300.0, "c", "", date, date)))

        assertTrue(MigrateTransactionCategory(repository, ErrorManager())() is UsecaseResult.Success)
        // Sorted by id, t1 now holds c-un and t2 keeps c-food.
        assertEquals(listOf("c-un", "c-food"), repository.getTransactions().first().sortedBy { it.id }.map { it.categoryId })
        assertEquals("c-un", repository.getManualTransaction("m1")!!.categoryId)
        assertEquals("c-un", repository.getManualTransactionRepeat("r1")!!.categoryId)
    }

    @Test
    fun manualAccountsAreWrittenAsBothRowsAndCopiedForTheirUserOnly() = runBlocking {
        // u1 is the current user; the copy step at the end only picks up manual accounts with this
        // userId.
        session.insertUser(UserForPreference("u1", "a@example.com", true, "NoConnection", null, null, null, null, "2024-01-01T00:00:00Z"))
        val users = UserRepositoryManager(
            localDb, retrofit.create(UserApi::class.java), retrofit.create(AuthApi::class.java), session,
            ProhibitedDomainsDataStoreManager(encryptionUtils), AppDispatchers()
        )
        val registered = zonedDataTimeNow().minusDays(3)
        // The account is registered three days back, so its date can be told apart from the time
        // of the call.
        val created = CreateManualAccount(repository, users, ErrorManager())(CreateManualAccount.Param(5000.0, "財布", registered))
        assertTrue(created is UsecaseResult.Success)
        val manual = repository.getManualAccounts().first().single()
        val account = repository.getAccount(manual.id)!!
        // One call writes two rows, a manual account and an account, both with the same name and
        // balance. The manual row carries the session user's id.
        assertEquals(listOf("u1", "財布", "財布"), listOf(manual.userId, manual.institutionAccountName, account.institutionAccountName))
        assertEquals(listOf(5000.0, 5000.0), listOf(manual.currentBalance, account.currentBalance))
        assertEquals(AccountSubType.ManualInput, account.accountSubtype)
        // The last successful aggregation is the registration date; the two are compared as
        // instants, so zone offsets do not matter.
        assertEquals(registered.toInstant(), account.lastAggregatedSuccess!!.toInstant())

        // Manual rows with no account row yet are copied, but only the current user's.
        val date = zonedDataTimeNow()
        // mine belongs to u1 and theirs to u2, and neither has an account row yet.
        repository.insertManualAccounts(listOf(
            ManualAccount("mine", "u1", "JPY", 100.0, 100.0, "現金", date, date, date.toString()),
            ManualAccount("theirs", "u2", "JPY", 200.0, 200.0, "他人", date, date, date.toString()),
        ))
        repository.insertManualTransactions(listOf(
            ManualTransaction("mt1", "mine", date, -10.0, "x", "cat", null, date, date),
            ManualTransaction("mt2", "theirs", date, -20.0, "y", "cat", null, date, date),
        ))
        CopyManualAccount(repository, users, events)()
        // Accounts now hold the account created above and mine; theirs, owned by u2, is skipped.
        assertEquals(setOf(manual.id, "mine"), repository.getAccounts().first().map { it.id }.toSet())
        val copied = repository.getTransactions().first().single()
        // Only mt1, on mine, is copied to transactions, with its amount and the mtTransactionsId
        // the test expects; mt2, on theirs, is not.
        assertEquals(listOf<Any>("mt1", 999999L, -10.0), listOf(copied.id, copied.mtTransactionsId, copied.amount))
    }

    @Test
    fun summariesAreSplitByMonthWithoutOtherCategoriesOrForeignCurrency() = runBlocking {
        // Firebase must be initialised before Remote Config is used, and the defaults give Remote
        // Config values to read, since GetHolidayList is built on it.
        FirebaseApp.initializeApp(context)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        // The two accounts differ only in currency and name, yen in JPY and usd in USD, so a
        // foreign-currency exclusion shows in the sums.
        db.accountDao().insertAccounts(listOf(
            AccountEntity("yen", 1, "Bank", 1, "savings", "Transactions", null, "JPY", 0.0, 0.0, null, null, "k", "B", "普通", null, null, "2024-01-01T00:00:00Z"),
            AccountEntity("usd", 1, "Bank", 1, "savings", "Transactions", null, "USD", 0.0, 0.0, null, null, "k", "B", "外貨", null, null, "2024-01-01T00:00:00Z"),
        ))
        // food is an Expense category, while move has no type and a transfer kind; its transaction
        // e must not be counted.
        db.categoryDao().insertCategories(listOf(
            CategoryEntity("food", "食費", "Expense", "food", null, null),
            CategoryEntity("move", "資金移動", null, "transfer", null, null),
        ))
        val now = zonedDataTimeNow()
        val lastMonth = now.minusMonths(1)
        // This month: a (-500) and b (-300) are yen food, d (-7) is in USD, and e (-50) is in
        // move. Last month: c (-1000) is yen food.
        repository.insertTransactions(listOf(
            Transaction("a", 1, "yen", now, -500.0, "", "food", now, now, false),
            Transaction("b", 2, "yen", now, -300.0, "", "food", now, now, false),
            Transaction("c", 3, "yen", lastMonth, -1000.0, "", "food", now, now, false),
            Transaction("d", 4, "usd", now, -7.0, "", "food", now, now, false),
            Transaction("e", 5, "yen", now, -50.0, "", "move", now, now, false),
        ))
        // The same AuthManager fills two parameters of GetFinancialSummaries.
        val auth = AuthManager(
            retrofit.create(AuthApi::class.java), retrofit.create(BasicUrlEncodedApi::class.java),
            session, refreshes, localDb, AppDispatchers()
        )
        val getHolidayList = GetHolidayList(
            RemoteConfigRepositoryManager(AppDispatchers()), HolidayRepositoryManager(HolidayDataStoreManager(encryptionUtils))
        )
        // With containsOutOfScope false and ByMonth, the summaries are split by month; first()
        // takes the flow's first emission.
        val lists = GetFinancialSummaries(repository, auth, auth, getHolidayList)(
            GetFinancialSummaries.Param(containsOutOfScope = false, monthOrYear = ByMonthOrYear.ByMonth)
        ).first()
        // Each period is found by the date it contains, so the order of the list does not matter.
        val current = lists.indexOfFirst { now in it.period }
        val previous = lists.indexOfFirst { lastMonth in it.period }
        assertEquals(setOf("a", "b"), lists[current].allSummaries.map { it.transactionId }.toSet())
        // Current month: -500 + -300 = -800, with d and e left out. Previous month: c alone,
        // -1000.
        assertEquals(listOf(-800.0, -1000.0), listOf(lists[current].totalAmount, lists[previous].totalAmount))
        // Each period's balance is the negated sum of the newer periods.
        assertEquals(listOf(0.0, 800.0), listOf(lists[current].balance, lists[previous].balance))
    }
}
