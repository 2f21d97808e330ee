/*
 * Draws a spending-by-category screen that switches between monthly and yearly periods, driven by
 * state collected from ByMonthCategoryViewModel and the shared SessionViewModel. On entry, effects
 * clear and reload both summary lists, and the body is drawn only once both lists are non-empty. A
 * pager picks the period and writes its page back to the view model, and a spinner switches
 * between month and year mode. The summary for the current page is passed to
 * ByMonthCategoryDetail, which groups expense entries by parent category, sorts them and works out
 * each row's percentage and bar length for CategoryList. The session view model's
 * bottom-navigation double-tap flag forces month mode here, and the detail section clears it
 * afterwards.
 */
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
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AdjustmentSizeText
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.heightMax
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.safeClickable
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toStringMoney
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common.getCategoryIconClass
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.Chart
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.CustomCard
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_category_large
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_category_medium
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_category_small
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Category
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_20
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_80
import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_30
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_tertiary_attention_100
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.ByMonthCategoryListItem

// Screens shorter than this height (in dp) are treated as small devices.
const val SMALL_DEVICE_HEIGHT_2_1_0_0 = 700

/**
 * Each collectAsState below subscribes to one property of the view model state, so a change to
 * that property recomposes only the code that reads it.
 */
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
            viewModel.collectAsState(ByMonthCategoryViewModel.State::selectMonthOrYear)
    val isBottomNavDoubleTaped by
            sessionViewModel.collectAsState(SessionViewModel.State::isBottomNavDoubleTaped)
    // The height comes from the current configuration in dp. For example, 640 dp is under 700, so
    // the device counts as small.
    val screenHeight = LocalConfiguration.current.screenHeightDp

    // On small devices the whole column scrolls and the category rows are drawn inline. Otherwise
    // they go in a LazyColumn, because a lazy list inside a vertically scrolling parent would get
    // unbounded height.
    val isSmallDevice = screenHeight < SMALL_DEVICE_HEIGHT_2_1_0_0
    val context = LocalContext.current
    // A plain local, not remembered, so it starts at 0 on every recomposition until it is
    // reassigned from selectedPage inside the content column below.
    var initSelectedPage = 0
    // Keyed on the view model, so it runs once per view model instance: it marks this tab as
    // selected and loads the guidance popup and the unread setting.
    LaunchedEffect(viewModel) {
        sessionViewModel.setSelectedTabId("by_month_category")
        viewModel.fetchGuidance()
        viewModel.fetchUnreadSetting()
    }

    // Runs once when the screen enters composition. Both lists are emptied before reloading, so
    // the non-empty check below hides stale content until both fresh lists arrive. The screen name
    // uses the mode as it stands when the effect starts.
    LaunchedEffect(Unit) {
        viewModel.clearFinancialSummariesByMonth()
        viewModel.clearFinancialSummariesByYear()
        viewModel.getFinancialSummariesData()
        viewModel.getFinancialSummariesByYearData()
        if (selectedMonthOrYear == ByYear) {
            sessionViewModel.setScreenName("YearlyPFM")
        } else {
            sessionViewModel.setScreenName("PFM")
        }
        sessionViewModel.setDisplayPoint()
    }

    //Not show target edit screen if pfm is displayed
    sessionViewModel.setIsTargetEditScreen(false)

    // Leaving the screen resets the view model to its first tab, so the next visit starts there.
    DisposableEffect(Unit) { onDispose { viewModel.resetToFirstTab() } }

    // Remembered only while the screen stays composed. After a dismiss the popup stays hidden
    // until the screen is composed again.
    val (shouldShowGuide, setShouldShowGuide) = remember { mutableStateOf(true) }

    // If either the monthly or the yearly list is empty, nothing is drawn at all, including the
    // alert dialog.
    if (financialSummariesByMonth.isNotEmpty() && financialSummariesByYear.isNotEmpty()) {
        // A non-null dialogContent shows the alert. Dismissing it clears the content in the view
        // model, which removes the dialog on the next recomposition.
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
                            bgColor = it.backgroundColor,
                            fontWeight = it.fontWeight,
                            text = it.text,
                            textColor = it.textColor,
                            parentPadding = contentPadding,
                            onGuideDismiss = { setShouldShowGuide(false) }
                    )
                }
            }

            // The content padding is applied after the scroll modifier, so the padding scrolls
            // together with the content.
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
                // This copies the page stored in the view model, so the pager can be restored to
                // it when the mode changes or after a double tap.
                initSelectedPage = selectedPage
                // The initial page is used only when the pager state is first created. Later
                // changes to selectedPage move the pager only through the scrollToPage effects
                // below.
                val pagerState = rememberPagerState(initSelectedPage)

                // Every page the user settles on is pushed to the view model, which keeps
                // selectedPage in step with swiping. The collector lives as long as this pager
                // state.
                LaunchedEffect(pagerState) {
                    snapshotFlow { pagerState.currentPage }.collect { page ->
                        viewModel.setSelectedPage(page)
                    }
                }

                // Runs again whenever the month/year mode changes. The spinner handler requests
                // page 0 before it changes the mode, so a switch normally scrolls back to the
                // first period.
                LaunchedEffect(selectedMonthOrYear) {
                    pagerState.scrollToPage(initSelectedPage)
                }

                // The double-tap flag forces month mode and the "PFM" screen name, then scrolls to
                // the stored page. ByMonthCategoryDetail resets the flag, and that reset runs this
                // effect again with false, which does nothing.
                LaunchedEffect(isBottomNavDoubleTaped) {
                    if (isBottomNavDoubleTaped) {
                        viewModel.setSelectedMonthOrYear(ByMonth.id)
                        sessionViewModel.setScreenName("PFM")
                        pagerState.scrollToPage(initSelectedPage)
                    }
                }

                // getOrNull returns null when the current page is past the end of the active list,
                // for example right after switching to a shorter yearly list. In that case the
                // whole detail section below is skipped.
                val summary =
                        if (selectedMonthOrYear == ByYear)
                                financialSummariesByYear.getOrNull(pagerState.currentPage)
                        else financialSummariesByMonth.getOrNull(pagerState.currentPage)
                // The spinner reports a position in this list, and that position is used directly
                // as a mode ID by find and by the ID checks in sendTapSpinnerLog, so the order
                // here must follow those IDs.
                val spinnerItems = listOf(ByMonth.text, ByYear.text)
                Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(4.dp))
                    // The start padding is 48 dp in year mode and 64 dp otherwise.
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
                        // The displayed value falls back to the month label when no mode is set.
                        // While the double-tap flag is true, selectValue forces the month label as
                        // well.
                        CustomSpinner(
                                modifier = Modifier
                                        .background(tlv_colors_white)
                                        .padding(start = 14.dp),
                                value = selectedMonthOrYear?.text ?: ByMonth.text,
                                items = spinnerItems,
                                onSelected = { index ->
                                    sendTapSpinnerLog(index, selectedMonthOrYear)

                                    if (selectedMonthOrYear != ByMonthOrYear.find(index)) {
                                        // This runs only when the chosen mode differs from the
                                        // current one: it updates the screen name and display
                                        // point, resets the page to 0, and then changes the mode,
                                        // which starts the scroll effect above.
                                        setScreenName(index, sessionViewModel)
                                        sessionViewModel.setDisplayPoint()
                                        viewModel.setSelectedPage(0)
                                        viewModel.setSelectedMonthOrYear(index)
                                    }
                                },
                                selectValue =
                                        if (isBottomNavDoubleTaped) {
                                            ByMonth.text
                                        } else {
                                            null
                                        }
                        )
                    }
                    // The pager lays out its pages in reverse, so page 0 is on the right-hand
                    // side.
                    Spacer(modifier = Modifier.height(7.dp))
                    //top pager
                    HorizontalPager(
                            count =
                                    when (selectedMonthOrYear) {
                                        // The page count follows the active list. A null mode
                                        // falls back to the monthly count.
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
                        // A page whose index has no summary in the active list stays empty.
                        if (pageSummary != null) {
                            Text(text = viewModel.getPeriod(selectedMonthOrYear, pageSummary))
                        }
                    }
                }
                // The indicator shares the pager's state, so its dots follow the current page.
                HorizontalPagerIndicator(
                        pagerState = pagerState,
                        modifier =
                                Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.CenterHorizontally)
                                        .padding(bottom = 14.dp),
                )
                if (summary != null) {
                    // Only expense-type amounts are added up. For example, -3000 and -2000 give
                    // -5000, so the blank message is not shown.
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
                        // The summary key is passed as yearValue and reaches each list row
                        // unchanged.
                        ByMonthCategoryDetail(
                                financialSummaries = summary.allSummaries,
                                categoriesData = categoriesData,
                                isSmallDevice = isSmallDevice,
                                yearValue = summary.key,
                                navController = navController,
                                unreadSetting = unreadSetting,
                                selectedMonthOrYear = selectedMonthOrYear
                        )
                        // This is an exact comparison, so it holds when the summary has no expense
                        // entries or when their amounts cancel to exactly zero.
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
 * A log event is sent only when the tap crosses modes: from year to the month item, or from month
 * (or no mode) to the year item. Re-picking the current mode logs nothing. It is called before the
 * change check, so it sees the old mode.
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

private fun setScreenName(index: Int, sessionViewModel: SessionViewModel) {
    // Year mode gets "YearlyPFM". Every other value, including an index that find does not map to
    // ByYear, gets "PFM".
    if (ByMonthOrYear.find(index) == ByYear) {
        sessionViewModel.setScreenName("YearlyPFM")
    } else {
        sessionViewModel.setScreenName("PFM")
    }
}

/**
 * Draws a card with a donut chart of the amounts, up to three category icons in the chart colours,
 * the expense total, the income and the balance. Tapping the totals row opens the detail for
 * transactionKey. The Box stacks both columns over the chart, so the spacers decide where the text
 * falls inside the ring.
 */
@Composable
fun ByMonthCategoryHeader(
    navController: NavController,
    transactionKey: String,
    currentInValue: Double,
    currentOutValue: Double,
    amounts: List<Int>,
    financialSummaries: List<FinancialSummary>,
    categories: List<String>,
    selectedMonthOrYear: ByMonthOrYear?,
    viewModel: ByMonthCategoryViewModel
) {
    CustomCard(contentPadding = PaddingValues(0.dp)) {
        Box(
            Modifier
                .wrapContentSize()
                .padding(top = 20.dp), contentAlignment = Alignment.TopCenter
        ) {
            // The chart gets its own fixed 232 dp size and is not measured together with the
            // overlaid columns.
            Chart(Modifier.size(232.dp), values = amounts, strokeWidth = 11.dp)
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(Modifier.size(52.dp))
                // 円グラフの色表示
                Row(Modifier
                    .height(26.dp)
                    .fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    // Icons are drawn only when both the summaries and the category names are
                    // present.
                    if (financialSummaries.isNotEmpty() && categories.isNotEmpty()) {
                        // Only the first three categories get an icon
                        run breaking@{
                            // Returning to breaking after index 2 ends the loop, so at most the
                            // first three names are looked at. A name with no icon class still
                            // uses up its position, so fewer than three icons may appear.
                            categories.forEachIndexed { index, category ->
                                val categoryIcons = getCategoryIconClass(category)
                                if (categoryIcons != null) {
                                    // Each icon is tinted by its position through getColorIndex,
                                    // which matches the colour order of the list rows.
                                    Icon(painterResource(id = categoryIcons.resourceID), null, Modifier
                                        .padding(horizontal = 8.dp)
                                        .size(26.dp),
                                        tint = getColorIndex(index)
                                    )
                                }
                                if (index >= 2) return@breaking
                            }
                        }
                    }
                }

                Spacer(Modifier.size(15.dp))
                Text(
                    text = stringResource(id = R.string.pfm_163__2_1_0_0__3_label),
                    color = tlv_colors_secondary_110,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This fixed spacer pushes the totals below the icons and the label within the
                // stacked Box.
                Spacer(Modifier.height(130.dp))
                Row(
                    Modifier
                        .safeClickable {
                            ByMonthCategoryHeaderClick(
                                selectedMonthOrYear,
                                navController,
                                transactionKey
                            )
                        }
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top) {
                    Spacer(Modifier.width(1.dp))
                    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                            // The text's height limit is read from the view model, and the
                            // measured height is written back through the heightMax callback, so
                            // the value is kept across recompositions.
                            AdjustmentSizeText(
                                text = (toStringMoney(currentOutValue, showDecimals = true)),
                                modifier = Modifier.heightMax(viewModel.totalMoneyHeightDp.dp) {
                                    viewModel.totalMoneyHeightDp = it.value
                                },
                                color = tlv_colors_secondary_110,
                                fontSize = 32.sp,
                                fontWeight = FontWeight.Bold,
                                maxHeight = 32.dp
                            )
                        }
                        Spacer(Modifier.height(1.dp))
                        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_salary),
                                contentDescription = null,
                                modifier = Modifier.size(18.dp),
                                tint = tlv_colors_secondary_110
                            )
                            Spacer(Modifier.width(6.dp))
                            Text(
                                text = stringResource(id = R.string.pfm_164__2_1_0_0__4_label),
                                color = tlv_colors_secondary_110,
                                fontSize = 13.sp
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                text = toStringMoney(currentInValue),
                                color = tlv_colors_secondary_110,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        Spacer(Modifier.height(1.dp))
                        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = stringResource(id = R.string.pfm_413__2_1_0_0__6_label),
                                color = tlv_colors_secondary_110,
                                fontSize = 13.sp
                            )
                            Spacer(Modifier.width(4.dp))
                            // The balance is income plus the out value. For example, -80000 and
                            // 100000 give 20000, which is rated PLUS, so "+" is prepended and the
                            // primary colour is used. With -120000 the total is -20000: nothing is
                            // prepended and the attention colour is used.
                            Text(
                                text = getSignString(currentOutValue, currentInValue) + toStringMoney(currentInValue + currentOutValue),
                                color = getBalanceTotalColor(currentOutValue, currentInValue),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                    // The chevron is offset by 10 dp and 32 dp so that it lines up beside the
                    // stacked totals column.
                    Image(painter = painterResource(id = R.drawable.ic_chevron_right),
                        contentDescription = null,
                        modifier = Modifier
                            .size(14.dp, 25.dp)
                            .offset(10.dp, 32.dp),
                        contentScale = ContentScale.Fit,
                    )
                }
                Spacer(Modifier.height(10.dp))

            }
        }
    }
}

