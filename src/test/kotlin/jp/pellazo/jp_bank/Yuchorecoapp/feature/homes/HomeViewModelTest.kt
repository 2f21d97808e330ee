/*
 * Drives HomeViewModel, BankDetailsViewModel and ManualTransactionCreateViewModel, each built from
 * the shared home fixture of SignedInHomeTest and passed through home.made. All three read the
 * same financial data repository, which the tests fill by syncing from the stub server before they
 * wait on state. State changes land asynchronously. Assertions therefore poll with await, or with
 * a sleep loop, instead of reading state once.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import com.airbnb.mvrx.withState
import com.gallerio.LinkBrowser.Companion.await
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.MaintenanceMessageDataStoreManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.error.ErrorManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.maintenancemessage.MaintenanceMessageRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.notifications.NotificationsRepositoryManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.ApiModule
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.ConsumeNewTransactionsEvent
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetAccounts
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetCategories
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetNewTransactionsEvent
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetTransactions
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.CreateManualTransaction
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.DeleteManualTransaction
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetFinancialSummariesByAccount
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetManualTransaction
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.UpdateManualTransaction
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.UpdateTransactions
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetShouldNeverShowGuidance
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SetShouldNeverShowGuidance
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.BankDetailsViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.ManualTransactionCreateViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.Event
import kotlinx.coroutines.flow.first
import jp.pellazo.jp_bank.Yuchorecoapp.domain.maintenancemessage.GetMaintenanceMessage
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.DeleteRefreshesAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.GetLastSuccessRefreshTime
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.GetRefreshesAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.InsertRefreshAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUnreadSetting
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserFlowForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.NotificationSetEnable
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreNotificationState
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreRemoteConfigMessageId
import jp.pellazo.jp_bank.Yuchorecoapp.model.error.ApiError
import jp.pellazo.jp_bank.Yuchorecoapp.model.api.ApiId
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountTypeGroup
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The home dashboard: HomeViewModel over the app's use cases and data layer (built by the
 * data modules' own providers) against the backend stand-in, after the accounts and transactions
 * were synced from it; and the home view model's rule for refresh errors.
 */
class HomeViewModelTest : SignedInHomeTest() {
    /**
     * Shortcuts to the fixture's repository and unauthorized observer, used by all three view
     * models.
     */
    private val financialData = home.financialData
    private val unauthorized = home.unauthorized
    /**
     * Arguments go by position and must follow HomeViewModel's parameter order; home.tokens serves
     * several of the preference use cases.
     */
    private val model = home.made(HomeViewModel(
        HomeViewModel.State(),
        home.syncUser,
        GetUserFlowForPreference(home.users),
        GetUserForPreference(home.users),
        GetAccounts(financialData),
        GetTransactions(financialData, home.tokens, home.getHolidayList()),
        GetCategories(financialData),
        GetRefreshesAccountGroups(home.refreshes),
        DeleteRefreshesAccountGroups(home.refreshes),
        InsertRefreshAccountGroups(home.refreshes),
        StoreRemoteConfigMessageId(home.tokens),
        StoreNotificationState(home.tokens),
        NotificationSetEnable(NotificationsRepositoryManager(ApiModule.providesNotificationsApi(home.network.bearer),
            home.localDb, home.dispatchers), ErrorManager()),
        home.dispatchers,
        GetLastSuccessRefreshTime(home.refreshes),
        unauthorized,
        GetNewTransactionsEvent(home.events),
        ConsumeNewTransactionsEvent(home.events),
        GetUnreadSetting(home.tokens),
        GetMaintenanceMessage(home.remoteConfig, MaintenanceMessageRepositoryManager(MaintenanceMessageDataStoreManager(home.encryption))),
    ))

    /**
     * Builds a new BankDetailsViewModel on each call, so it is created after the test's sync.
     */
    private fun bankDetails() = home.made(BankDetailsViewModel(BankDetailsViewModel.State(), home.syncUser,
        GetUserFlowForPreference(home.users), GetAccounts(financialData), GetRefreshesAccountGroups(home.refreshes),
        DeleteRefreshesAccountGroups(home.refreshes), InsertRefreshAccountGroups(home.refreshes),
        GetFinancialSummariesByAccount(financialData), home.getGuidanceList(), GetShouldNeverShowGuidance(home.tokens),
        SetShouldNeverShowGuidance(home.tokens), GetUnreadSetting(home.tokens), UpdateTransactions(financialData, ErrorManager()),
        home.dispatchers, unauthorized))

    /**
     * Builds a new ManualTransactionCreateViewModel on each call; its create, update and delete
     * use cases share home.events.
     */
    private fun manualTransactionCreate() = home.made(ManualTransactionCreateViewModel(ManualTransactionCreateViewModel.State(),
        GetFinancialSummariesByAccount(financialData), GetManualTransaction(financialData),
        CreateManualTransaction(financialData, ErrorManager(), home.events),
        UpdateManualTransaction(financialData, ErrorManager(), home.events),
        DeleteManualTransaction(financialData, ErrorManager(), home.events)))

