/*
 * Builds the detail screen for one securities cash account. The screen finds the account in the
 * view model's account data by the listId argument. That account's summary pages drive a paged
 * header, an optional chart, a warning card and a searchable transaction list. Most state comes
 * from SecurityCashDetailsViewModel through Mavericks collectAsState, with session data from
 * SessionViewModel and link status and refresh results from LocalMtHandlerProvider. The pager's
 * current page picks the FinancialSummaryList shown below it, and the header reports its in/out
 * totals back up through a setter so the list heading can show them. When a link refresh finishes,
 * the account groups that reported errors are written to the view model's refresh data, which
 * feeds the warning card.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AutoSizeText
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.SimplePopUp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.heightMax
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.getYearMonthLabel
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
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.MtHandler
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.LocalMtHandlerProvider
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountSubType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Renders nothing but effects until an account whose id equals the listId argument is found. The
 * guide popup, dialog, pager header, chart, warning card and list all sit inside that check, so a
 * missing or null listId leaves the screen blank.
 */
@ExperimentalMaterial3Api
@Composable
fun SecuritiesCashDetailScreen(
    parentNavController: NavController,
    navController: NavController,
    arguments: Bundle?,
    securityCashDetailsViewModel: SecurityCashDetailsViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel(),
) {
    // The guide starts visible and is hidden only through the setter handed to
    // GuidanceDismissHandler. It is remembered, so it stays hidden for as long as this composable
    // stays in the composition.
    val (shouldShowGuide, setShouldShowGuide) = remember { mutableStateOf(true) }
    // Keyed on the view model instance, so these calls run once per instance rather than on every
    // recomposition. setIsUpdate(true) is issued here so that the month update check further down
    // runs once the summary list arrives.
    LaunchedEffect(securityCashDetailsViewModel) {
        securityCashDetailsViewModel.fetchUser()
        securityCashDetailsViewModel.setIsUpdate(true)
        securityCashDetailsViewModel.fetchGuidance()
        securityCashDetailsViewModel.fetchUnreadSetting()
    }
    // Keyed on Unit, so the screen name and display point are set once each time this screen
    // enters the composition.
    LaunchedEffect(Unit) {
        sessionViewModel.setScreenName("SecuritiesCash")
        sessionViewModel.setDisplayPoint()
    }
    // Null when arguments is null or has no "listId" entry. Both the update call and the account
    // lookup depend on it.
    val listId = arguments?.getString("listId")
    val financialSummariesByAccount =
        securityCashDetailsViewModel.collectAsState(SecurityCashDetailsViewModel.State::financialSummariesByAccount)

    val financialSummaryList =
        securityCashDetailsViewModel.collectAsState(SecurityCashDetailsViewModel.State::financialSummaryList)

    val isUpdate = securityCashDetailsViewModel.collectAsState(SecurityCashDetailsViewModel.State::isUpdate)
    val textVal = remember { mutableStateOf(TextFieldValue("")) }
    val accountDetails =
        securityCashDetailsViewModel.collectAsState(SecurityCashDetailsViewModel.State::accountsFinancialData)

    val user = securityCashDetailsViewModel.collectAsState(SecurityCashDetailsViewModel.State::user)
    // Falls back to the placeholder address when the user has not loaded yet or has no mtEmail.
    val mtEmail = user.value?.mtEmail ?: "example@example.com"
    val mtLinkInteractor = LocalMtHandlerProvider.current.mtLinkInteractor
    // Read on each recomposition, so the warning card's click handler always gets the current
    // login state.
    val loggedIn = mtLinkInteractor.isLoggedIn()
    val isMtLinkConnectionSuccess = LocalMtHandlerProvider.current.isLinkConnectionSuccess
        .collectAsState()
    val scope = rememberCoroutineScope()
    val refreshes =
        securityCashDetailsViewModel.collectAsState(SecurityCashDetailsViewModel.State::refreshes)

    val dialogContent = securityCashDetailsViewModel
        .collectAsState(
            SecurityCashDetailsViewModel.State::dialogContent
        )

    val guidance = securityCashDetailsViewModel
        .collectAsState(
            SecurityCashDetailsViewModel.State::guidance
        )

    val handScrollPosition = securityCashDetailsViewModel
        .collectAsState(
            SecurityCashDetailsViewModel.State::handScrollPosition
        )

    val unreadSetting = securityCashDetailsViewModel
        .collectAsState(
            SecurityCashDetailsViewModel.State::unreadSetting
        )

    val selectedTabId by sessionViewModel.collectAsState(SessionViewModel.State::selectedTabId)


    // selectedTabId is a delegated State, so onDispose reads its value at disposal time rather
    // than the value seen when the effect started. The scroll position is reset to -1f only when
    // the screen is left while the home tab is selected.
    DisposableEffect(Unit) {
        onDispose {
            if (selectedTabId == "home") securityCashDetailsViewModel.setHandScrollPosition(-1f)
        }
    }

    // update financial Summary List when return value
    if (financialSummaryList.value.isNotEmpty() && isUpdate.value) {
        securityCashDetailsViewModel.updateFinancialSummariesByMonth(
            listId ?: ""
        )
    }
    // Recomputed on every recomposition. It stays EMPTY when there are no per-account pages.
    // Otherwise it is the entry at the pager's current page; with three entries and currentPage 1,
    // it is the second entry.
    var currentPageData = FinancialSummaryList.EMPTY
    val pagerState = rememberPagerState(initialPage = 0)
    if (financialSummariesByAccount.value.isNotEmpty()) {
        currentPageData = financialSummariesByAccount.value[pagerState.currentPage]
    }

    val currentRefresh =
        LocalMtHandlerProvider.current.currentRefresh.collectAsStateWithLifecycle()
    val refresh = currentRefresh.value
    // Keyed on the refresh object and acting only once finishedAt is set. Old refresh data is
    // deleted only when accountGroupsStatus is non-null. Groups with errorInfo are then collected,
    // so statuses for group 5 with an error and group 7 without one store
    // [RefreshesAccountGroups(5)]. If no group has an error, setRefreshesData(null) is called
    // instead.
    LaunchedEffect(refresh) {
        if (refresh?.finishedAt != null) {
            Timber.d("Refreshes_account_home: ${currentRefresh.value}")
            var refreshesAccountGroups: ArrayList<RefreshesAccountGroups> = arrayListOf()
            currentRefresh.value?.accountGroupsStatus?.let {
                securityCashDetailsViewModel.deleteRefreshesData()
                for (item in it) {
                    if (item.errorInfo != null) {
                        refreshesAccountGroups.add(RefreshesAccountGroups(item.mtAccountGroupId.toInt()))
                    }
                }
                if (refreshesAccountGroups.isEmpty()) {
                    securityCashDetailsViewModel.setRefreshesData(null)
                } else {
                    securityCashDetailsViewModel.insertRefreshesData(refreshesAccountGroups)
                }
            }
        }
    }

    // The lookup returns null while accountDetails is null or before the matching account arrives,
    // and the whole UI below waits for a match.
    val account = accountDetails.value?.firstOrNull {
        it.id == listId
    }
    if (account != null) {
        // These states are remembered inside the account check. If the account becomes null and
        // then reappears, they start again from their initial values.
        val (fieldText, setFieldText) = remember { mutableStateOf("") }
        val (detailTitleText, setDetailTitleText) = remember { mutableStateOf("") }
        val (shouldShowChart, setShouldShowChart) = remember { mutableStateOf(true) }
        val (detailInOutText, setDetailInOutText) = remember { mutableStateOf("") }
        val coroutineScope = rememberCoroutineScope()

        // The dialog shows whenever the view model holds content, and dismissing it clears that
        // content.
        dialogContent.value?.let {
            AppAlertDialog(onDismiss = { securityCashDetailsViewModel.clearDialogContent() }, content = it)
        }

        // The search bar writes into textVal and setFieldText, and fieldText is the filter that
        // SearchDetailList receives further down.
        Scaffold(
            modifier = Modifier
                .systemBarsPadding(false)
                .background(Color.White),
            topBar = {
                TopBackBarSearch(
                    title = stringResource(id = R.string.home_444__1_1_2_2_1_label),
                    navController,
                    textVal,
                    setFieldText,
                    TargetScreen.SECURITIES_CASH_DETAIL
                )
            },
            containerColor = Color.White
        ) {
            // The popup needs both the local flag and loaded guidance. It also receives the
            // Scaffold's inner padding.
            if (shouldShowGuide) {
                guidance.value?.let { it1 ->
                    SimplePopUp(
                        bgColor = it1.backgroundColor,
                        fontWeight = it1.fontWeight,
                        text = it1.text,
                        textColor = it1.textColor,
                        GuidanceDismissHandler(setShouldShowGuide, securityCashDetailsViewModel),
                        it
                    )
                }
            }

            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                // Only this header column applies the Scaffold's inner padding. The chart, warning
                // and list columns below do not.
                Column(
                    modifier = Modifier
                        .padding(it)
                        .fillMaxWidth()
                        .background(Color.White),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    if (financialSummariesByAccount.value.isNotEmpty()) {
                        // reverseLayout reverses the direction pages are placed and swiped in.
                        // Each page receives its page index and the full per-account list, but
                        // also the data of the current page rather than the data of its own page.
                        HorizontalPager(
                            count = financialSummariesByAccount.value.size,
                            state = pagerState,
                            reverseLayout = true,
                            itemSpacing = 20.dp,
                            contentPadding = PaddingValues(horizontal = 40.dp, vertical = 15.dp)
                        ) { page ->
                            SecuritiesCashHeaderPage(
                                account,
                                page,
                                securityCashDetailsViewModel,
                                currentPageData,
                                setDetailInOutText,
                                financialSummariesByAccount
                            )
                        }
                        // The Row splits its width 1:2:1 by weight among the spacer, the page
                        // indicator and the chart toggle button.
                        Row (
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // In a Row, the weight decides this spacer's final width, so the 10.dp
                            // width does not hold on its own.
                            Spacer(modifier = Modifier.width(10.dp).weight(1f))
                            HorizontalPagerIndicator(
                                pagerState = pagerState,
                                modifier = Modifier
                                    .padding(
                                        top = 5.dp,
                                        bottom = 14.dp
                                    )
                                    .weight(2f)
                            )

                            // The click handler is placed before border and background in the
                            // chain, so the whole padded area toggles the chart and the button
                            // redraws from isChartView.
                            ChartViewButton(
                                modifier = Modifier
                                    .height(50.dp)
                                    .width(110.dp)
                                    .padding(10.dp)
                                    .weight(1f)
                                    .clickable {
                                        setShouldShowChart(!shouldShowChart)
                                    }
                                    .border(1.dp, Color.DarkGray, shape = RoundedCornerShape(20.dp)) // Add outer border
                                    .background(Color.White,shape = RoundedCornerShape(20.dp))
                                ,
                                isChartView = shouldShowChart
                            )
                        }

                    } else {
                        // With no per-account pages, a single header is shown using EMPTY's
                        // summaries and the account's balance.
                        SecuritiesCashHeader(
                            securityCashDetailsViewModel,
                            currentPageData.allSummaries,
                            account, account.currentBalance, setDetailInOutTextValue = setDetailInOutText
                        )
                    }
                }

                // Splits the per-account summaries into groups of twelve for the chart pager. For
                // example, 30 entries give chunks of 12, 12 and 6, and an empty list gives no
                // chunks.
                val list = financialSummariesByAccount.value.chunked(12)

                val chartPagerState = rememberPagerState(initialPage = 0)

                // shouldShowChart both animates the content in and out and is passed into it.
                AnimatedVisibility(visible = shouldShowChart ) {
                    SecuritiesCashDetailAnimatedContent(
                        chartPagerState = chartPagerState,
                        accountInfo = account,
                        pagerState = pagerState,
                        shouldShowChart = shouldShowChart,
                        handScrollPosition = handScrollPosition.value,
                        coroutineScope = coroutineScope,
                        chunkedList = list,
                        securityCashDetailsViewModel = securityCashDetailsViewModel
                    )


                }

                Column (
                    modifier = Modifier.padding(horizontal = 20.dp),
                    horizontalAlignment = Alignment.Start
                ) {

                    // checkWarnings is given only this account, so the card reflects only this
                    // account's refresh state.
                    val accounts = listOf(account)
                    if (checkWarnings(refreshes.value, accounts)) {
                        WarningMessageCard(
                            text = stringResource(id = R.string.home_138__1_1_2_0__2_message),
                            onClick = SecuritiesCashDetailMtLinkClick(
                                scope,
                                loggedIn,
                                mtLinkInteractor,
                                mtEmail,
                                parentNavController,
                                isMtLinkConnectionSuccess,
                                user
                            )
                        )
                    }
                }

                Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {

                    // The title is set from composition and only when startYear is non-zero, so
                    // with no dated page it keeps its last value. Setting the same string again
                    // does not trigger another recomposition.
                    if (currentPageData.startYear != 0) {
                        setDetailTitleText(
                            getYearMonthLabel(
                                currentPageData.startYear,
                                currentPageData.startMonth
                            )
                        )
                    }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 30.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = detailTitleText,
                            fontSize = 14.sp,
                            color = tlv_colors_secondary_110,
                            fontWeight = FontWeight.Bold
                        )

                        // This text is filled by the header composables through
                        // setDetailInOutText, not computed here.
                        Text(
                            text = detailInOutText,
                            fontSize = 12.sp,
                            color = tlv_colors_secondary_110
                        )

                    }

                    // The list uses the same year-month label as the title, plus the current
                    // page's summaries and the account currency.
                    Column (
                        modifier = Modifier.padding(horizontal = 20.dp),
                        horizontalAlignment = Alignment.Start
                    ) {

                        // The list is filtered by the search bar's fieldText. An unread row tapped
                        // in the list is marked read through the view model.
                        SearchDetailList(
                            fieldText,
                            getYearMonthLabel(
                                currentPageData.startYear,
                                currentPageData.startMonth
                            ),
                            currentPageData.allSummaries,
                            Modifier.fillMaxSize(),
                            navController,
                            account.currency,
                            unreadSetting.value,
                            { summary -> securityCashDetailsViewModel.readTransaction(summary.transactionId) },
                            null,
                            null
                        )
                        // The footer closes the scrolling content under the list.
                        BankFooter()

                    }
                }
            }
        }
    }
}