// Builds the expense category list from the financial summaries, merges entries that share
// a parent category, sorts them by amount and shows them either inline or in a lazy list.
@Composable
fun ByMonthCategoryDetail(
    financialSummaries: List<FinancialSummary>,
    categoriesData: List<Category>?,
    isSmallDevice: Boolean,
    yearValue: String,
    navController: NavController,
    unreadSetting: UnreadSetting,
    selectedMonthOrYear: ByMonthOrYear?,
    sessionViewModel: SessionViewModel = mavericksActivityViewModel()
) {
    // This holds one entry per expense summary, keyed by the parent category when one is found.
    val unreadListData = mutableListOf<ByMonthCategoryListItemData>()

    val combinedData = mutableListOf<ByMonthCategoryListItemData>()
    // Filled below in the same order as the sorted rows: it holds each row's amount as a Long when
    // negative and null otherwise, so CategoryList can index it by row position.
    val forNegativeAmount = mutableListOf<Long?>()

    // The double-tap flag is collected only to re-run the effect below whenever it changes.
    val bottomNavTapState by sessionViewModel.collectAsState(SessionViewModel.State::isBottomNavDoubleTaped)

    val summaries = financialSummaries.filter { it.categoryType == CategoryType.Expense }

    for (summary in summaries) {
        // A matching parent category lends its entity key and ID, which makes subcategories merge
        // into their parent. With no match, or with null categoriesData, the summary keeps its own
        // key and ID.
        val parentCategory = categoriesData?.firstOrNull { it.id == summary.parentId }
        unreadListData.add(
            ByMonthCategoryListItemData(
                categoryEntityKey = parentCategory?.mtEntityKey ?: summary.mtEntityKey,
                categoryId = parentCategory?.id ?: summary.categoryId,
                amount = summary.amount,
                isUnread = summary.isUnread
            )
        )
    }

    // These are the bar colours for the first three rows, in the same order as getColorIndex.
    val colors = mutableListOf(
        tlv_colors_category_large,
        tlv_colors_category_medium,
        tlv_colors_category_small
    )

    // groupBy keeps the order in which keys are first seen, and each group takes the ID of its
    // first entry. For example, two children of one parent with -1200 and -800 become a single row
    // of -2000 that is unread if either child is unread.
    val groupedBySummaryCategory =
        unreadListData.groupBy { it.categoryEntityKey }
    for ((_, group) in groupedBySummaryCategory) {
            val summaryEntityKey = group.first().categoryEntityKey
            val summaryId = group.first().categoryId
            val totalAmount = group.sumOf { it.amount }
            val isUnread = group.any { it.isUnread }
            combinedData.add(
                ByMonthCategoryListItemData(
                    categoryEntityKey = summaryEntityKey,
                    categoryId = summaryId,
                    amount = totalAmount,
                    isUnread = isUnread,
                )
            )
    }


    // Ascending order puts the most negative amount, the largest expense, first. For example:
    // -5000, -2000, 300.
    val sortedByAmountCombined = combinedData.sortedBy { it.amount }

    // This sums only the negative amounts and then truncates toward zero. With the example above
    // it gives -7000, the base for each row's percentage.
    val sumExpense = sortedByAmountCombined
        .filter { it.amount < 0 }
        .sumOf { it.amount }
        .toLong()

    // For the example this gives [-5000, -2000, null], with one slot per sorted row.
    for (it2 in sortedByAmountCombined) {
        if (it2.amount >= 0) {
            forNegativeAmount.add(null)
        } else {
            forNegativeAmount.add(it2.amount.toLong())
        }
    }

    // This is the largest expense when the first row is negative. If the list is empty or its
    // first slot is null, it falls back to 100.
    val negativeExistBaseAmount = forNegativeAmount.firstOrNull() ?: 100L

    val lazyListState = rememberLazyListState()
    // Scroll back to the top after a double tap on the bottom navigation
    LaunchedEffect(bottomNavTapState) {
        // The session's double-tap markers are cleared once they have been handled here, which
        // ends the forced month label and the screen's double-tap effect.
        if (sessionViewModel.isDoubleTapped) {
            lazyListState.scrollToItem(0)
            sessionViewModel.setIsBottomNavDoubleTaped(false)
            sessionViewModel.isDoubleTapped = false
        }
    }

    // Small devices draw every row directly inside the already scrolling parent column. Larger
    // ones give the rows their own lazy list.
    if (isSmallDevice) {
        sortedByAmountCombined.forEachIndexed { index, item ->
            CategoryList(
                index,
                item,
                forNegativeAmount,
                sumExpense,
                negativeExistBaseAmount,
                colors,
                yearValue,
                navController,
                item.isUnread,
                unreadSetting,
                selectedMonthOrYear
            )
        }
    } else {
        LazyColumn {
            // The position from itemsIndexed matches the slot in forNegativeAmount, because both
            // come from the same sorted list.
            itemsIndexed(sortedByAmountCombined) { index, item ->
                CategoryList(
                    index,
                    item,
                    forNegativeAmount,
                    sumExpense,
                    negativeExistBaseAmount,
                    colors,
                    yearValue,
                    navController,
                    item.isUnread,
                    unreadSetting,
                    selectedMonthOrYear
                )
            }
        }
    }
}

