/*
 * Extends SignedInHomeTest, so each test gets a fresh signed-in home, and the view models
 * registered through home.made are cleared afterwards. Each test calls syncAll first, so the
 * database holds the stub server's accounts, positions, categories and transactions before any
 * view model reads it. Three private factories build the asset-detail, by-month and by-category
 * view models from the home's repositories and use cases. The tests then await state, call
 * selected methods and check totals, ids and page indexes. generatePieChartData is also called
 * directly on account lists.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.withState
import com.gallerio.LinkBrowser.Companion.await
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetAccounts
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetCategories
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetPositions
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetPositionsFromId
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.UpdateTransactions
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.DeleteRefreshesAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.GetRefreshesAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.InsertRefreshAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetShouldNeverShowGuidance
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUnreadSetting
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserFlowForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SetShouldNeverShowGuidance
import jp.pellazo.jp_bank.Yuchorecoapp.data.error.ErrorManager
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.SignedInHomeTest
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.ByCategoryDetailViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.ByMonthCategoryViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.generatePieChartData
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountSubType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Asset balance and detail and income/expense by month and by category: their view
 * models over the app's use cases and data layer, after the home's sync from the backend stand-in
 * (its transactions are of 2024-04 to 2024-06, eleven a month); and the rules these screens rest on.
 */
class AssetAndIncomeJobsTest : SignedInHomeTest() {

    /**
     * Wrapped in home.made so close clears it; with(home) gives the constructors the home's
     * repositories and use cases without a prefix.
     */
    private fun assetDetails() = home.made(with(home) {
        AssetDetailsViewModel(AssetDetailsViewModel.State(), GetUserFlowForPreference(users), GetAccounts(financialData),
            GetPositions(financialData), GetPositionsFromId(financialData), GetRefreshesAccountGroups(refreshes),
            DeleteRefreshesAccountGroups(refreshes), InsertRefreshAccountGroups(refreshes), dispatchers)
    })

    private fun byMonthCategory() = home.made(with(home) {
        ByMonthCategoryViewModel(ByMonthCategoryViewModel.State(), syncUser, GetCategories(financialData), getFinancialSummaries(),
            getGuidanceList(), GetShouldNeverShowGuidance(tokens), SetShouldNeverShowGuidance(tokens), dispatchers, unauthorized,
            GetUnreadSetting(tokens))
    })

    private fun byCategoryDetail() = home.made(with(home) {
        ByCategoryDetailViewModel(ByCategoryDetailViewModel.State(), GetCategories(financialData), getFinancialSummaries(),
            getGuidanceList(), GetShouldNeverShowGuidance(tokens), SetShouldNeverShowGuidance(tokens), GetUnreadSetting(tokens),
            UpdateTransactions(financialData, ErrorManager()), dispatchers)
    })

    // (a list of periods reaches the state when it holds the synced year, not before)
    private fun has2024(periods: List<FinancialSummaryList>) = periods.any { it.startYear == 2024 }

    @Test
    fun assetBalanceSplitsTheSyncedAccountsIntoAssetAndDebtSlices() {
        home.syncAll()
        val asset = assetDetails()
        // Waits until all five synced accounts are in state; a shorter list means the load has not
        // finished.
        val accounts = await { withState(asset) { it.accountsFinancialData }?.takeIf { it.size == 5 } }!!
        // the detail of the securities account lists its positions
        asset.getPositionDataFromId("acc-sec-1")
        assertEquals(listOf("pos-1", "pos-2", "pos-3"),
            await { withState(asset) { it.positionsFinancialData.takeIf { _ -> it.isSuccess } } }!!.map { it.id }.sorted())

        // the balance page's slices: shown accounts (not points) by sign, assets largest first
        val shown = accounts.filter { it.accountSubtype.isAssetShow }
        // Non-negative balances go to the asset chart and negative ones to the debt chart, so a
        // zero balance counts as an asset.
        val (assets, assetTypes) = shown.filter { it.currentBalanceInBase >= 0 }.generatePieChartData(isAsset = true)
        // One slice per account type, largest first: savings, then brokerage, then stored value.
        assertEquals(listOf(1123910.0, 689950.0, 7700.0), assets)
        assertEquals(listOf(AccountSubType.Savings, AccountSubType.Brokerage, AccountSubType.StoredValue), assetTypes)
        assertEquals(listOf(-37140.0) to listOf(AccountSubType.CreditCard),
            shown.filter { it.currentBalanceInBase < 0 }.generatePieChartData(isAsset = false))

        // accounts of one detail type make one slice, their sum; debts lead with the largest
        val card = shown.single { it.accountSubtype == AccountSubType.CreditCard }
        // Worked case: the card's -37140 and card-2's -100 share the credit-card type and sum to
        // -37240. The copied first account at -50000 keeps its own type and leads as the larger
        // debt.
        val debts = listOf(card, card.copy(id = "card-2", currentBalanceInBase = -100.0), shown.first().copy(currentBalanceInBase = -50000.0))
        assertEquals(listOf(-50000.0, -37240.0), debts.generatePieChartData(isAsset = false).first)
    }

