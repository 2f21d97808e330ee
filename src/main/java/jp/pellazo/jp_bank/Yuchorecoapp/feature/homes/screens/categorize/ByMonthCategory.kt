package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.SimplePopUp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_10
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_5
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.CustomSpinner
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.HorizontalPagerIndicator
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear.ByMonth
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear.ByYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.CategoryType
import androidx.navigation.NavController

// Screens shorter than this height (in dp) are treated as small devices.
const val SMALL_DEVICE_HEIGHT_2_1_0_0 = 700

@ExperimentalMaterial3Api
@Composable
fun ByMonthCategoryScreen(
        navController: NavController,
        viewModel: ByMonthCategoryViewModel = mavericksActivityViewModel(),
        sessionViewModel: SessionViewModel = mavericksActivityViewModel()
) {

    val financialSummariesByMonth by
            viewModel.collectAsState(ByMonthCategoryViewModel.State::financialSummariesByMonth)
    val financialSummariesByYear by
            viewModel.collectAsState(ByMonthCategoryViewModel.State::financialSummariesByYear)
    val categoriesData by viewModel.collectAsState(ByMonthCategoryViewModel.State::categoriesData)
    val selectedPage by viewModel.collectAsState(ByMonthCategoryViewModel.State::selectedPage)
    val dialogContent by viewModel.collectAsState(ByMonthCategoryViewModel.State::dialogContent)
    val guidance by viewModel.collectAsState(ByMonthCategoryViewModel.State::guidance)
    val unreadSetting by viewModel.collectAsState(ByMonthCategoryViewModel.State::unreadSetting)
    val selectedMonthOrYear by
            viewModel.collectAsState(ByMonthCategoryViewModel.State::selectedMonthOrYear)
    val isBottomNavDoubleTaped by
            sessionViewModel.collectAsState(SessionViewModel.State::isBottomNavDoubleTaped)
    val screenHeight = LocalConfiguration.current.screenHeightDp

    // A screen shorter than 700dp is treated as small. On such screens the content is made
    // vertically scrollable and the small-device flag is passed down to the detail and
    // blank-message views.
    val isSmallDevice = screenHeight < SMALL_DEVICE_HEIGHT_2_1_0_0
    val context = LocalContext.current
    var initSelectedPage = 0
    LaunchedEffect(viewModel) {
        sessionViewModel.setSelectedTabId("by_month_category")
        viewModel.fetchGuidance()
        viewModel.fetchUnreadSetting()
    }

    // Both lists are cleared before they are fetched again, so the content gate below hides the
    // screen until fresh data arrives instead of briefly showing stale summaries.
    LaunchedEffect(Unit) {
        viewModel.clearFinancialSummariesByMonth()
        viewModel.clearFinancialSummariesByYear()
        viewModel.getFinancialSummariesData()
        viewModel.getFinancialSummariesByYearData()
        // This reads selectedMonthOrYear once, when the effect starts, so the screen name reflects
        // the view that was restored on entry; later switches are handled in the spinner callback.
        if (selectedMonthOrYear == ByYear) {
            sessionViewModel.setScreenName("YearlyPFM")
        } else {
            sessionViewModel.setScreenName("PFM")
        }
        sessionViewModel.setDisplayPoint()
    }

    //Not show target edit screen if pfm is displayed
    sessionViewModel.setIsTargetEditScreen(false)

    // When the screen leaves composition the view model is put back on its first tab, so the next
    // visit does not keep the old month/year choice.
    DisposableEffect(Unit) { onDispose { viewModel.resetToFirstTab() } }

    val (shouldShowGuide, setShouldShowGuide) = remember { mutableStateOf(true) }

    // Nothing is drawn until both the monthly and the yearly lists hold at least one entry, so
    // switching between month and year never lands on an empty pager. If either list stays empty,
    // the screen stays blank.
    if (financialSummariesByMonth.isNotEmpty() && financialSummariesByYear.isNotEmpty()) {
        dialogContent?.let {
            AppAlertDialog(onDismiss = { viewModel.clearDialogContent() }, content = it)
        }
        Scaffold(
                modifier = Modifier.systemBarsPadding(false),
                topBar = {
                    SmallTopAppBar(
                            title = {
                                Text(
                                        text = context.getString(R.string.pfm_title),
                                )
                            },
                            colors =
                                    TopAppBarDefaults.smallTopAppBarColors(
                                            containerColor = tlv_colors_white,
                                            titleContentColor = tlv_colors_secondary_110
                                    )
                    )
                },
                containerColor = tlv_colors_white
        ) { contentPadding ->
            if (shouldShowGuide && guidance != null) {
                guidance?.let {
                    SimplePopUp(
                            backgroundColor = it.backgroundColor,
                            fontWeight = it.fontWeight,
                            text = it.text,
                            textColor = it.textColor,
                            padding = contentPadding,
                            onCancel = { setShouldShowGuide(false) }
                    )
                }
            }

            val contentModifier =
                    if (isSmallDevice) {
                        Modifier.verticalScroll(rememberScrollState())
                                .padding(contentPadding)
                    } else {
                        Modifier.padding(contentPadding)
                    }

            Column(
                    modifier = contentModifier,
                    horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Copying the stored page here means the pager opens on the page the view model
                // last recorded rather than page 0, so a recomposition or a return to the screen
                // keeps the user's position.
                initSelectedPage = selectedPage
                val pagerState = rememberPagerState(initSelectedPage)

                // Every page change, whether from a swipe or from scrollToPage, is written back to
                // the view model, so selectedPage and the pager stay in step; the collector is
                // restarted only when a new pager state is created.
                LaunchedEffect(pagerState) {
                    snapshotFlow { pagerState.currentPage }.collect { page ->
                        viewModel.setSelectedPage(page)
                    }
                }

                // When the month/year choice changes, the spinner handler has already set the
                // selected page to 0, so this scroll normally moves the pager back to the first
                // page of the newly chosen list.
                LaunchedEffect(selectedMonthOrYear) {
                    pagerState.scrollToPage(initSelectedPage)
                }

                // A double tap on the bottom navigation resets the screen to the monthly view and
                // its screen name, then moves the pager to the stored page; nothing happens when
                // the flag goes back to false.
                LaunchedEffect(isBottomNavDoubleTaped) {
                    if (isBottomNavDoubleTaped) {
                        viewModel.setSelectedMonthOrYear(ByMonth)
                        sessionViewModel.setScreenName("PFM")
                        pagerState.scrollToPage(initSelectedPage)
                    }
                }

                // The summary is looked up by the current pager page, and getOrNull gives null
                // when the page index is past the end of the list that is now selected, for
                // example just after switching to a shorter list. In that case the detail section
                // is left out.
                val summary =
                        if (selectedMonthOrYear == ByYear)
                                financialSummariesByYear.getOrNull(pagerState.currentPage)
                        else financialSummariesByMonth.getOrNull(pagerState.currentPage)
                val spinnerItems = listOf(ByMonth.text, ByYear.text)
                Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(4.dp))
                    // The start padding is 48dp in the yearly view and 64dp in the monthly view,
                    // presumably to allow for period labels of different widths.
                    Row(modifier = Modifier.padding(start = if (selectedMonthOrYear == ByYear) 48.dp else 64.dp)) {
                        Text(
                                text =
                                        viewModel.getPeriod(selectedMonthOrYear,
                                                summary),
                                modifier =
                                        Modifier.background(
                                                        color = tlv_colors_secondary_5,
                                                        shape = RoundedCornerShape(12.dp)
                                                )
                                                .padding(horizontal = 10.dp,
                                                        vertical = 2.dp),
                                fontSize = 14.sp,
                                color = tlv_colors_secondary_110
                        )
                        CustomSpinner(
                                modifier = Modifier
                                        .background(tlv_colors_white)
                                        .padding(start = 14.dp),
                                selectedItem = selectedMonthOrYear?.text ?: ByMonth.text,
                                items = spinnerItems,
                                onItemSelected = { index ->
                                    sendTapSpinnerLog(index, selectedMonthOrYear)

                                    if (selectedMonthOrYear != ByMonthOrYear.find(index)) {
                                        setScreenName(index, sessionViewModel)
                                        sessionViewModel.setDisplayPoint()
                                        // The page is reset to 0 before the selection changes, so
                                        // the LaunchedEffect keyed on selectedMonthOrYear scrolls
                                        // to the first page of the new list.
                                        viewModel.setSelectedPage(0)
                                        viewModel.setSelectedMonthOrYear(ByMonthOrYear.find(index))
                                    }
                                },
                                scrollToTop =
                                        if (isBottomNavDoubleTaped) {
                                            ByMonth.text
                                        } else {
                                            null
                                        }
                        )
                    }
                    Spacer(modifier = Modifier.height(7.dp))
                    //top pager
                    HorizontalPager(
                            count =
                                    when (selectedMonthOrYear) {
                                        ByMonth -> financialSummariesByMonth.size
                                        ByYear -> financialSummariesByYear.size
                                        else -> financialSummariesByMonth.size
                                    },
                            state = pagerState,
                            reverseLayout = true,
                            itemSpacing = 20.dp,
                            contentPadding = PaddingValues(horizontal = 40.dp, vertical = 20.dp)
                    ) { page ->
                        val pageSummary =
                                if (selectedMonthOrYear == ByYear) financialSummariesByYear.getOrNull(page)
                                else financialSummariesByMonth.getOrNull(page)
                        if (pageSummary != null) {
                            Text(text = viewModel.getPeriod(selectedMonthOrYear, pageSummary))
                        }
                    }
                }
                HorizontalPagerIndicator(
                        pagerState = pagerState,
                        modifier =
                                Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.CenterHorizontally)
                                        .padding(bottom = 14.dp),
                )
                if (summary != null) {
                    // Only entries whose category type is Expense are added up. For example,
                    // expenses of 1200.0 and 800.0 plus some income give 2000.0.
                    val totalExpense =
                            summary.allSummaries
                                    .filter { it.categoryType == CategoryType.Expense }
                                    .sumOf { it.amount }

                    Column(
                            modifier = Modifier.padding(horizontal = 20.dp),
                            horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                                text = stringResource(id = R.string.pfm_165__2_1_0_0__5_label),
                                color = tlv_colors_secondary_110,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.fillMaxWidth().padding(vertical = 13.dp)
                        )

                        Divider(color = tlv_colors_secondary_10)
                        ByMonthCategoryDetail(
                                allSummaries = summary.allSummaries,
                                categoryList = categoriesData,
                                isSmallDevice = isSmallDevice,
                                key = summary.key,
                                navController = navController,
                                unreadSetting = unreadSetting,
                                selectedMonthOrYear = selectedMonthOrYear
                        )
                        // The blank message appears only when the expenses add up to exactly 0.0,
                        // which includes the case of having no expense entries at all; any income
                        // in the period is not counted here.
                        if (totalExpense == 0.0) {
                            Spacer(modifier = Modifier.height(16.dp))
                            BlankMessage(isSmallDevice)
                        }
                        //Footer
                        ByMonthCategoryFooter()
                    }
                }
            }
        }
    }
}

/**
 * Only a real switch is logged: PFMYear when moving from monthly to yearly, and YearlyPFMMonth
 * when moving from yearly to monthly. A null current selection counts as monthly.
 */
private fun sendTapSpinnerLog(index: Int, selectedMonthOrYear: ByMonthOrYear?) {
    // Tap by spinner to navigate to month or year category
    if (selectedMonthOrYear == ByYear) {
        if (index == ByMonth.id) {
            sendAnalytics(FireBaseEvent.YearlyPFMMonth)
        }
    } else {
        if (index == ByYear.id) {
            sendAnalytics(FireBaseEvent.PFMYear)
        }
    }
}

/**
 * Any index that does not resolve to ByYear sets the screen name "PFM".
 */
private fun setScreenName(index: Int, sessionViewModel: SessionViewModel) {
    if (ByMonthOrYear.find(index) == ByYear) {
        sessionViewModel.setScreenName("YearlyPFM")
    } else {
        sessionViewModel.setScreenName("PFM")
    }
}