/**
 * Positions 0, 1 and 2 get the large, medium and small category colours. Any other position falls
 * back to the large colour.
 */
fun getColorIndex(index: Int): Color =  when (index) {
    0 -> tlv_colors_category_large
    1 -> tlv_colors_category_medium
    2 -> tlv_colors_category_small
    else -> tlv_colors_category_large
}

/**
 * This overload takes only the view model and draws a fixed daily-expense label, the monthly
 * expense amount and the button group between two dividers.
 */
@Composable
fun ByMonthCategoryHeader(viewModel: ByMonthCategoryViewModel) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        HorizontalDivider(color = tlv_colors_secondary_20)
        Spacer(Modifier.height(13.dp))
        Text("本日の支出合計　", color = tlv_colors_secondary_80, fontSize = CustomTheme.dimensions.textExtraSmall, fontWeight = FontWeight.Medium)
        Spacer(Modifier.height(6.dp))
        Row(Modifier.padding(horizontal = CustomTheme.dimensions.paddingHorizontal))  {
            CurrencyString(viewModel, CurrencyStringType.MonthlyExpense)
        }
        Spacer(Modifier.height(13.dp))
        ButtonsGroup(viewModel)
        Spacer(Modifier.height(18.dp))
        HorizontalDivider(color = tlv_colors_secondary_20)
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * The footer adds only 20 dp of space at the bottom of the detail column.
 */
