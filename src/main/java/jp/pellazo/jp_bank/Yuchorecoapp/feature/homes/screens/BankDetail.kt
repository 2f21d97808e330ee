/*
 * Shows the detail screen for the one account whose id matches the "listId" argument: a pager of
 * balance headers with deposit and withdrawal totals, a chart that can be hidden, a warning card
 * that starts the link flow, and the selected month's transaction list. BankDetailScreen reads
 * state slices from BankDetailsViewModel and SessionViewModel, starts fetches in LaunchedEffects,
 * and turns finished link refreshes into stored error records. The header pager's current page
 * picks the FinancialSummaryList that drives the title, the list and the in/out text. BankHeader
 * totals the amounts and reports its text through a callback, and the same pager state is also
 * passed to BankDetailChart.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AutoSizeText
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.SimplePopUp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.heightMax
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.getYearMonthLabel
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.maskAccountNumber
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toStringMoney
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.TopBackBarSearch
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.CustomCard
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.HorizontalPagerIndicator
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.SearchDetailList
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.TargetScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.WarningMessageCard
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.checkWarnings
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.view.ChartViewButton
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.theme.LightGray
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.LocalMtHandlerProvider
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import java.util.Locale
import kotlin.math.abs

/**
 * Both view models come from mavericksActivityViewModel by default, so they are scoped to the
 * activity and their state is shared with other screens in it. If no account's id matches the
 * "listId" argument, the screen body stays empty because everything below sits inside the account
 * lookup.
 */