    @Test
    fun incomeAndExpenseAreSummedByMonthByYearAndByCategory() {
        home.syncAll()
        val byMonth = byMonthCategory()
        // has2024 is the takeIf condition, so the list is accepted only once it holds the synced
        // year.
        val months = await { withState(byMonth) { it.financialSummariesByMonth }.takeIf(::has2024) }!!
        val may = months.single { it.startYear == 2024 && it.startMonth == 5 }
        // The fifth month holds exactly tx-12 to tx-22, eleven transactions, which total 256234.
        assertEquals(listOf((12..22).map { "tx-$it" }.toSet(), 256234.0), listOf(may.allSummaries.map { it.transactionId }.toSet(), may.totalAmount))
        val years = await { withState(byMonth) { it.financialSummariesByYear }.takeIf(::has2024) }!!
        // Delta 0.0 demands the exact yearly total of 768702.
        assertEquals(768702.0, years.single { it.startYear == 2024 }.totalAmount, 0.0)

        // by category: the food category's expenses of each month
        val byCategory = byCategoryDetail()
        // A separate scope for this fetch, cancelled once the result has arrived so the collection
        // does not outlive the test.
        val scope = CoroutineScope(Dispatchers.Default)
        // "1" is the category id passed in, and the result lists only that category's transactions
        // per period.
        byCategory.fetchFinancialSummariesData("1", scope)
        val food = await { withState(byCategory) { it.financialSummariesByAccount }.takeIf(::has2024) }!!
        scope.cancel()
        // Of the month's eleven transactions, only these three belong to the category.
        assertEquals(setOf("tx-15", "tx-17", "tx-18"), food.single { it.startYear == 2024 && it.startMonth == 5 }.allSummaries.map { it.transactionId }.toSet())
    }

    @Test
    fun aSwitchBetweenMonthAndYearKeepsTheSelectedPeriod() {
        home.syncAll()
        val model = byMonthCategory()
        val months = await { withState(model) { it.financialSummariesByMonth }.takeIf(::has2024) }!!
        val years = await { withState(model) { it.financialSummariesByYear }.takeIf(::has2024) }!!
        // The indexes are looked up in the lists the model built, so the assertions do not depend
        // on how many periods come before.
        val may = months.indexOfFirst { it.startYear == 2024 && it.startMonth == 5 }
        val year2024 = years.indexOfFirst { it.startYear == 2024 }

        // May 2024 paged to in the monthly view: the yearly view opens on 2024
        model.setPagingParam(ByMonthOrYear.ByMonth, may, years, months)
        // Set by hand, as a switch between the views would set it; getSelectedPageIndex reads it.
        model.isSwitchedYearOrMonth = true
        // With the switch flag set, the selected month is mapped to its year's page instead of the
        // passed page 0.
        assertEquals(year2024, model.getSelectedPageIndex(0, ByMonthOrYear.ByYear, years))
        // the monthly view again, without a switch: its own selection
        assertEquals(may, model.getSelectedPageIndex(0, ByMonthOrYear.ByMonth, months))

        // 2024 paged to in the yearly view: the monthly view opens on the year's last month,
        // but only right after the switch
        model.setPagingParam(ByMonthOrYear.ByYear, year2024, years, months)
        model.isSwitchedYearOrMonth = true
        val december = months.indexOfFirst { it.startYear == 2024 && it.startMonth == 12 }
        // From a selected year, the monthly view opens on that year's last month.
        assertEquals(december, model.getSelectedPageIndex(0, ByMonthOrYear.ByMonth, months))
        // Without a fresh switch, the passed index 3 is returned unchanged.
        assertEquals(3, model.getSelectedPageIndex(3, ByMonthOrYear.ByMonth, months))
        // The yearly period is written from the first to the last day of the year.
        assertEquals("2024年1月1日 - 2024年12月31日", model.getPeriod(ByMonthOrYear.ByYear, years[year2024]))
    }
}
