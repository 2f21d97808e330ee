/*
 * Renders the digital money detail screen for the one account whose id matches the "listId" bundle
 * entry. It shows a balance card, or a pager of them with one page per entry of
 * financialSummariesByAccount, then an optional chart area, a warning card for failed refreshes
 * and the transaction list for the selected page. DigitalDetailScreen starts loading through
 * DigitalMoneyDetailsViewModel in launched effects and reads its Mavericks state. The pager's
 * current page picks filteredData, which drives the date label and the list. DigitalHeader sums a
 * page's amounts into an in/out text that flows back to the screen through a callback, while
 * refresh results from the link handler are copied into the view model's refresh data that the
 * warning check reads.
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R as ReferCoreCompose
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AutoSizeText
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.SimplePopUp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.heightMax
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.getYearMonthLabel
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toStringMoney
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.TopBackBarSearch
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.CustomCard
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.HorizontalPagerIndicator
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.SearchDetailField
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
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale
import kotlin.math.abs

/**
 * デジタルマネーの収支明細画面
 */
@ExperimentalMaterial3Api
@Composable
fun DigitalDetailScreen(
    parentNavController: NavController,
    navController: NavController,
    bundle: Bundle?,
    digitalMoneyDetailsViewModel: DigitalMoneyDetailsViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel(),
) {

    // Local flag for the guidance popup, kept with remember, so it starts as true each time the
    // screen enters composition. Its setter is handed to ShouldNeverShowGuideHandler so the popup
    // can hide itself.
    var shouldShowGuide by remember { mutableStateOf(true) }
    val setShouldShowGuide: (Boolean) -> Unit = {
        shouldShowGuide = it
    }

    // Keyed on the view model instance, so this runs once per instance while the screen stays
    // composed. Setting isUpdate to true here arms the check further down, which calls
    // updateFinancialSummariesByMonth once financialSummaryList is non-empty.
    LaunchedEffect(digitalMoneyDetailsViewModel) {
        digitalMoneyDetailsViewModel.fetchUser()
        digitalMoneyDetailsViewModel.setIsUpdate(true)
        digitalMoneyDetailsViewModel.fetchGuidance()
        digitalMoneyDetailsViewModel.fetchUnreadSetting()
    }

    // Runs once each time the screen enters composition, tagging the session with this screen's
    // name.
    LaunchedEffect(Unit) {
        sessionViewModel.setScreenName("DigitalMoney")
        sessionViewModel.setDisplayPoint()
    }

    // Null when the bundle is null or has no "listId". It becomes "" only for
    // updateFinancialSummariesByMonth, and the account lookup below compares against the raw
    // value.
    val id = bundle?.getString("listId")

    // One FinancialSummaryList per pager page; the pager count and the page index both come from
    // this list.
    val financialSummariesByAccount by digitalMoneyDetailsViewModel.collectAsState(DigitalMoneyDetailsViewModel.State::financialSummariesByAccount)
    val financialSummaryList by digitalMoneyDetailsViewModel.collectAsState(DigitalMoneyDetailsViewModel.State::financialSummaryList)
    val isUpdate by digitalMoneyDetailsViewModel.collectAsState(DigitalMoneyDetailsViewModel.State::isUpdate)

    val textVal = remember { mutableStateOf(TextFieldValue("")) }

    val account by digitalMoneyDetailsViewModel.collectAsState(DigitalMoneyDetailsViewModel.State::accountsFinancialData)
    val userState = digitalMoneyDetailsViewModel.collectAsState(DigitalMoneyDetailsViewModel.State::user)
    val user by userState
    // When there is no user or no mtEmail, a placeholder address is passed to the link action.
    val mtEmail = user?.mtEmail ?: "example@example.com"

    val mtLinkInteractor = LocalMtHandlerProvider.current.mtLinkInteractor
    // Read on every composition and passed as a plain Boolean into the link action built for the
    // warning card.
    val isLoggedIn = mtLinkInteractor.isLoggedIn()
    val isLinkConnectSuccess = LocalMtHandlerProvider.current.isLinkConnectionSuccess.collectAsState()
    val scope = rememberCoroutineScope()

    val refreshes by digitalMoneyDetailsViewModel.collectAsState(DigitalMoneyDetailsViewModel.State::refreshes)
    val dialogContent by digitalMoneyDetailsViewModel.collectAsState(DigitalMoneyDetailsViewModel.State::dialogContent)
    val guidance by digitalMoneyDetailsViewModel.collectAsState(DigitalMoneyDetailsViewModel.State::guidance)
    val handScrollPos by digitalMoneyDetailsViewModel.collectAsState(DigitalMoneyDetailsViewModel.State::handScrollPosition)
    val unreadSetting by digitalMoneyDetailsViewModel.collectAsState(DigitalMoneyDetailsViewModel.State::unreadSetting)
    val tabId by sessionViewModel.collectAsState(SessionViewModel.State::selectedTabId)

    // When the screen leaves composition, the selected tab is read through the delegate. The hand
    // scroll position is reset to -1f only if that tab is "home".
    DisposableEffect(Unit) {
        onDispose {
            if (tabId == "home") digitalMoneyDetailsViewModel.setHandScrollPosition(-1f)
        }
    }

    // This runs in the composable body, not in an effect, so it repeats on each recomposition for
    // as long as both conditions hold.
    if (financialSummaryList.isNotEmpty() && isUpdate) {
        digitalMoneyDetailsViewModel.updateFinancialSummariesByMonth(id ?: "")
    }

    // Reassigned on every composition. It stays EMPTY when there are no pages, and that same empty
    // case selects the single-header branch below.
    var filteredData = FinancialSummaryList.EMPTY
    val pagerState = rememberPagerState(initialPage = 0)

    if (financialSummariesByAccount.isNotEmpty()) {
        // currentPage indexes the list directly: with 3 entries and page 2 selected, the third
        // entry is used for the label, the header text and the list.
        filteredData = financialSummariesByAccount[pagerState.currentPage]
    }

    val refreshesAccountResponse by LocalMtHandlerProvider.current.currentRefresh.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    // Re-keyed on each new refresh response, and only finished responses (finishedAt set) are
    // handled.
    LaunchedEffect(refreshesAccountResponse) {
        if (refreshesAccountResponse?.finishedAt != null) {
            Timber.d("Refreshes_account_home: $refreshesAccountResponse")
            val refreshesAccountGroups: MutableList<RefreshesAccountGroups> = mutableListOf()
            // Stored refresh data is cleared only when the response carries group statuses. A
            // finished response with null accountGroupsStatus leaves the stored data as it was.
            refreshesAccountResponse?.accountGroupsStatus?.let {
                digitalMoneyDetailsViewModel.deleteRefreshesData()
                it.forEach { accountGroupStatus ->
                    accountGroupStatus.errorInfo?.let {
                        // Only groups whose errorInfo is set are recorded, keyed by their
                        // mtAccountGroupId as an Int.
                        refreshesAccountGroups.add(
                            RefreshesAccountGroups(accountGroupStatus.mtAccountGroupId.toInt())
                        )
                    }
                }
                // For example, with three groups of which one has errorInfo, one entry is
                // inserted. With none failing, the refresh data is set to null instead, which is
                // what checkWarnings later reads.
                if (refreshesAccountGroups.isEmpty()) digitalMoneyDetailsViewModel.setRefreshesData(
                    null
                )
                else digitalMoneyDetailsViewModel.insertRefreshesData(refreshesAccountGroups)
            }
        }
    }

    // If the account list is null or no account matches id, nothing at all is rendered, not even
    // the scaffold. The state remembered inside belongs to this branch only.
    account?.firstOrNull { it.id == id }?.let { account ->
        var searchText by remember { mutableStateOf("") }
        // Keeps its last label when filteredData has startYear 0, because it is only overwritten
        // when the year is non-zero.
        var routerDate by remember { mutableStateOf("") }
        // Filled by the DigitalHeader callback with the current page's "入…出…" summary.
        var detailInOutTextValue by remember { mutableStateOf("") }

        // Toggles the chart area
        var isDetailDate by remember { mutableStateOf(true) }

        // The dialog is drawn before the scaffold and stays up until dismissed, which clears
        // dialogContent in the view model.
        dialogContent?.let {
            AppAlertDialog(
                content = it,
                onDismiss = {
                    digitalMoneyDetailsViewModel.clearDialogContent()
                },
            )
        }
        // The top bar's text callback writes searchText, which is passed on to SearchDetailList.
        Scaffold(modifier = Modifier
            .systemBarsPadding(false)
            .background(
                Color.White,
            ), topBar = {
            TopBackBarSearch(
                stringResource(ReferCoreCompose.string.home_444__1_1_2_2_1_label),
                navController,
                textVal,
                { s -> searchText = s },
                TargetScreen.DIGITAL_DETAIL
            )
        }, containerColor = Color.White) { padding ->

            if (shouldShowGuide) {
                // The popup needs both the local flag and non-null guidance from the view model.
                guidance?.let { gudieItem ->
                    SimplePopUp(
                        gudieItem.backgroundColor,
                        gudieItem.fontWeight,
                        gudieItem.text,
                        gudieItem.textColor,
                        ShouldNeverShowGuideHandler(setShouldShowGuide, digitalMoneyDetailsViewModel),
                        padding
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxWidth()
                        .background(Color.White),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (financialSummariesByAccount.isNotEmpty()) {
                        // reverseLayout only changes the visual order of the pages; page numbers
                        // still index financialSummariesByAccount directly. The content padding
                        // lets neighbouring pages be composed too, so the callback writes the text
                        // only for the current page.
                        HorizontalPager(
                            count = financialSummariesByAccount.size,
                            state = pagerState,
                            reverseLayout = true,
                            itemSpacing = 20.dp,
                            contentPadding = PaddingValues(
                                horizontal = 40.dp, vertical = 15.dp
                            )
                        ) { page ->
                            DigitalHeader(
                                digitalMoneyDetailsViewModel,
                                financialSummariesByAccount[page].allSummaries,
                                account,
                                account.currentBalance
                            ) { detailText ->
                                if (page == pagerState.currentPage) detailInOutTextValue = detailText
                            }
                        }

                        // Weights 1:2:1, so the spacer on the left balances the chart button and
                        // keeps the indicator in the middle.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Spacer(modifier = Modifier
                                .width(10.dp)
                                .weight(1f))

                            HorizontalPagerIndicator(
                                pagerState,
                                Modifier
                                    .padding(top = 5.dp, bottom = 14.dp)
                                    .weight(2f)
                            )

                            // clickable comes before border and background in the modifier chain,
                            // so the whole padded button area responds to taps.
                            ChartViewButton(
                                Modifier
                                    .height(50.dp)
                                    .width(110.dp)
                                    .padding(10.dp)
                                    .weight(1f)
                                    .clickable {
                                        // Toggling this both shows or hides the chart through
                                        // AnimatedVisibility and is passed to ChartViewButton and
                                        // the chart pager.
                                        isDetailDate = !isDetailDate
                                    }
                                    .border(1.dp, Color.DarkGray, RoundedCornerShape(20.dp))
                                    .background(Color.White, RoundedCornerShape(20.dp)),
                                isDetailDate
                            )
                        }

                    } else {
                        // With no pages, the single header uses filteredData, which here is still
                        // FinancialSummaryList.EMPTY, while showing the account balance as usual.
                        DigitalHeader(
                            digitalMoneyDetailsViewModel,
                            filteredData.allSummaries,
                            account,
                            account.currentBalance
                        ) { detailText ->
                            detailInOutTextValue = detailText
                        }
                    }
                }

                // Chart pages hold up to 12 summaries each
                val chunkedSummaries = financialSummariesByAccount.chunked(12)
                // The chart has its own pager state, separate from the header pager. Both states
                // are passed to the chart content along with handScrollPos and coroutineScope.
                val chartPagerState = rememberPagerState(initialPage = 0)
                // When isDetailDate is false, the chart content is animated out of composition.
                AnimatedVisibility(visible = isDetailDate) {
                    DigitalDetailAnimatedContent(
                        chunkedSummaries,
                        chartPagerState,
                        account,
                        pagerState,
                        isDetailDate,
                        handScrollPos,
                        coroutineScope,
                        digitalMoneyDetailsViewModel
                    )
                }

                Column(
                    modifier = Modifier.padding(
                        horizontal = 20.dp,
                    )
                ) {
                    // The warning covers only this one account. Its action opens the link flow in
                    // a coroutine launched through scope.
                    if (checkWarnings(refreshes, listOf(account))) {
                        WarningMessageCard(
                            stringResource(id = ReferCoreCompose.string.home_138__1_1_2_0__2_message)
                        ) {
                            // DigitalDetailMtLinkAction returns a function that is invoked at
                            // once, so a fresh action is built on each tap, using the latest
                            // scope, email, login flag and user state.
                            DigitalDetailMtLinkAction(
                                scope,
                                isLoggedIn,
                                mtLinkInteractor,
                                mtEmail,
                                parentNavController,
                                isLinkConnectSuccess,
                                userState
                            )()
                        }
                    }
                }

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // startYear 0 is treated as "no month", so the previous label is kept.
                    if (filteredData.startYear != 0) {
                        routerDate = getYearMonthLabel(
                            filteredData.startYear,
                            filteredData.startMonth
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 30.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            text = routerDate,
                            fontSize = 14.sp,
                            color = tlv_colors_secondary_110,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = detailInOutTextValue,
                            fontSize = 12.sp,
                            color = tlv_colors_secondary_110,
                        )
                    }

                    Column(
                        modifier = Modifier.padding(
                            horizontal = 20.dp,
                        )
                    ) {
                        // searchText comes from the top bar callback. An unread row tapped in the
                        // list is marked read through the view model.
                        SearchDetailList(
                            searchText,
                            getYearMonthLabel(
                                filteredData.startYear,
                                filteredData.startMonth
                            ),
                            filteredData.allSummaries,
                            Modifier.fillMaxSize(),
                            navController,
                            account.currency,
                            unreadSetting,
                            {
                                digitalMoneyDetailsViewModel.readTransaction(it.transactionId)
                            },
                            null,
                            null
                        )
                        // BankFooter closes the list column.
                        BankFooter()
                    }
                }
            }
        }
    }
}