/**
 * Builds the header card and reports the in/out text for the summaries it shows through
 * setDetailInOutTextValue. The reporting happens on every composition, before anything is drawn.
 */
@Composable
fun SecuritiesCashHeader(
    securityCashDetailsViewModel: SecurityCashDetailsViewModel,
    details: List<FinancialSummary>,
    account: Account,
    totalValue: Double? = null,
    setDetailInOutTextValue: (String) -> Unit
) {
    // The search text is local to this header and starts empty. An empty value keeps every
    // summary.
    val searchText = remember { mutableStateOf("") }
    // PensionCash accounts always show "-". Other accounts show the formatted totalValue, or ""
    // when totalValue is null.
    val totalPrice = when {
        (account.accountSubtype == AccountSubType.PensionCash) -> "-"
        else -> totalValue?.let { it.toStringMoney(account.currency) } ?: ""
    }

    val fixedList = mutableListOf<FinancialSummary>()
    val showList = mutableListOf<FinancialSummary>()
    // When searchText is non-empty, a summary is kept if its description, or else its nameJa,
    // contains the text. Both sides are lowercased in the default locale, so the match ignores
    // case.
    if (searchText.value.isEmpty()) {
        fixedList.addAll(details)
    } else {
        showList.clear()
        details.forEach { financialSummary ->
            val keyWord = financialSummary.description.lowercase(Locale.getDefault())
            if (keyWord.contains(searchText.value.lowercase(Locale.getDefault()))) {
                showList.add(financialSummary)
            } else {
                val subKeyWord = financialSummary.nameJa.lowercase(Locale.getDefault())
                if (subKeyWord.contains(searchText.value.lowercase(Locale.getDefault()))) {
                    showList.add(financialSummary)
                }
            }
        }
        fixedList.clear()
        fixedList.addAll(showList)
    }
    // sum incoming and outgoing amounts
    var inSum = 0.0
    var isIn = false
    var outSum = 0.0
    var isOut = false
    // A zero amount counts toward neither side. With amounts 1000, -300, -200 and 0, inSum is 1000
    // and outSum is -500.
    fixedList.forEach { model ->
        if (model.amount > 0) {
            inSum += model.amount
            isIn = true
        }
        if (model.amount < 0) {
            outSum += model.amount
            isOut = true
        }
    }
    // Continuing that example, the in part gives 入 and the formatted 1000.
    var detailInOutTextValue: String = if (isIn)
        "入" + inSum.toStringMoney(account.currency)
    else ""
    // Two spaces separate the parts only when an in part exists. The out total is shown as a
    // positive value, so -500 gives 出 and the formatted 500. With no movements at all, the text is
    // "".
    if (isOut) {
        detailInOutTextValue =
            if (detailInOutTextValue.isNotEmpty()) "$detailInOutTextValue  " else ""
        detailInOutTextValue += "出" + kotlin.math.abs(outSum).toStringMoney(account.currency)
    }
    // Called during composition, so the parent's text state updates each time this header
    // recomposes.
    setDetailInOutTextValue(detailInOutTextValue)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.Start
    ) {

        CustomCard(
            border = BorderStroke(1.dp, tlv_colors_secondary_110),
            contentPadding = PaddingValues(
                start = 20.dp,
                top = 16.dp,
                end = 20.dp
            )
        ) {
            // The institution name and account name are joined with a single space.
            Text(
                text = account.institutionName + " " + account.institutionAccountName,
                fontSize = 15.sp,
                color = tlv_colors_secondary_110
            )

            // Only BrokerageCash accounts get this extra label line under the account name.
            if(account.accountSubtype == AccountSubType.BrokerageCash){
                Text(
                    text = stringResource(R.string.home_404__1_1_2_2__1_label),
                    fontSize = 15.sp,
                    color = tlv_colors_secondary_110
                )
            }



            // The text height is capped at the view model's stored height, and every height change
            // is stored back in the view model.
            AutoSizeText(
                text = totalPrice,
                fontSize = 40.sp,
                color = tlv_colors_secondary_110,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .heightMax(
                        securityCashDetailsViewModel.totalMoneyHeightDp.dp,
                        { height ->
                            securityCashDetailsViewModel.totalMoneyHeightDp = height.value
                        }
                    )
            )

            // The spacer adds bottom room inside the card, because its content padding sets no
            // bottom value.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * A fixed 48.dp gap that takes no parameters.
 */
@Composable
fun SecuritiesCashFooter() {
    Spacer(modifier = Modifier.height(48.dp))
}

/**
 * Preview with fresh nav controllers and an empty Bundle. listId is therefore null and no account
 * matches, so only the grey box is drawn while the default view models are used.
 */
@ExperimentalMaterial3Api
@Composable
private fun SecuritiesCashDetailScreenPreview() {
    val parentNavController = rememberNavController()
    val navController = rememberNavController()
    val bundle = Bundle()
    // The LightGray box fills the preview so the screen's bounds show against it.
    Box(Modifier.fillMaxSize().background(LightGray),  contentAlignment = Alignment.TopStart) {
        SecuritiesCashDetailScreen(parentNavController, navController,bundle)
    }
}
