/*
 * Shows one spending category's detail screen, taking categoryId and transactionKey from the
 * navigation arguments and loading monthly and yearly financial summaries through
 * ByCategoryDetailViewModel. ByMonthCategoryViewModel holds the month-or-year selection, which
 * picks the summary list that drives both the chart pager and the detail list; a spinner switches
 * the mode, logs analytics and updates the session screen name. The pager's current page is
 * reported back through setPagingParam and picks the FinancialSummaryList that
 * ByCategoryDetailDetail filters, sorts newest first and groups under sticky year-month headers.
 * On entry both summary lists are cleared before the fetches start, and the monthly list is
 * cleared again when the screen leaves composition.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.SimplePopUp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_5
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.indexOfFirstOrZero
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.TopBackBarByMonthOrYearChart
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common.getCategoryIconClass
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common.GlobalApp
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.CustomSpinner
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.view.ChartViewButton
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.theme.LightGray
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

/**
 * All three view models default to activity-scoped Mavericks instances, so their state, including
 * the month or year selection, outlives this screen and is shared with other screens in the same
 * activity. When arguments is null, categoryId and transactionKey are both null: no category
 * matches, and the fetches receive an empty string.
 */
@ExperimentalMaterial3Api
@Composable
fun ByCategoryDetailScreen(
    navController: NavController,
    arguments: Bundle?,
    byCategoryDetailViewModel: ByCategoryDetailViewModel = mavericksActivityViewModel(),
    byMonthCategoryViewModel: ByMonthCategoryViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel()
) {
    // Collect category ID from arguments if available
    val categoryId = arguments?.getString("categoryId")

    // Collect transaction key from arguments if available
    val transactionKey = arguments?.getString("transactionKey")

    // Get categories data from ViewModel
    val categoriesData by byCategoryDetailViewModel.collectAsState(ByCategoryDetailViewModel.State::categoriesData)

    // The popup flag lives in remember, so it starts true again each time the screen re-enters
    // composition; the setter is handed to guidanceDismissListener so the dismissal can clear it.
    val (shouldShowPopup, setShouldShowPopup) = remember { mutableStateOf(true) }

    // Get financial summaries for both month and year views
    val financialSummariesData by byCategoryDetailViewModel.collectAsState(ByCategoryDetailViewModel.State::financialSummariesByAccount)
    // The yearly summaries are held apart from the monthly ones, and the choice between them is
    // made per composition further down.
    val financialSummariesYearData by byCategoryDetailViewModel.collectAsState(ByCategoryDetailViewModel.State::financialSummariesYearByAccount)

    // The selection may be null, as the spinner's ?.text fallback shows; every check here compares
    // against ByYear, so a null selection behaves like the month view.
    val selectedItem by byMonthCategoryViewModel.collectAsState(ByMonthCategoryViewModel.State::selectMonthOrYear)

    val guidance by byCategoryDetailViewModel.collectAsState(ByCategoryDetailViewModel.State::guidance)
    // This value is only passed through to ChartPagerContent.
    val scrollDirection by byCategoryDetailViewModel.collectAsState(ByCategoryDetailViewModel.State::handScrollPosition)

    val unreadSetting by byCategoryDetailViewModel.collectAsState(ByCategoryDetailViewModel.State::unreadSetting)
    // This is not unwrapped with by, so the State object itself, not its current value, is handed
    // to ByCategoryDetailTabDisposable.
    val selectedTabId = sessionViewModel.collectAsState(SessionViewModel.State::selectedTabId)

    ByCategoryDetailTabDisposable(byCategoryDetailViewModel, selectedTabId)

    // Find the category using the collected categoryId
    val selectedCategory = categoriesData?.find { it.id == categoryId }

    // Falls back to an empty key when categoriesData is still null or no category has the
    // requested id, and this key feeds the top bar title and the detail list.
    val categoryEntityKey =
        selectedCategory?.mtEntityKey
            ?: ""
    // State holder for chart visibility
    val (isChartVisible, setIsChartVisible) = remember { mutableStateOf(true) }
    // The period label starts empty and is filled during composition from the current page's data,
    // so the pill stays blank until a page with data has been composed.
    val (transactionPeriod, setTransactionPeriod) = remember { mutableStateOf("") }

    val coroutineScope = rememberCoroutineScope()

    // Month is listed before year; the index the spinner reports is passed to ByMonthOrYear.find
    // and compared with ByMonthOrYear ids, not with positions in this list.
    val dropdownItems = listOf(
        ByMonthOrYear.ByMonth.text,
        ByMonthOrYear.ByYear.text,
    )

    // Keyed on Unit, so this runs once each time the screen enters composition. Both lists are
    // cleared before the fetches so stale pages from an earlier category are not shown. The
    // fetches receive this effect's coroutine scope, so that work is cancelled if the screen
    // leaves composition.
    LaunchedEffect(Unit) {
        byCategoryDetailViewModel.fetchGuidance()
        byCategoryDetailViewModel.fetchUnreadSetting()
        byCategoryDetailViewModel.clearFinancialSummaryList()
        byCategoryDetailViewModel.clearFinancialSummaryByYearList()
        byCategoryDetailViewModel.fetchFinancialSummariesData(categoryId ?: "", this);
        byCategoryDetailViewModel.fetchFinancialSummariesYearData(categoryId ?: "", this);
        // The screen name follows the selection already stored in the activity-scoped view model;
        // returning to this screen with year selected records YearByCategory.
        if (selectedItem == ByMonthOrYear.ByYear) {
            sessionViewModel.setScreenName("YearByCategory")
        } else {
            sessionViewModel.setScreenName("MonthByCategory")
        }
        sessionViewModel.setDisplayPoint()
    }

    // Clear the list when the screen is disposed
    DisposableEffect(Unit) {
        // Only the monthly list is cleared here; the yearly list stays until the clear on the next
        // entry.
        onDispose {
            byCategoryDetailViewModel.clearFinancialSummaryList()
        }
    }

    Scaffold(
        modifier =
            Modifier
                .systemBarsPadding(bottom = false),
        containerColor = tlv_colors_white,
        topBar = {
            TopBackBarByMonthOrYearChart(
                "${getCategoryIconClass(categoryEntityKey)?.title}の支出合計",
                navController,
                Modifier,
            )
        }
    ) { padding ->
        if (shouldShowPopup) {
            // The popup needs both the flag and loaded guidance, so nothing appears until
            // fetchGuidance has produced a value.
            guidance?.let { guidance ->
                SimplePopUp(
                    bgColor = guidance.backgroundColor,
                    fontWeight = guidance.fontWeight,
                    text = guidance.text,
                    textColor = guidance.textColor,
                    onGuideDismiss = guidanceDismissListener(setShouldShowPopup, byCategoryDetailViewModel),
                    parentPadding = padding
                )
            }
        }

        // A null selection falls to the monthly data, in line with the other ByYear checks.
        val financialSummariesList =
            if (selectedItem == ByMonthOrYear.ByYear) {
                financialSummariesYearData
            } else {
                financialSummariesData
            }

        // Apart from the popup, nothing is drawn inside the Scaffold until the chosen list has at
        // least one summary.
        if (financialSummariesList.isNotEmpty()) {
            // The start page is first the summary whose key equals transactionKey, and
            // getSelectedGraphIndex may then replace it based on the mode and the list.
            var initialPage =
                financialSummariesList.indexOfFirstOrZero { it.key == transactionKey }
            initialPage = byMonthCategoryViewModel.getSelectedGraphIndex(
                selectedItem,
                initialPage,
                financialSummariesList,
            )
            // rememberPagerState uses initialPage only when first created, so the effect below is
            // what moves the pager when a later composition computes a different start page.
            val pagerState = rememberPagerState(initialPage)

            LaunchedEffect(initialPage) {
                pagerState.scrollToPage(initialPage)
            }

            // The year pager indexes the 12-item chunks made further down, so its page is the
            // monthly page divided by 12; page 25 gives chunk 2, which holds items 24 to 35. It is
            // scrolled again only when the selection changes, not when initialPage alone changes.
            val pagerStateYear = rememberPagerState(initialPage / 12)

            LaunchedEffect(selectedItem) {
                pagerStateYear.scrollToPage(initialPage / 12)
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(padding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Leading padding is 48dp in the year view and 64dp otherwise. The spinner's
                // handler logs first, while selectedItem still holds the old mode, so the log can
                // tell a real switch from a repeat; it then sets the screen name and only then
                // stores the new selection.
                Row(
                    modifier = Modifier.padding(
                        start = if (selectedItem == ByMonthOrYear.ByYear) 48.dp else 64.dp,
                    ),
                ) {

                    // Shows the period text that is set while the current page's data is composed.
                    Text(
                        transactionPeriod,
                        modifier =
                            Modifier
                                .background(
                                    tlv_colors_secondary_5,
                                    RoundedCornerShape(12.dp),
                                )
                                .padding(vertical = 2.dp, horizontal = 8.dp),
                        color = tlv_colors_secondary_110,
                        fontSize = 14.sp,
                    )
                    // Dropdown for selecting View Month/Year
                    CustomSpinner(
                        value = selectedItem?.text
                            ?: ByMonthOrYear.ByMonth.text,
                        items =dropdownItems,
                        onSelected = {selectedIndex ->
                            sendTapSpinnerLog(selectedIndex, selectedItem)
                            setScreenName(selectedIndex, sessionViewModel)
                            byMonthCategoryViewModel.setSelectedMonthOrYear(selectedIndex)},
                        modifier = Modifier
                            .background(tlv_colors_white)
                            .padding(start = 14.dp),
                    )
                }

                Column(modifier = Modifier.fillMaxWidth()) {
                    // Restarts on each page change and passes both lists whatever the mode,
                    // leaving the choice to setPagingParam.
                    LaunchedEffect(pagerState.currentPage) {
                        byMonthCategoryViewModel.setPagingParam(selectedItem, pagerState.currentPage, financialSummariesYearData, financialSummariesData)
                    }
                    // Splits the list into groups of 12 for the chart; 30 summaries give chunks of
                    // 12, 12 and 6.
                    val chunkedSummaries = financialSummariesList.chunked(12)
                    // isChartVisible is flipped by whichever ChartViewButton is on screen, so the
                    // chart's visibility stays shared between the empty state and the list state.
                    AnimatedVisibility(isChartVisible) {
                        ChartPagerContent(
                            chunkedSummaries,
                            pagerStateYear,
                            pagerState,
                            categoryId,
                            isChartVisible,
                            scrollDirection,
                            coroutineScope,
                            byCategoryDetailViewModel,
                            selectedItem,
                            byMonthCategoryViewModel,
                        )
                    }

                    // With reverseLayout the first page sits at the end edge. It shares pagerState
                    // with ChartPagerContent, so the currentPage read by the effect above and by
                    // the detail list reflects either one.
                    HorizontalPager(
                        count = financialSummariesList.size,
                        state = pagerState,
                        reverseLayout = true,
                        itemSpacing = 20.dp,
                        contentPadding = PaddingValues(start = 40.dp, top = 16.dp, end = 40.dp, bottom = 8.dp),
                    ) {
                    }
                }

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // getOrNull covers a current page past the end of the list, which can happen
                    // after switching to a shorter list, and then no detail is drawn.
                    val currentPageData = financialSummariesList.getOrNull(pagerState.currentPage)
                    if (currentPageData != null) {
                        Box(modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()) {
                            // The year view uses periodByYear and the month view uses period_2.
                            // Because this state is written during composition, the pill above
                            // picks up the new text on the next recomposition.
                            setTransactionPeriod(
                                if (selectedItem == ByMonthOrYear.ByYear) {
                                    currentPageData.periodByYear
                                } else {
                                    currentPageData.period_2
                                }
                            )
                            Column {
                                // This branch checks summariesByMonth, while the detail list below
                                // filters allSummaries, so a page with an empty summariesByMonth
                                // shows the toggle button and a label instead of the list.
                                if (currentPageData.summariesByMonth.isEmpty()) {
                                    Box(modifier = Modifier.fillMaxWidth()) {
                                        // Button to toggle between Table and Chart Views
                                        ChartViewButton(
                                            modifier = Modifier
                                                .height(42.dp)
                                                .width(104.dp)
                                                .padding(top = 8.dp)
                                                .clickable { setIsChartVisible(!isChartVisible) }
                                                .border(1.dp, Color.DarkGray, RoundedCornerShape(20.dp))
                                                .background(Color.White, RoundedCornerShape(20.dp))
                                                .align(Alignment.TopEnd),
                                            isChartView = isChartVisible,
                                        )
                                    }
                                    Text(
                                        stringResource(R.string.home_392__1_1_2_0__5_label),
                                        modifier = Modifier.padding(top = 36.dp),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold
                                    )

                                } else {
                                    Spacer(modifier = Modifier.height(10.dp))
                                    // The category entity key is passed as the nameJa parameter,
                                    // and the chart toggle is handed down so the list's own button
                                    // can flip it.
                                    ByCategoryDetailDetail(
                                        categoryId,
                                        currentPageData,
                                        categoryEntityKey,
                                        navController,
                                        unreadSetting,
                                        onUnreadClick = ReadTransactionAction(byCategoryDetailViewModel),
                                        setIsChartVisible,
                                        isChartVisible,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Logs only when the mode actually changes: from year to month it sends YearByCategoryMonth, and
 * from month or null to year it sends MonthByCategoryYear. Picking the mode already shown logs
 * nothing.
 */
private fun sendTapSpinnerLog(
    itemId: Int,
    selectedItem: ByMonthOrYear?,
) {
    if (selectedItem == ByMonthOrYear.ByYear) {
        when (itemId) {
            ByMonthOrYear.ByMonth.id -> {
                sendAnalytics(FireBaseEvent.YearByCategoryMonth)
            }
        }
    } else {
        when (itemId) {
            ByMonthOrYear.ByYear.id -> {
                sendAnalytics(FireBaseEvent.MonthByCategoryYear)
            }
        }
    }
}

/**
 * stickyHeader needs ExperimentalFoundationApi. Transactions whose categoryId or parentId equals
 * categoryId are kept, so entries in child categories are listed along with those in the category
 * itself.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ByCategoryDetailDetail(
    categoryId: String?,
    currentPageData: FinancialSummaryList,
    nameJa: String,
    navController: NavController,
    unreadSetting: UnreadSetting,
    onUnreadClick: (FinancialSummary) -> Unit,
    setShouldShowChart: (Boolean) -> Unit,
    shouldShowChart: Boolean,
) {
// Filter relevant transactions
    val filteredSummaries =
        currentPageData.allSummaries.filter { summary ->
            summary.categoryId == categoryId || summary.parentId == categoryId
        }

    // Map to detail items and sort them
    val detailItems =
        filteredSummaries.map { summary ->
            ByMonthDetailItem(
                summary,
                summary.mtEntityKey,
            )
        }

    // First sort by categoryId, then by date (newest first)
    val sortedDetailItems =
        detailItems
            .sortedBy { it.transaction.categoryId }
            .sortedByDescending { it.transaction.date }

    // Kotlin's sorts are stable, so the descending date sort keeps entries with the same date
    // ordered by categoryId. groupBy keeps keys in first-seen order, so the groups run from the
    // newest month down; entries from March and then January 2023 give a 2023/3 group followed by
    // a 2023/1 group.
    val groupedByMonth =
        sortedDetailItems.groupBy { item ->
            val yearMonth = Pair(item.transaction.date.year, item.transaction.date.monthValue)
            yearMonth
        }

    // The Box places the toggle button over the top end of the list, not in a separate row.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(Color.White),
    ) {
        LazyColumn {
            // Each year-month group adds a pinned header followed by its rows, so the header stays
            // at the top while that month's rows scroll past.
            groupedByMonth.forEach { (dateFields, transactionsDetail) ->
                val (year, month) = dateFields
                // Add a sticky header for each month-year group
                stickyHeader {
                    ByCategoryDetailListHeader(year, month)
                }

                // Rows are created by index, and each row receives the whole group list with its
                // index instead of a single item.
                items(transactionsDetail.size) { index ->
                    ByCategoryDetailItemContent(
                        transactionsDetail,
                        index,
                        nameJa,
                        navController,
                        unreadSetting,
                        onUnreadClick,
                    )
                }
            }
        }
        // This button only calls the setter passed in, so the chart visibility is owned by
        // ByCategoryDetailScreen.
        ChartViewButton(
            modifier = Modifier
                .height(42.dp)
                .width(104.dp)
                .padding(top = 8.dp)
                .clickable { setShouldShowChart(!shouldShowChart) }
                .border(1.dp, Color.DarkGray, RoundedCornerShape(20.dp))
                .background(Color.White, RoundedCornerShape(20.dp))
                .align(Alignment.TopEnd),
            isChartView = shouldShowChart,
        )
    }
}

/**
 * Any id that find does not resolve to ByYear, including an unmatched one, records
 * MonthByCategory.
 */
private fun setScreenName(
    tabId: Int,
    globalViewModel: SessionViewModel,
) {
    if (ByMonthOrYear.find(tabId) == ByMonthOrYear.ByYear) {
        globalViewModel.setScreenName("YearByCategory")
    } else {
        globalViewModel.setScreenName("MonthByCategory")
    }
}
@Preview(
    name = "ByCategory Detail Header",
    locale = "ja",
    widthDp = 480,
    heightDp = 280,
    showBackground = true,
)
@Composable
private fun ByCategoryDetailHeaderPreview() {
}

@ExperimentalMaterial3Api
@Preview(
    name = "ByCategory Detail Screen",
    locale = "ja",
    widthDp = 570,
    heightDp = 920,
    showBackground = true,
)
/**
 * The screen preview composes the real screen with an empty Bundle, so categoryId and
 * transactionKey are null.
 */
@Composable
private fun ByCategoryDetailScreenPreview() {
    val navController = rememberNavController()
    val globalApp = GlobalApp.getInstance()

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(LightGray),
    ) {
        // GlobalApp's result fields are filled with sample values before ByCategoryDetailScreen is
        // composed.
        globalApp.run {
            // Set mock data
            ctgyResult = "car"
            periodResult = "2022年12月1日 - 12月31日"
            amountResult = 27256.0
        }
        ByCategoryDetailScreen(
            navController = navController,
            arguments = Bundle(),
        )
    }
}
