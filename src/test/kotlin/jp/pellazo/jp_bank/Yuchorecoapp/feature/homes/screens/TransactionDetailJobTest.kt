/*
 * Checks two rules of a category change on TransactionDetailsViewModel, built from the home test
 * base's financial data repository, dispatchers and unauthorized observer. First, a change the
 * server refuses shows the processing error dialog, while changing stays allowed and nothing is
 * marked changed. Second, no change is sent while the enabled flag is off. The server's request
 * log shows which PATCH calls arrived.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.withState
import com.gallerio.LinkBrowser.Companion.await
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.data.error.ErrorManager
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.ChangeTransactionsCategories
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetAccounts
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetCategories
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetFinancialSummariesByAccount
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.SyncTransactions
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.SignedInHomeTest
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The rules of a transaction's category change (the change itself from the start:
 * TransactionDetailStartJobTest): the detail's view model over the app's use cases and data layer,
 * against the backend stand-in, after the home's sync.
 */
class TransactionDetailJobTest : SignedInHomeTest() {

    /**
     * with(home) takes financialData, dispatchers and unauthorized from the same home setup that
     * runs the sync.
     */
    private fun transactionDetails() = home.made(with(home) {
        TransactionDetailsViewModel(TransactionDetailsViewModel.State(), GetAccounts(financialData), GetCategories(financialData),
            ChangeTransactionsCategories(financialData, ErrorManager()), GetFinancialSummariesByAccount(financialData),
            SyncTransactions(financialData), dispatchers, unauthorized)
    })

    @Test
    fun aRefusedChangeShowsItsDialogAndAChangeIsNotSentWhileOneIsUnderWay() {
        // The sync fills the local data that the detail's use cases read before a change.
        home.syncAll()
        val detail = transactionDetails()
        // a change the server refuses (no such category) is shown, and the change can be tried again
        detail.changeCategory("no_such_category", "", "tx-15")
        assertEquals(DialogContentCase.ProcessingError, await { withState(detail) { it.dialogContent } })
        // After the refusal the enabled flag is true again and isChanged stays false, so the user
        // can retry.
        assertEquals(true, withState(detail) { it.isChangeTransactionEnabled })
        assertEquals(false, withState(detail) { it.isChanged })

        // while a change is under way, another is not sent
        detail.setIsChangeTransactionEnabled(false)
        detail.changeCategory("home_home_supplies", "", "tx-16")
        // The block never yields a value, so this only lets any launched request run until await
        // stops waiting.
        await { null }
        // Only the refused change's PATCH is logged; a PATCH for tx-16 would make this list two
        // entries long.
        assertEquals(listOf("PATCH /transactions/tx-15"), home.backend.log.filter { it.startsWith("PATCH") })
    }
}