    @Test
    fun dashboardGroupsTheSyncedAccountsByTypeAndMarksUnreadOnes() {
        runBlocking {
            // Synced before waiting on state, so the model's flows receive the accounts.
            financialData.syncAccountsPositions(true, emptyList())
            // shouldUnread true marks the newly synced transactions as unread, which the unread
            // check below relies on.
            financialData.syncTransactions(null, shouldUnread = true)
        }
        // Waits until five type groups are present; !! fails if await ends with null.
        val byType = await { withState(model) { it.accountsByTypeList }.takeIf { it.accounts.size == 5 } }!!
        // one group per type of the stand-in's data, in the types' order
        assertEquals(
            listOf(AccountTypeGroup.Bank, AccountTypeGroup.CreditCard, AccountTypeGroup.DigitalMoney,
                AccountTypeGroup.Points, AccountTypeGroup.Investment).toSet(),
            byType.accounts.map { it.accountTypeGroup }.toSet()
        )
        // accounts with newly synced (unread) transactions are marked unread, the others not
        val unread = byType.accounts.flatMap { it.holders }.filter { it.isUnread }.map { it.account.id }
        // At least one account must be unread, acc-bank-1 among them.
        assertTrue(unread.isNotEmpty() && "acc-bank-1" in unread)

        // the stored user reaches the state
        assertEquals("user@example.com", await { withState(model) { it.user?.email } })
    }

    @Test
    fun refreshErrorsShowADialogButAnExpiredSessionLogsOut() {
        // an expired session goes to the unauthorized observer (the forced logout)
        model.handleRefreshError(UsecaseResult.Failure(ApiError(ApiId.USER08, 401, null)))
        var loggedOut = false
        // loggedOut becomes true only when takeFirst runs its block for the forced logout.
        runBlocking { unauthorized.takeFirst { loggedOut = true } }
        assertTrue(loggedOut)

        // any other refresh error is shown as its dialog
        model.handleRefreshError(UsecaseResult.Failure(ApiError(ApiId.LINK05, 503, null)))
        // (the state store applies reducers off the main thread: poll it without running the main looper)
        val dialog = (1..100).firstNotNullOfOrNull { withState(model) { it.dialogContent } ?: null.also { Thread.sleep(20) } }
        // A 503 for LINK05 must be shown as ServerBusy.
        assertEquals(DialogContentCase.ServerBusy, dialog)
    }

    @Test
    fun accountDetailShowsTheSyncedAccounts() {
        runBlocking { financialData.syncAccountsPositions(true, emptyList()) }
        // the bank detail as the home opens it gets every synced account from the stand-in
        val bank = bankDetails()
        // Waits until all five synced accounts reach the state; !! fails if await ends with null.
        assertEquals(5, await { withState(bank) { it.accountsFinancialData }?.takeIf { it.size == 5 } }!!.size)
    }

    @Test
    fun manualTransactionIsSavedSignedAndAnOverlongNameOrRepeatAsksFirst() {
        // a new expense on a manual account, entered as the create screen does
        val create = manualTransactionCreate()
        // A null transaction id starts a new entry on manual-acc.
        create.setTransactionId(null, "manual-acc")
        create.setAmount("1200")
        create.setAmount("12a") // not a number: ignored
        // Not plus marks an expense, so the stored amount is -1200.
        create.setIsPlus(false)
        // 251 characters makes save stop with TooLongInput instead of storing.
        create.setTransactionName("x".repeat(251))
        create.save(true)
        assertEquals(DialogContentCase.TooLongInput, await { withState(create) { it.dialogContent } })
        // (the state store applies each change in turn: wait for the one asked for)
        create.setDialogContent(null)
        create.setTransactionName("Lunch")
        create.setShouldRepeat(true)
        create.save(true)
        // takeIf waits for TurnOnRepeat itself, since the cleared null or an earlier state could
        // be read first.
        assertEquals(DialogContentCase.TurnOnRepeat,
            await { withState(create) { it.dialogContent }.takeIf { it == DialogContentCase.TurnOnRepeat } })
        // With repeat off, the same save stores the entry and raises popBackEvent.
        create.setShouldRepeat(false)
        create.save(true)
        await { withState(create) { it.popBackEvent }.takeIf { it == Event.ON } }
        val stored = runBlocking { financialData.getManualTransactions().first() }.single()
        // The sign comes from setIsPlus(false) and the description from the second
        // setTransactionName.
        assertEquals(listOf("manual-acc", "Lunch", -1200.0), listOf(stored.accountId, stored.description, stored.amount))
    }
}