@Composable
fun ByMonthCategoryFooter() {
    Spacer(modifier = Modifier.height(20.dp))
}

/**
 * Draws a rounded notice saying there are no expenses and that they will show up here once they
 * occur. On small devices the parent already scrolls, so only the larger layout gives the notice
 * its own vertical scroll.
 */
@Composable
fun BlankMessage(isSmallDevice: Boolean) {
    val modifier = if (isSmallDevice)
        Modifier
            .fillMaxWidth()
            .background(tlv_colors_secondary_5, RoundedCornerShape(16.dp))
            .padding(start = 16.dp, top = 23.dp, end = 16.dp, bottom = 24.dp)
    else
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(tlv_colors_secondary_5, RoundedCornerShape(16.dp))
            .padding(start = 16.dp, top = 23.dp, end = 16.dp, bottom = 24.dp)
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(painter = painterResource(id = R.drawable.ic_info), contentDescription = null, tint = tlv_colors_primary_100)
        Spacer(Modifier.height(11.dp))
        Text("支出はありません。", fontSize = 15.sp, fontWeight = FontWeight.Bold, color = tlv_colors_secondary_110)
        Spacer(Modifier.height(8.dp))
        Text("支出が発生した場合は、こちらで確認することができます。", fontSize = 13.sp, color = tlv_colors_secondary_80, textAlign = TextAlign.Center)
    }
}

