/*
 * Extends SignedInHomeTest, so each test has a fresh signed-in home, without syncAll, and the
 * manual-account view models made through home.made are cleared after it. A session scope runs the
 * sync-accounts event flow, as the session view model does. The first test creates, edits and
 * deletes one account, reading the repository's account list after each step. The second test
 * saves against an id that is not in the database and expects the generic error dialog.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.withState
import com.gallerio.LinkBrowser.Companion.await
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.data.error.ErrorManager
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.CreateManualAccount
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.DeleteManualAccount
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetAccounts
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetSyncAccountsEvent
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.UpdateManualAccount
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.SignedInHomeTest
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Manual accounts: the manual account screen's view model over the app's use cases and data
 * layer, with the session's sync of manual accounts collecting as the session view model does; in a
 * class of its own, its view models cleared after each test.
 */
class ManualAccountJobTest : SignedInHomeTest() {
    /**
     * Uses the Default dispatcher and is cancelled after every test, so the collector stops before
     * the next test's home exists.
     */
    private val sessionScope = CoroutineScope(Dispatchers.Default)

    @After
    fun stopSession() = sessionScope.cancel()

    /**
     * A null id, as for a new account, leaves no existing account to load.
     */
    private fun manualAccount(id: String? = null) = home.made(with(home) {
        ManualAccountDetailViewModel(ManualAccountDetailViewModel.State(), GetAccounts(financialData),
            CreateManualAccount(financialData, users, ErrorManager()), UpdateManualAccount(financialData, ErrorManager(), events),
            DeleteManualAccount(financialData, ErrorManager()))
    }).apply { setAccountId(id) }

    /**
     * Blocks for the first value of the accounts flow, a snapshot of the database at that moment.
     */
    private fun accounts() = runBlocking { home.financialData.getAccounts().first() }

    @Test
    fun aManualAccountIsCreatedEditedAndDeleted() {
        // Launched before any save, so the update events from UpdateManualAccount, which shares
        // home.events, are collected throughout the test.
        GetSyncAccountsEvent(home.events, home.tokens, home.financialData, ErrorManager())().launchIn(sessionScope)
        val create = manualAccount()
        create.setAccountName("財布")
        create.setAccountSum("5000")
        create.saveAccount()
        await { withState(create) { it.popBackEvent }.takeIf { it == Event.ON } }
        // single fails unless exactly one account has this name and balance; its id reopens the
        // account below.
        val id = accounts().single { it.institutionAccountName == "財布" && it.currentBalance == 5000.0 }.id

        // opened again: the account's values are shown; a debt of 3000 under a new name is saved
        val edit = manualAccount(id)
        // The pair is taken only once originalAccount is set, meaning the stored account has been
        // loaded.
        assertEquals("財布" to 5000.0, await { withState(edit) { (it.accountName to it.accountSum).takeIf { _ -> it.originalAccount != null } } })
        edit.setAccountName("現金")
        edit.setIsPlus(false)
        edit.setAccountSum("3000")
        edit.saveAccount()
        await { withState(edit) { it.popBackEvent }.takeIf { it == Event.ON } }
        // Polls the database, since the saved values may land after the pop-back event.
        assertEquals("現金", await { accounts().single { it.id == id }.takeIf { it.currentBalance == -3000.0 } }!!.institutionAccountName)

        edit.deleteAccount()
        await { withState(edit) { it.popBackToHomeEvent }.takeIf { it == Event.ON } }
        assertTrue(accounts().none { it.id == id })
        // The account is gone from the manual-account list as well as from the full account list.
        assertTrue(runBlocking { home.financialData.getManualAccounts().first() }.isEmpty())
    }

    // the screen's other rules: ManualAccountStartRulesTest
    @Test
    fun anAccountNoLongerThereIsNotSavedAndItsErrorShows() {
        // "gone" is an id that no account in the fresh database has.
        val gone = manualAccount("gone")
        gone.setAccountName("y")
        gone.saveAccount()
        assertEquals(DialogContentCase.GenericError, await { withState(gone) { it.dialogContent } })
    }
}