@ExperimentalMaterial3Api
@Composable
fun BankDetailScreen(
    parentNavController: NavController,
    navController: NavController,
    arguments: Bundle?,
    bankDetailsViewModel: BankDetailsViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel()
) {

    // The guide tooltip starts visible. It hides when the SimplePopUp is dismissed, which also stores
    // the never-show choice.
    val (shouldShowGuide, setShouldShowGuide) = remember { mutableStateOf(true) }
    // This effect is keyed on the view model instance, so it runs once for each instance. Setting
    // isUpdate to true lets the composition check further down call
    // updateFinancialSummariesByMonth once financialSummaryList has loaded.
    LaunchedEffect(bankDetailsViewModel) {
        bankDetailsViewModel.fetchUser()
        bankDetailsViewModel.setIsUpdate(true)
        bankDetailsViewModel.fetchUnreadSetting()

    }
    // The Unit key makes this run only once, when the screen enters composition. It records the
    // screen name and display point with the session.
    LaunchedEffect(Unit) {
        sessionViewModel.setScreenName("BankDetail")
        sessionViewModel.setDisplayPoint()
    }
    // The same id is used to find the account and is passed to updateFinancialSummariesByMonth. A
    // null id becomes "" there through orEmpty.
    val bundleListId = arguments?.getString("listId")

    val financialSummariesByAccount by bankDetailsViewModel.collectAsState(prop1 = BankDetailsViewModel.State::financialSummariesByAccount)
    val financialSummaryList by bankDetailsViewModel.collectAsState(prop1 = BankDetailsViewModel.State::financialSummaryList)
    val isUpdate by bankDetailsViewModel.collectAsState(prop1 = BankDetailsViewModel.State::isUpdate)
    val setSearchDetailValue = remember{ mutableStateOf(TextFieldValue("")) }
    val accountDetails by bankDetailsViewModel.collectAsState(prop1 = BankDetailsViewModel.State::accountsFinancialData)
    // The State object is kept as well as its value because BankDetailMtLinkLauncher takes the
    // State itself.
    val userState = bankDetailsViewModel.collectAsState(prop1 = BankDetailsViewModel.State::user)
    val user by userState
    val email = user?.mtEmail ?: "example@example.com"

    val mtLinkInteractor = LocalMtHandlerProvider.current.mtLinkInteractor
    val isLinked = mtLinkInteractor.isLoggedIn()
    val isMtLinkConnectionSuccess = LocalMtHandlerProvider.current.isLinkConnectionSuccess.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val refreshes by bankDetailsViewModel.collectAsState(prop1 = BankDetailsViewModel.State::refreshes)

    // Dialog
    val dialogContent by bankDetailsViewModel.collectAsState(prop1 = BankDetailsViewModel.State::dialogContent)

    // ツールチップ
    val guidance by bankDetailsViewModel.collectAsState(prop1 = BankDetailsViewModel.State::guidance)

    // handScrollPosition
    val handScrollPosition by bankDetailsViewModel.collectAsState(prop1 = BankDetailsViewModel.State::handScrollPosition)

    // 未読管理
    val unreadSetting by bankDetailsViewModel.collectAsState(prop1 = BankDetailsViewModel.State::unreadSetting)

    // セッションからの選択されたタブID
    val selectedTabId by sessionViewModel.collectAsState(prop1 = SessionViewModel.State::selectedTabId)

    // The delegated selectedTabId is read inside onDispose, so it gives the tab id current at
    // dispose time. The hand scroll position is reset to -1f only when that tab is "home"; leaving
    // for any other tab keeps the stored position.
    DisposableEffect(Unit) {
        onDispose {
            if (selectedTabId == "home") bankDetailsViewModel.setHandScrollPosition(-1f)
        }
    }

    // This runs in the composition body, so the update is requested on every recomposition while
    // the list is non-empty and isUpdate stays true.
    if (financialSummaryList.isNotEmpty() && isUpdate) {
        //filter with dates
        bankDetailsViewModel.updateFinancialSummariesByMonth(bundleListId.orEmpty());
    }
    // FinancialSummaryList.EMPTY is the fallback when there are no per-account summaries. It then
    // feeds the header, the title and the list.
    var financialItem = FinancialSummaryList.EMPTY

    val pagerState = rememberPagerState()

    if (financialSummariesByAccount.isNotEmpty()) {
        // The header pager's current page index selects the list. The title, SearchDetailList and
        // startYear/startMonth below all follow whichever page is showing.
        financialItem = financialSummariesByAccount[pagerState.currentPage]
    }

    val currentRefresh by LocalMtHandlerProvider.current.currentRefresh.collectAsStateWithLifecycle()
    // Refresh results are handled only once currentRefresh reports a finish time, once for each new
    // refresh value rather than on every recomposition.
    LaunchedEffect(currentRefresh) {
        // Only a refresh that reports a finish time is processed. A refresh still running leaves
        // the stored records as they are.
        if (currentRefresh?.finishedAt != null) {
            var newRefreshesData = mutableListOf<RefreshesAccountGroups>()
            val accountGroupsStatus = currentRefresh?.accountGroupsStatus

            if (accountGroupsStatus != null) {

                    // The existing refresh records are deleted first and then replaced by this
                    // refresh's failures.
                    bankDetailsViewModel.deleteRefreshesData()

                    // Each group with a non-null errorInfo becomes one record keyed by
                    // mtAccountGroupId.toInt(). For example, groups 12 (no error) and 34 (error)
                    // give a single record for 34.
                    accountGroupsStatus.forEach {
                        if (it.errorInfo != null) {
                            newRefreshesData.add(
                                RefreshesAccountGroups(
                                    it.mtAccountGroupId.toInt()
                                )
                            )
                        }
                    }

                // A finished refresh with no failing group stores null instead of an empty list.
                if (newRefreshesData.isEmpty()) {
                    bankDetailsViewModel.setRefreshesData(null)
                } else {

                    bankDetailsViewModel.insertRefreshesData(newRefreshesData)
                }
            }
        }
    }

    // Get account by id
    accountDetails?.let {
        // The first account whose id equals listId is used. Duplicates after it are ignored.
        val accountDetail1 = it.firstOrNull { item -> item.id == bundleListId }

        accountDetail1?.let { item ->

            val (fieldText, loadText) = remember { mutableStateOf("") }
            val (detailTitleTextVal, setDetailTitleTextVal) = remember { mutableStateOf("") }
            // The chart starts visible. ChartViewButton flips this flag, which drives the
            // AnimatedVisibility further down.
            val (shouldShowChart, setShouldShowChart) = remember { mutableStateOf(true) }
            val (detailInOutTextValue, setDetailInOutTextValue) = remember { mutableStateOf("") }
            // This holds the outer column's measured height in dp, written by
            // onGloballyPositioned.
            var block1Height = remember { mutableStateOf(0.dp) }
            val scope = rememberCoroutineScope()
            // Call fetch Guidance API
            LaunchedEffect(Unit) {
                bankDetailsViewModel.fetchGuidance()
            }
            // Alert
            dialogContent?.let {
                AppAlertDialog(content = it, onDismiss = {
                    bankDetailsViewModel.clearDialogContent()
                })
            }

            Scaffold(
                modifier = Modifier
                    .systemBarsPadding(false)
                    .background(color = Color.White),
                topBar = {
                    TopBackBarSearch(
                        stringResource(id = R.string.home_444__1_1_2_2_1_label),
                        navController,
                        setSearchDetailValue,
                        loadText,
                        TargetScreen.BANK_DETAIL
                    )
                },
                containerColor = Color.White
            ) { scaffoldPadding ->
                if (shouldShowGuide) {
                    // The tooltip needs both the local flag and loaded guidance. Until
                    // fetchGuidance delivers, nothing is shown.
                    guidance?.let {
                        SimplePopUp(
                            it.backgroundColor,
                            it.fontWeight,
                            it.text,
                            it.textColor,
                            NeverShowGuideCallback(setShouldShowGuide, bankDetailsViewModel),
                            scaffoldPadding
                        )
                    }
                }
                val density = LocalDensity.current
                // The layout height arrives in pixels and is converted with the current density.
                // For example, 840 px at a density of 2.625 gives 320 dp.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            block1Height.value = with(density) { coordinates.size.height.toDp() }
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Column(
                        modifier = Modifier
                            .padding(scaffoldPadding)
                            .fillMaxWidth()
                            .background(color = Color.White),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        if(financialSummariesByAccount.isNotEmpty()) {

                            // The pager has one page per FinancialSummaryList. With reverseLayout,
                            // page 0 sits at the right and higher indices lie to its left. Each
                            // page gets its own summaries but the same account and balance. The
                            // setter is gated to the current page because the pager also composes
                            // neighbouring pages, and each BankHeader calls the setter while
                            // composing; without the gate, the page composed last would overwrite
                            // the text.
                            HorizontalPager(
                                count = financialSummariesByAccount.size,
                                state = pagerState,
                                reverseLayout = true,
                                itemSpacing = 20.dp,
                                contentPadding = PaddingValues(horizontal = 40.dp, vertical = 15.dp)
                            ) { currentPage ->
                                BankHeader(
                                    bankDetailsViewModel,
                                    financialSummariesByAccount[currentPage].allSummaries,
                                    item,
                                    item.currentBalance,
                                    setDetailInOutTextValue = { text ->
                                        if (currentPage == pagerState.currentPage) setDetailInOutTextValue(text)
                                    },
                                )
                            }
                        }
                        else{
                            // Header
                            BankHeader(
                                bankDetailsViewModel,
                                financialItem.allSummaries,
                                item,
                                item.currentBalance,
                                setDetailInOutTextValue = setDetailInOutTextValue,
                            )
                        }

                        // The Spacer and ChartViewButton both have weight 1 and the indicator has
                        // weight 2, so the indicator takes the middle half of the row.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Spacer(
                                modifier = Modifier
                                    .width(10.dp)
                                    .weight(1f)
                            )

                            // Date slider
                            HorizontalPagerIndicator(
                                pagerState,
                                Modifier
                                    .padding(top = 5.dp, bottom = 14.dp)
                                    .weight(2f)
                            )

                            // A click toggles shouldShowChart. The same flag is passed to the
                            // button and controls the chart's AnimatedVisibility.
                            ChartViewButton(
                                Modifier
                                    .height(50.dp)
                                    .width(110.dp)
                                    .padding(10.dp)
                                    .weight(1f)
                                    .clickable {
                                        setShouldShowChart(!shouldShowChart)
                                    }
                                    .border(
                                        width = 1.dp,
                                        color = Color.DarkGray,
                                        shape = RoundedCornerShape(
                                            20.dp
                                        )
                                    )
                                    .background(
                                        color = Color.White, shape = RoundedCornerShape(20.dp)
                                    ),
                                shouldShowChart
                            )
                        }
                    }

                    // Monthly summaries grouped by year for the chart
                    val chartPages = financialSummariesByAccount.chunked(12)
                    // chartPages splits the per-account lists by count into groups of at most 12.
                    // For example, 30 entries give groups of 12, 12 and 6. chartPagerState is
                    // separate from the header's pagerState, and the chart receives both.
                    val chartPagerState = rememberPagerState()
                    AnimatedVisibility(visible = shouldShowChart) {
                        BankDetailChart(
                            chartPages,
                            chartPagerState,
                            pagerState,
                            item,
                            shouldShowChart,
                            handScrollPosition,
                            scope,
                            bankDetailsViewModel
                        )
                    }

                    Column(
                        modifier = Modifier.padding(horizontal = 20.dp)
                    ) {
                        // Warnings are checked against the stored refresh records for this one
                        // account only. BankDetailMtLinkLauncher returns a function, and the
                        // trailing () calls it when the card's action runs.
                        if (checkWarnings(refreshes, listOf(item))) {
                            WarningMessageCard(
                                stringResource(id = R.string.home_138__1_1_2_0__2_message)
                            ) {
                                BankDetailMtLinkLauncher(
                                    coroutineScope,
                                    isLinked,
                                    mtLinkInteractor,
                                    email,
                                    parentNavController,
                                    isMtLinkConnectionSuccess,
                                    userState
                                )()
                            }
                        }
                    }

                    // Search detail date list
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // These are the start year and month of the list on the current page.
                        val year = financialItem.startYear
                        val month = financialItem.startMonth
                        // A year of 0 skips the update, so the title keeps its previous text.
                        if (year != 0) {
                            // The title is the year, 年, the month and 月, with no zero padding:
                            // month 3 gives "3月", not "03月".
                            setDetailTitleTextVal(year.toString() + "年" + month.toString() + "月")
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 30.dp),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                                Text(
                                    text = detailTitleTextVal,
                                    fontSize = 14.sp,
                                    color = tlv_colors_secondary_110,
                                    fontWeight =  FontWeight.Bold,
                                )
                                Text(
                                    text = detailInOutTextValue,
                                    fontSize = 12.sp,
                                    color = tlv_colors_secondary_110,
                                )

                        }
                        Column(
                            modifier = Modifier.padding(horizontal = 20.dp)
                        ) {
                            var startYearInt = financialItem.startYear
                            var startMonthInt = financialItem.startMonth
                                // The list gets the search text, a year-month label, the current
                                // page's summaries, the account currency and the unread setting.
                                // Reading an entry marks its transactionId as read through the
                                // view model.
                                SearchDetailList(
                                    fieldText,
                                    getYearMonthLabel(startYearInt,startMonthInt),
                                    financialItem.allSummaries,
                                    Modifier.fillMaxSize(),
                                    navController,
                                    item.currency,
                                    unreadSetting,
                                    { summary -> bankDetailsViewModel.readTransaction(summary.transactionId) },
                                    null,
                                    null
                                )
                            // The footer adds fixed space below the list.
                            BankFooter()
                        }
                    }
                }

            }
        }
    }
}