/**
 * This is Category list
 **/
@Composable
private fun CategoryList(
    index: Int,
    item: ByMonthCategoryListItemData,
    listOfItem: List<Long?>,
    listOfItemSum: Long,
    maxItem: Long,
    color: List<Color>,
    yearValue: String,
    navController: NavController,
    isUnread: Boolean,
    unreadSetting: UnreadSetting,
    selectedMonthOrYear: ByMonthOrYear?
) {
    // Builds one category row from its position: the percentage of total expense, the bar length
    // out of 220, and the bar colour.
    var percentage: Float? = null
    var progressBar = 0
    var progressBarColor: Color
    var itemLong = 0L
    // A negative row divided by the negative expense sum gives a positive share. For example,
    // -2000 out of -7000 gives about 28.6. Rows with a null slot keep a null percentage.
    if (listOfItem[index] != null) {
        itemLong = listOfItem[index]!!.toLong()
        percentage = (itemLong * 100f) / (listOfItemSum)
    }
    // Only negative amounts (expenses) get a progress bar, scaled against the first entry
    if (itemLong >= 0.0) {
        progressBarColor = tlv_colors_secondary_30
        progressBar = 0
    } else {
        // The first row always gets the full 220. Every other row is scaled against the largest
        // expense with integer division. For example, 220 × -2000 / -5000 = 88.
        progressBar = if (index != 0) (220 * itemLong / maxItem).toInt() else 220
        // Only the first three rows get the category colours. Rows further down are neutral.
        progressBarColor = if (index < 3) {
            color[index]
        } else {
            tlv_colors_secondary_30
        }
    }
    // The amount is formatted from the merged total, and the row data is passed on together with
    // the navigation and unread settings.
    ByMonthCategoryListItem(
        item.categoryEntityKey,
        percentage,
        item.categoryId,
        yearValue, item.amount.toStringMoney(), progressBar, progressBarColor, isUnread,
        navController,
        unreadSetting,
        selectedMonthOrYear
    )
}