/**
 * Builds one balance card for an account and reports the page's in/out summary through
 * setDetailInOutTextValue. The summary is recomputed and reported on every composition of the
 * header.
 */
@Composable
fun DigitalHeader(
    digitalMoneyDetailsViewModel: DigitalMoneyDetailsViewModel,
    details: List<FinancialSummary>, account: Account,
    totalValue: Double? = null, setDetailInOutTextValue: (String) -> Unit
) {
    // list holds the summaries that are actually summed below.
    val list = mutableListOf<FinancialSummary>()
    val filteredList = mutableListOf<FinancialSummary>()
    val searchText by remember { mutableStateOf("") }
    if (searchText.isEmpty()) {
        list.addAll(details) // Add real details to the list
    } else {
        filteredList.clear()
        for (filteredItem in details) {
            if (filteredItem.description.lowercase(Locale.getDefault())
                    .contains(searchText.lowercase(Locale.getDefault()))
            ) { //search description
                filteredList.add(filteredItem)
            } else if (filteredItem.nameJa.lowercase(Locale.getDefault())
                    .contains(searchText.lowercase(Locale.getDefault()))
            ) { // sub title in description
                filteredList.add(filteredItem)
            }
        }
        list.clear()
        list.addAll(filteredList)
    }

    // Positive amounts add to sumIn and negative amounts add to sumOut. Zero amounts count toward
    // neither flag.
    var isHaveMoneyIn = false
    var sumIn = 0.0

    var isHaveMoneyOut = false
    var sumOut = 0.0

    // Example: amounts 1000, -300, -200 and 0 give sumIn 1000 and sumOut -500, with both flags
    // true.
    for (filteredItem in list) {
        if (filteredItem.amount > 0.0) {
            sumIn += filteredItem.amount
            isHaveMoneyIn = true
        }
        if (filteredItem.amount < 0.0) {
            sumOut += filteredItem.amount
            isHaveMoneyOut = true
        }
    }
    // With those sums the text becomes "入" + 1000 + two spaces + "出" + 500, each formatted in the
    // account currency. With only outflows there is no leading space, and with no amounts the text
    // is "".
    var resultTotal = ""
    if (isHaveMoneyIn) resultTotal =
        "入" + sumIn.toStringMoney(account.currency)
    if (isHaveMoneyOut) {
        if (resultTotal.isNotEmpty()) resultTotal += "  "
        resultTotal =
            "${resultTotal}出${abs(sumOut).toStringMoney(account.currency)}"
    }

    // This is called on every composition of the header and writes into the caller's state. When
    // several pager pages are composed, the caller keeps only the current page's text.
    setDetailInOutTextValue(resultTotal)


    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The card has no bottom content padding; the trailing 16dp spacer supplies it. The
        // balance text's height bound is read from the view model's totalMoneyHeightDp, and its
        // callback writes a height back there, so every header page shares that value.
        CustomCard(
            border = BorderStroke(1.dp, tlv_colors_secondary_110),
            contentPadding = PaddingValues(
                start = 20.dp,
                end = 20.dp,
                top = 16.dp
            )
        ) {
            // Institution name and account name, joined by one space.
            Text(
                text = "${account.institutionName} ${account.institutionAccountName}",
                fontSize = 12.sp,
                color = tlv_colors_secondary_110
            )
            // Both callers pass the account's balance; a null totalValue shows an empty string.
            AutoSizeText(
                totalValue?.toStringMoney(account.currency) ?: "",
                Modifier
                    .heightMax(
                        digitalMoneyDetailsViewModel.totalMoneyHeightDp.dp
                    ) { height ->
                        digitalMoneyDetailsViewModel.totalMoneyHeightDp = height.value
                    },
                tlv_colors_secondary_110,
                40.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(
                modifier = Modifier
                    .height(
                        16.dp
                    )
            )
        }
    }
}

/**
 * Fixed 48dp vertical gap used at the end of the preview column.
 */
@Composable
fun DigitalFooter() {
    Spacer(modifier = Modifier.height(48.dp))
}

/**
 * Preview of the search field with a no-op callback above the footer, in a padded scrolling
 * column.
 */
@Composable
@Preview
private fun DigitalDetailScreenPreview() {

    val searchText = remember { mutableStateOf(TextFieldValue("")) }

    Column(
        modifier = Modifier
            .padding(
                start = 24.dp,
                top = 0.dp,
                end = 24.dp,
                bottom = 24.dp,
            )
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start
    ) {
        SearchDetailField(
            searchText,
            {

            },
        )
        DigitalFooter()
    }
}

/**
 * Preview of the full screen. It uses the default activity view models and an empty Bundle.
 */
@ExperimentalMaterial3Api
@Composable
@Preview
private fun DigitalDetailScreenPreview2() {
    val parentNavController = rememberNavController()
    val navController = rememberNavController()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                LightGray
            )
    ) {
        // The empty Bundle makes listId null, so the account lookup decides what this preview
        // shows.
        DigitalDetailScreen(
            parentNavController = parentNavController,
            navController = navController,
            bundle = Bundle()
        )
    }
}
