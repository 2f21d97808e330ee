package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import java.time.LocalDate
import java.time.ZoneId
import java.util.TimeZone
import jp.pellazo.jp_bank.Yuchorecoapp.app.StartedApp
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.data.signInTheApp
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.linkAccounts
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * Transaction detail and category change from a linked user's start: by month, a category's
 * transaction, its name and subcategory changed and saved; the change is sent to the backend
 * stand-in and the category's list, synced again, no longer holds the transaction.
 */
// a phone's screen: the category's list lies below its chart
@Config(qualifiers = "w360dp-h740dp")
class TransactionDetailStartJobTest : StartedApp(LocalDate.now(TOKYO)) {
    @Test
    fun aTransactionsNameAndSubcategoryAreSavedFromItsDetail() {
        // a device in Japan, where the data's newest transactions (00:00 JST) fall on today
        TimeZone.setDefault(TimeZone.getTimeZone(TOKYO))
        backend.linkAccounts(backend.signInTheApp(app).accessToken)
        val main = launchPastTheLock()
        fun click(text: String) = host.click(main.get(), text)
        // the start's refresh synced the accounts and their transactions
        assertNotNull(host.runUntil(60_000) { host.shows(main.get(), "¥1,123,910").takeIf { it } })
        click("Label home 124")
        click("OK")
        click("水道光熱費")
        awaitInnerRoute(main, HomeRoute.ByCategoryDetail.mainRoute)
        click("OK")
        click("電気料金")
        awaitInnerRoute(main, HomeRoute.Transaction.mainRoute)
        host.type(main.get(), 0, "電気料金 (自宅)")
        click("水道光熱費")
        awaitInnerRoute(main, HomeRoute.Category.mainRoute)
        click("通信費")
        click("携帯電話")
        awaitInnerRoute(main, HomeRoute.Transaction.mainRoute)
        click("Button home 150")

        assertNotNull(host.runUntil(10_000) { backend.log.lastOrNull { it.startsWith("PATCH /transactions/") } })
        awaitInnerRoute(main, HomeRoute.ByCategoryDetail.mainRoute)
        assertNotNull(host.runUntil(10_000) { (!host.shows(main.get(), "電気料金") && host.shows(main.get(), "水道料金")).takeIf { it } })
    }

    /** A bank account's detail, opened from the home's list, shows the account's balance over its month. */
    @Test
    fun aBankAccountsDetailShowsItsBalance() {
        signIn()
        syncAccounts()
        val main = launchPastTheLock()
        host.click(main.get(), "¥1,123,910")
        host.click(main.get(), "***4567")
        awaitInnerRoute(main, HomeRoute.Bank.mainRoute)
        assertNotNull(host.runUntil(10_000) { host.shows(main.get(), "¥1,123,910").takeIf { it } })
    }

    private companion object {
        val TOKYO: ZoneId = ZoneId.of("Asia/Tokyo")
    }
}