/**
 * Sums positive amounts as deposits and negative amounts as withdrawals, then builds the in/out
 * text and hands it to the caller during composition. It then draws a card with the institution
 * line and the balance. Zero amounts count toward neither total.
 */
@Composable
fun BankHeader(
    bankDetailsViewModel: BankDetailsViewModel,
    details: List<FinancialSummary>,
    accountDetail: Account,
    totalValue: Double? = null,
    setDetailInOutTextValue: (String) -> Unit,
) {

    // summaries holds the entries that get totalled, either all of details or the search matches.
    val summaries: MutableList<FinancialSummary> = mutableListOf()
    val resultSummaries: MutableList<FinancialSummary> = mutableListOf()
    val searchDetailTextValue by remember{ mutableStateOf("") }

    var deps = 0.0
    var dpsPositive = false
    var wds = 0.0
    var dpsNegative = false
    // With empty search text, every entry in details is totalled.
    if (searchDetailTextValue.isEmpty()) {
        summaries.addAll(details)
    } else {
        resultSummaries.clear()
        // Matching ignores case in the default locale. The description is checked first and nameJa
        // second, so an entry that matches both is still added only once.
        details.forEach { searchFinancialSummary ->
            if (searchFinancialSummary.description.lowercase(Locale.getDefault())
                    .contains(searchDetailTextValue.lowercase(Locale.getDefault()))
            ) {
                resultSummaries.add(searchFinancialSummary)
            } else if (searchFinancialSummary.nameJa.lowercase(Locale.getDefault())
                    .contains(searchDetailTextValue.lowercase(Locale.getDefault()))
            ) {
                resultSummaries.add(searchFinancialSummary)
            }


        }
        summaries.clear()
        summaries.addAll(resultSummaries)
    }

    // Check deposit and withdrawal
    summaries.forEach { item ->
        if (item.amount > 0) {
            // deps adds up positive amounts and wds adds up negative ones, so wds stays at or
            // below 0. For example, [1000, -300, 0, -200] gives deps 1000 and wds -500.
            deps += item.amount
            dpsPositive = true
        }
        if (item.amount < 0) {
            wds += item.amount
            dpsNegative = true
        }
    }

    var detailInOutTextValue = ""
    // Deposits come first, then two spaces, then withdrawals, for example "入" + money(1000) + "  "
    // + "出" + money(500). With only one kind, only that part appears; with neither, the text is
    // "".
    if (dpsPositive) {
        detailInOutTextValue = "入" + toStringMoney(deps, accountDetail.currency)
    }

    if (dpsNegative) {
        // Add a space if there is already a value in result
        if (detailInOutTextValue.isNotEmpty()) {
            detailInOutTextValue += "  "
        }
        // abs turns the negative withdrawal total into a positive amount before formatting.
        detailInOutTextValue += "出" + toStringMoney(abs(wds), accountDetail.currency)
    }
    // Every composed header passes its text to the setter. The caller decides which page's text
    // is kept.
    setDetailInOutTextValue(detailInOutTextValue)

    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ){
        CustomCard(
            contentPadding = PaddingValues(start = 20.dp, top = 16.dp, end = 20.dp),
            border = BorderStroke(1.dp, tlv_colors_secondary_110)
        ) {
            // The line shows the institution name, a space, the account name, a full-width bar,
            // and the account number passed through maskAccountNumber.
            Text(
                text = accountDetail.institutionName + " " + accountDetail.institutionAccountName + "｜" + maskAccountNumber(
                    accountDetail.institutionAccountNumber
                ),
                fontSize = 12.sp,
                color = tlv_colors_secondary_110,
            )

            // When totalValue is null, the text is empty. Both callers pass the account's balance.
            AutoSizeText(
                text = totalValue?.let {
                    // The balance is formatted in the account's own currency.
                    toStringMoney(
                        it,
                        accountDetail.currency
                    )
                } ?: "",
                modifier = Modifier
                    .heightMax(bankDetailsViewModel.totalMoneyHeightDp.dp) { height ->
                        bankDetailsViewModel.totalMoneyHeightDp = height.value
                    },
                fontSize = 40.sp,
                color = tlv_colors_secondary_110,
                fontWeight = FontWeight.Bold,
            )

            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

/**
 * This is fixed 48 dp space at the bottom of the list.
 */
@Composable
fun BankFooter() {
    Spacer(modifier = Modifier.height(48.dp))
}

@ExperimentalMaterial3Api
@Preview(
    name = "BankDetail",
    showBackground = true
)
@Composable
private fun BankDetailScreenPreview() {
    // The preview uses fresh nav controllers and an empty Bundle, so listId is null and the view
    // models come from the activity-scoped defaults.
    val parentNavController = rememberNavController()
    val navController = rememberNavController()

    Box(
        Modifier
            .fillMaxSize()
            .background(color = LightGray), contentAlignment = Alignment.TopStart
    ) {
        BankDetailScreen(parentNavController,navController,Bundle())
    }
}
