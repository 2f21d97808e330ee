/*
 * Shows spending per month or per year as a pageable detail screen. ByMonthDetailScreen asks
 * ByMonthDetailViewModel to load guidance, the unread setting and both the monthly and yearly
 * summary lists, then shows one list based on the mode held in ByMonthCategoryViewModel. A
 * HorizontalPager over that list tracks the current period, and a second pager state tracks which
 * block of twelve periods holds it for the chart; each page change is sent back to
 * ByMonthCategoryViewModel. A spinner switches the mode, logging an analytics event and updating
 * the session screen name. ByMonthDetailDetail lists the current period's transactions under
 * sticky year/month headers, with a button that shows or hides the chart.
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
import androidx.compose.foundation.lazy.rememberLazyListState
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
import androidx.compose.ui.unit.Dp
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
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.indexOfFirstOrZero
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.TopBackBarByMonthOrYearChart
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.CustomSpinner
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.view.ChartViewButton
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.theme.LightGray
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.Guidance
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting
import kotlinx.coroutines.launch

/**
 * The three view models default to Mavericks activity-scoped instances, so their state is shared
 * with other screens of the same activity; transactionKey read from the arguments picks the
 * starting period and is null when the Bundle lacks it.
 */
@ExperimentalMaterial3Api
@Composable
fun ByMonthDetailScreen(
    navController: NavController,
    arguments: Bundle?,
    byMonthDetailViewModel: ByMonthDetailViewModel = mavericksActivityViewModel(),
    byMonthCategoryViewModel: ByMonthCategoryViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel(),
) {
    val transactionKey = arguments?.getString("transactionKey")
    val financialSummariesByMonth by byMonthDetailViewModel.collectAsState(ByMonthDetailViewModel.State::financialSummariesByMonth)
    val financialSummariesByYear by byMonthDetailViewModel.collectAsState(ByMonthDetailViewModel.State::financialSummariesByYear)
    val guidance: Guidance? by byMonthDetailViewModel.collectAsState(ByMonthDetailViewModel.State::guidance)
    val handScrollPosition by byMonthDetailViewModel.collectAsState(ByMonthDetailViewModel.State::handScrollPosition)
    val unreadSetting by byMonthDetailViewModel.collectAsState(ByMonthDetailViewModel.State::unreadSetting)
    // This is kept as a State object rather than delegated, so ByMonthDetailTabDisposable receives
    // the State itself instead of a snapshot value.
    val selectedTabId = sessionViewModel.collectAsState(SessionViewModel.State::selectedTabId)
    ByMonthDetailTabDisposable(byMonthDetailViewModel, selectedTabId)

    // Leaving composition clears the monthly list held in the view model, so a later visit starts
    // from an empty list until new data arrives.
    DisposableEffect(Unit) {
        onDispose {
            byMonthDetailViewModel.clearFinancialSummaryList()
        }
    }
    // The period label starts empty and is filled from the current page further down, so it stays
    // blank until the data list is non-empty.
    val (period, setPeriod) = remember {
        mutableStateOf("")
    }
    // The guide shows until its dismiss callback calls this setter; it also needs guidance to be
    // non-null.
    val (shouldShowGuide, setShouldShowGuide) = remember {
        mutableStateOf(true)
    }
    val (shouldShowChart, setShouldShowChart) = remember { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()
    val selectedMonthOrYear by byMonthCategoryViewModel.collectAsState(ByMonthCategoryViewModel.State::selectMonthOrYear)

    // Keyed on Unit, so this runs once per entry: the screen name comes from the mode at entry,
    // and later mode changes go through setScreenName from the spinner instead.
    LaunchedEffect(key1 = Unit) {
        byMonthDetailViewModel.fetchGuidance()
        byMonthDetailViewModel.fetchUnreadSetting()
        if(selectedMonthOrYear == ByMonthOrYear.ByYear) {
            sessionViewModel.setScreenName("YearlySpending")
        } else {
            sessionViewModel.setScreenName("MonthlySpending")
        }
        sessionViewModel.setDisplayPoint()
    }

    // Both lists are cleared before the fetches start, so data left from an earlier visit is not
    // shown. Each fetch receives this effect's coroutine scope, which Compose cancels when the
    // screen leaves composition.
    LaunchedEffect(Unit) {
        byMonthDetailViewModel.clearFinancialSummaryList()
        byMonthDetailViewModel.clearFinancialSummaryYearList()
        byMonthDetailViewModel.fetchFinancialSummariesData(this)
        byMonthDetailViewModel.fetchFinancialSummariesYearData(this)
    }

    DisposableEffect(Unit) {
        onDispose {
            byMonthDetailViewModel.clearFinancialSummaryList()
        }
    }
    Scaffold(
        topBar = {
            TopBackBarByMonthOrYearChart(
                title = stringResource(R.string.pfm_413__2_1_0_0__6_label),
                navController = navController,
                Modifier
            )
        },
        containerColor = tlv_colors_white, modifier = Modifier.systemBarsPadding(false)

    ) { paddingValues ->

        if(shouldShowGuide ) {
            // Nothing is drawn until guidance has loaded, even while shouldShowGuide is true.
            guidance?.let {gData ->
                val backgroundColor = gData.backgroundColor
                val fontWeight = gData.fontWeight
                val text = gData.text
                val textColor = gData.textColor
                SimplePopUp(
                    bgColor = backgroundColor,
                    fontWeight = fontWeight,
                    text = text,
                    textColor =  textColor,
                    onGuideDismiss = ByMonthDetailGuideCallback(byMonthDetailViewModel, setShouldShowGuide),
                    parentPadding = paddingValues
                )
            }
        }

        // Any mode other than ByYear, including null, shows the monthly list.
        val financialSummariesList =
            if (selectedMonthOrYear == ByMonthOrYear.ByYear) financialSummariesByYear
            else financialSummariesByMonth

        if (financialSummariesList.isNotEmpty()) {

            val groupList: List<FinancialSummaryList> = financialSummariesList

            // Starts from the index of the group whose key equals transactionKey;
            // getSelectedGraphIndex may replace it with an index kept for the current mode.
            var initialPage = groupList.indexOfFirstOrZero { groups ->
                groups.key == transactionKey
            }
            initialPage = byMonthCategoryViewModel.getSelectedGraphIndex(selectedMonthOrYear, initialPage, groupList)
            // rememberPagerState uses initialPage only on first composition, so the effect below
            // moves the pager when initialPage later changes, for example after the mode switches.
            val pagerState = rememberPagerState(initialPage)
            LaunchedEffect(key1 = initialPage) {
                pagerState.scrollToPage(initialPage)
            }
            // the chart pager shows twelve periods per page
            val yearState = rememberPagerState(initialPage / 12)
            // Keyed on the mode only, so switching between month and year scrolls the chart back
            // to the block holding the newly computed initialPage.
            LaunchedEffect(key1 = selectedMonthOrYear) {
                yearState.scrollToPage(initialPage / 12)
            }
            Column (Modifier.fillMaxWidth().padding(paddingValues), horizontalAlignment = Alignment.CenterHorizontally) {
                // The start inset is 48 in year mode and 64 in month mode.
                Row(modifier = Modifier.padding(start = if(selectedMonthOrYear == ByMonthOrYear.ByYear) Dp(48f) else Dp(64f))){
                    val options = listOf<String>(ByMonthOrYear.ByMonth.text, ByMonthOrYear.ByYear.text)
                    Text(text = period,
                        modifier = Modifier.background(tlv_colors_secondary_5,
                            RoundedCornerShape(Dp(12f))
                        ).padding(horizontal = Dp(10f), vertical = Dp(2f)),
                        fontSize = 14.sp,
                        color = tlv_colors_secondary_110)
                    // The options are ordered ByMonth then ByYear, and onSelected gets the chosen
                    // position. The lambda captured selectedMonthOrYear from this composition, so
                    // the log compares against the mode before the change.
                    CustomSpinner(items = options,
                        value = selectedMonthOrYear?.text?:ByMonthOrYear.ByMonth.text,
                        onSelected = { index ->
                            sendTapSpinnerLog(index, selectedMonthOrYear)
                            setScreenName(index, sessionViewModel)
                            byMonthCategoryViewModel.setSelectedMonthOrYear(index)
                        },
                        modifier = Modifier.background(tlv_colors_white)
                            .padding(start = Dp(14f))
                    )
                }
                Column(modifier = Modifier.fillMaxWidth()) {
                    // On every settled page change the category view model gets the mode, the new
                    // page and both lists, whichever mode is active.
                    LaunchedEffect(key1 = pagerState.currentPage) {
                        byMonthCategoryViewModel.setPagingParam(selectedMonthOrYear, pagerState.currentPage, financialSummariesByYear, financialSummariesByMonth)
                    }
                    // Chunks of twelve match the chart pages: 30 groups become chunks of 12, 12
                    // and 6.
                    val chunkedList = groupList.chunked(12)
                    AnimatedVisibility(
                        visible = shouldShowChart,
                        content = ByMonthDetailPagerContent(
                            chunkedList,
                            yearState,
                            pagerState,
                            shouldShowChart,
                            handScrollPosition,
                            selectedMonthOrYear,
                            coroutineScope,
                            byMonthDetailViewModel,
                            byMonthCategoryViewModel
                        )
                    )
                    // reverseLayout places pages in the opposite direction to the default layout,
                    // so swipes move through the indices the other way. count equals
                    // groupList.size, so pager indices match groupList indices.
                    HorizontalPager(
                        count = groupList.size,
                        state = pagerState,
                        reverseLayout = true,
                        itemSpacing = Dp(20f),
                        contentPadding = PaddingValues(start = Dp(40f), top = Dp(0f), end = Dp(40f), bottom = Dp(0f))
                    ) {
                        // swipe target only; the current page's details are drawn below
                    }
                }
                Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    // getOrNull draws nothing when currentPage lies past the end of the list,
                    // which can happen after switching to a shorter list before the pager moves.
                    groupList.getOrNull(pagerState.currentPage)?.let { currentPageData ->
                        Box(Modifier.padding(horizontal = Dp(20f)).fillMaxWidth()) {
                            // The period label in the row above reads this value: periodByYear in
                            // year mode, period_2 otherwise.
                            setPeriod(
                                if (selectedMonthOrYear == ByMonthOrYear.ByYear) currentPageData.periodByYear
                                else currentPageData.period_2
                            )
                            Column {
                                // The transaction list appears only when the period has both
                                // monthly and yearly summaries. Otherwise only the chart toggle
                                // and a fixed message are shown.
                                if(currentPageData.summariesByMonth.isNotEmpty() && currentPageData.summariesByYear.isNotEmpty() )
                                {
                                    setShouldShowChart(shouldShowChart)
                                    Spacer(Modifier.height(Dp(10f)))
                                    ByMonthDetailDetail(
                                        currentPageData = currentPageData,
                                        navController = navController,
                                        unreadSetting = unreadSetting,
                                        onUnreadClick = ReadTransactionClick(byMonthDetailViewModel),
                                        setShouldShowChart = setShouldShowChart,
                                        shouldShowChart
                                    )
                                } else {
                                    Box(Modifier.fillMaxWidth()) {
                                        // This is the same toggle that ByMonthDetailDetail
                                        // overlays on its list, so the chart can still be shown or
                                        // hidden when there is nothing to list.
                                        ChartViewButton(
                                            Modifier.height(Dp(42f)).width(Dp(104f)).padding(top = Dp(8f))
                                                .clickable(onClick = { setShouldShowChart(!shouldShowChart) })
                                                .border(Dp(1f), Color.DarkGray, RoundedCornerShape(Dp(20f)))
                                                .background(Color.White, RoundedCornerShape(Dp(20f)))
                                                .align(Alignment.TopEnd),
                                            shouldShowChart
                                        )
                                    }
                                    Text(
                                        text = stringResource(R.string.home_392__1_1_2_0__5_label),
                                        modifier = Modifier.padding(top = Dp(36f)),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold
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

@Composable
private fun ByMonthDetailHeaderPreview() {

}

@ExperimentalMaterial3Api
@Preview
@Composable
private fun ByMonthDetailScreenPreview() {
    // The preview passes an empty Bundle, so transactionKey is null and the default
    // activity-scoped view models supply all the state.
    val navController = rememberNavController()
    Box(
        Modifier
            .fillMaxSize()
            .background(LightGray)
    ) {
        ByMonthDetailScreen(navController = navController, arguments = Bundle())
    }
}

/**
 * An event is logged only when the tap picks the other mode. In year mode, choosing the ByMonth id
 * logs YearlySpendingMonth. In month mode or with no mode, choosing the ByYear id logs
 * MonthlySpendingYear. Choosing the current mode logs nothing.
 */
private fun sendTapSpinnerLog(index: Int, majore: ByMonthOrYear?) {
    if(majore === ByMonthOrYear.ByYear) {
        when(index) {
            ByMonthOrYear.ByMonth.id -> {
                sendAnalytics(FireBaseEvent.YearlySpendingMonth)
            }
        }
    } else {
        when (index) {
            ByMonthOrYear.ByYear.id -> {
                sendAnalytics(FireBaseEvent.MonthlySpendingYear)
            }
        }
    }
}

/**
 * Uses the same two names as the entry effect in ByMonthDetailScreen; an index that
 * ByMonthOrYear.find does not map to ByYear falls back to MonthlySpending.
 */
private fun setScreenName(index: Int, sessionModel: SessionViewModel) {
       if(ByMonthOrYear.find(index) == ByMonthOrYear.ByYear) {
        sessionModel.setScreenName("YearlySpending")
    } else    {
        sessionModel.setScreenName("MonthlySpending")
    }
}




@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ByMonthDetailDetail(
    currentPageData: FinancialSummaryList,
    navController: NavController,
    unreadSetting: UnreadSetting,
    onUnreadClick: (summary: FinancialSummary) -> Unit,
    setShouldShowChart: (Boolean) -> Unit,
    shouldShowChart: Boolean
) {
    // sortedBy is stable, so sorting by category first and then by date descending leaves items of
    // the same date in ascending category order: two items on one date with categories 5 and 1
    // come out as 1 then 5. groupBy keeps the order in which keys first appear, so month groups
    // run newest first.
    val groupedByMonth = currentPageData.allSummaries
        .map { transaction ->
            ByMonthDetailItem(transaction, transaction.mtEntityKey)
        }
        .sortedBy { item ->
            item.transaction.categoryId
        }
        .sortedByDescending { item ->
            item.transaction.date
        }
        .groupBy { item ->
            item.transaction.date.year to item.transaction.date.monthValue
        }

    val state = rememberLazyListState()

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {

        LazyColumn(
            state = state
        ) {
            // Each year/month group gets one sticky header and its items; the header prints the
            // month without zero padding, so month 3 shows as "/3".
            groupedByMonth.forEach { (date, transactions) ->
                val (year, month) = date
                stickyHeader {
                    Text(text = "$year/$month")
                }

                // The items are supplied by index count, with ByMonthDetailItemsLambda building
                // each row's content from the group's transactions, the unread setting and the
                // click handler.
                items(transactions.size, itemContent = ByMonthDetailItemsLambda(transactions, navController, unreadSetting, onUnreadClick))
            }
        }

        // This button is drawn after the LazyColumn in the same Box, so it sits on top of the list
        // at the top-end corner. Tapping it flips shouldShowChart, which controls the chart's
        // AnimatedVisibility in the screen.
        ChartViewButton(
            Modifier.height(Dp(42f)).width(Dp(104f)).padding(top = Dp(8f))
                .clickable( onClick = { setShouldShowChart(!shouldShowChart)})
                .border(Dp(1f), Color.DarkGray, RoundedCornerShape(Dp(20f)))
                .background(Color.White,
                    RoundedCornerShape(Dp(20f))
                )
                .align(Alignment.TopEnd),
            shouldShowChart
        )
    }
}