@ExperimentalMaterial3Api
@Preview(showBackground = true)
@Composable
private fun ByMonthCategoryScreenPreview() {
    // The preview uses a local nav controller and the default activity view models.
    val navController = rememberNavController()
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        ByMonthCategoryScreen(navController)
    }
}

/**
 * Get total expense or income calculation
 */
private fun getTotalBalanceCalculation(expense: Double, income: Double): Rating {
    // The rating comes from the sign of expense plus income. Exactly zero gives EVEN.
    val total = (expense + income)
    return when {
        total < 0 -> Rating.MINUS
        total > 0 -> Rating.PLUS
        else -> Rating.EVEN
    }
}

private fun getSignString(expense: Double, income: Double): String {
    // A "+" is added only for a positive total. Zero and negative totals get no added sign.
    return if (getTotalBalanceCalculation(
            expense,
            income
        ) == Rating.PLUS
    ) "+" else ""
}

private fun getBalanceTotalColor(expense: Double, income: Double): Color {
    // A balance of zero or more uses the primary colour. Only a negative balance uses the
    // attention colour.
    return when (getTotalBalanceCalculation(expense, income)) {
        Rating.PLUS -> tlv_colors_primary_100
        Rating.EVEN -> tlv_colors_primary_100
        else -> tlv_colors_tertiary_attention_100
    }
}

private fun getTitle(year: ByMonthOrYear, context: Context): String {
    // Year mode picks the yearly title string. Every other mode gets the monthly one.
    return if (year == ByMonthOrYear.ByYear)
        context.getString(R.string.pfm_521__2_1_0_1__1_label)
    else context.getString(R.string.pfm_162__2_1_0_0__2_label)

}

/**
 * Opens the spending detail of the month (or year) whose summary was tapped.
 */
private fun ByMonthCategoryHeaderClick(
    selectedMonthOrYear: ByMonthOrYear?,
    navController: NavController,
    transactionKey: String,
) {
    // Sends the yearly or monthly spending event according to the mode, then opens the detail
    // route with the transaction key as its argument.
    sendAnalytics(if (selectedMonthOrYear == ByYear) FireBaseEvent.YearlyPFMYrlySpending else FireBaseEvent.PFMMonthlySpending)
    navController.navigate(HomeRoute.ByMonthDetail, HomeRoute.ByMonthDetail.Arg(transactionKey))
}
