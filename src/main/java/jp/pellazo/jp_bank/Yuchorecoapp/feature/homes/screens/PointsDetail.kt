/*
 * Shows the point transactions of one account, one month at a time. On entry, PointsDetailScreen
 * asks PointDetailsViewModel to load the user, guidance and unread settings. While isUpdate is
 * set, it has the view model rebuild the per-month lists from financialSummaryList. A horizontal
 * pager over those month lists picks financialSummariesByMonth, which feeds the header card, the
 * month title, the in/out text and the transaction list. PointsHeader works out income and
 * outgoing totals and sends the text back to the screen through a setter callback. When a refresh
 * finishes, account groups that report errors are stored, so a warning card with a login action
 * can appear.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AutoSizeText
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.SimplePopUp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.heightMax
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.getYearMonthLabel
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toStringMoney
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.TopBackBarSearch
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.CustomCard
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.HorizontalPagerIndicator
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.SearchPointsDetailList
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.TargetScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.WarningMessageCard
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.checkWarnings
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.view.ChartViewButton
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.LocalMtHandlerProvider
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale
import kotlin.math.absoluteValue

/**
 * Nothing is drawn until accountsFinancialData holds an account whose id equals the bundle's
 * "listId"; until then only the effects and state reads below run. Both view models default to
 * activity-scoped Mavericks instances, so their state is shared with other screens in the same
 * activity.
 */
@OptIn(ExperimentalPagerApi::class)
@ExperimentalMaterial3Api
@Composable
fun PointsDetailScreen(
    parentNavController: NavController,
    navController: NavController,
    bundle: Bundle?,
    model: PointDetailsViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel()
    ) {
    // Remembered only for this composition; it becomes false once PointShouldNeverShowGuideHandler
    // calls the setter, which hides the guidance popup.
    val (shouldShowGuide, setShouldShowGuide) = remember { mutableStateOf(true) }
    // Keyed on the view model, so it runs once per instance. setIsUpdate(true) turns on the
    // rebuild step further down, which runs during composition once detailList is non-empty.
    LaunchedEffect(model) {
        model.fetchUser()
        model.setIsUpdate(true)
        model.fetchGuidance()
        model.fetchUnreadSetting()
    }
    // Runs once when the screen enters composition and tags the session with the "Point" screen
    // name.
    LaunchedEffect(Unit) {
        sessionViewModel.setScreenName("Point")
        sessionViewModel.setDisplayPoint()
    }

    // Used as the lookup key for accountDetail. It is also passed, with null turned into an empty
    // string, to updateFinancialSummariesByMonth.
    val list = bundle?.getString("listId")
    val details by model.collectAsState(PointDetailsViewModel.State::financialSummariesByAccount)
    val detailList by model.collectAsState(PointDetailsViewModel.State::financialSummaryList)
    val isUpdate by model.collectAsState(PointDetailsViewModel.State::isUpdate)
    val text = remember { mutableStateOf(TextFieldValue("")) }
    val accountDetails by model.collectAsState(PointDetailsViewModel.State::accountsFinancialData)
    // The State object itself is handed to PointsDetailMtLoginAction, while user below is only its
    // current value.
    val userState = model.collectAsState(PointDetailsViewModel.State::user)
    val user by userState
    // Fallback address used when the user is not loaded yet or has no mtEmail.
    val mtEmail = user?.mtEmail ?: "example@example.com"

    val mtLinkInteractor = LocalMtHandlerProvider.current.mtLinkInteractor
    // Read during composition, so the login action gets the value from the latest recomposition,
    // not the value at click time.
    val isLoggedIn = mtLinkInteractor.isLoggedIn()
    val isLinkConnectionSuccess = LocalMtHandlerProvider.current.isLinkConnectionSuccess.collectAsState()

    val scope = rememberCoroutineScope()
    val refreshes by model.collectAsState(PointDetailsViewModel.State::refreshes)
    val dialogContent by model.collectAsState(PointDetailsViewModel.State::dialogContent)
    val guidance by model.collectAsState(PointDetailsViewModel.State::guidance)
    val handScrollPosition by model.collectAsState(PointDetailsViewModel.State::handScrollPosition)
    val unreadSetting by model.collectAsState(PointDetailsViewModel.State::unreadSetting)
    val currentSelectedTabId by sessionViewModel.collectAsState(SessionViewModel.State::selectedTabId)
    // The onDispose lambda reads the delegated tab state when it runs, so it sees the tab id at
    // the moment the screen is disposed. The hand scroll position is reset to -1f only when that
    // tab is "home".
    DisposableEffect(Unit) {
        onDispose {
            if (currentSelectedTabId == "home") model.setHandScrollPosition(-1f)
        }
    }

    // マウント後にfinancialSummaryListを元にfinancialSummariesByAccountの中身を更新する
    if (detailList.isNotEmpty() && isUpdate) {
      // This call is made during composition, not inside an effect. It is repeated on every
      // recomposition for as long as isUpdate stays true and detailList is non-empty.
      model.updateFinancialSummariesByMonth(list ?: "")
    }
    // Starts as FinancialSummaryList.EMPTY, so the header, title and list can still render before
    // any month list exists.
    var financialSummariesByMonth = FinancialSummaryList.EMPTY
    // The pager below uses reverseLayout = true. Page 0 is shown first, and later entries of
    // details are reached by swiping the other way.
    val pagerState = rememberPagerState(0)
    if (details.isNotEmpty())
      // Uses the pager's current page to index details. This depends on currentPage staying below
      // details.size, which holds while the pager count is details.size.
      financialSummariesByMonth = details[pagerState.currentPage]

    val mtHandlerProvider = LocalMtHandlerProvider.current
    val currentRefresh = mtHandlerProvider.currentRefresh.collectAsStateWithLifecycle()

    // 更新が完了したら、エラーのある口座グループを保存し直す
    LaunchedEffect(currentRefresh.value) {
        if(currentRefresh.value?.finishedAt != null) {
            Timber.d("Refreshes_account_home: ${currentRefresh.value}")
            val allAccountGroup: MutableList<RefreshesAccountGroups> = ArrayList<RefreshesAccountGroups>()
            val accountGroupsStatus = currentRefresh.value?.accountGroupsStatus


            // Stored refresh data is deleted before anything new is written. For example, statuses
            // for group 12 with errorInfo and group 15 without it store only
            // RefreshesAccountGroups(12). If no group has errorInfo, refreshes is set to null
            // instead of inserting an empty list.
            accountGroupsStatus?.let { it ->
                model.deleteRefreshesData()
                for (i in it){
                    if(i.errorInfo != null){
                        allAccountGroup.add(RefreshesAccountGroups(i.mtAccountGroupId.toInt()))
                    }
                }
                if(allAccountGroup.isEmpty()){
                    model.setRefreshesData(null)
                }
                else{
                    model.insertRefreshesData(allAccountGroup)
                }
            }
        }
    }

    // Null until the accounts are loaded and one of them has the bundle's id; the whole UI below
    // is skipped until then.
    val accountDetail = accountDetails?.firstOrNull { it.id == list }
    if (accountDetail != null) {
      // fieldText is set through the loadText setter given to TopBackBarSearch, and it is the
      // filter term passed to SearchPointsDetailList.
      val (fieldText, loadText) = remember { mutableStateOf("") }
      val (detailTitleTextVal, setDetailTitleTextVal) = remember { mutableStateOf("") }
      val (shouldShowChart, setShouldShowChart) = remember { mutableStateOf(true) }
      val (detailInOutTextValue, setDetailInOutTextValue) = remember { mutableStateOf("") }
      val coroutineScope = rememberCoroutineScope()
      // The dialog stays up while dialogContent is non-null. Dismissing it clears the content in
      // the view model.
      dialogContent?.let {
        AppAlertDialog(onDismiss = {model.clearDialogContent()}, content = it)
      }
      Scaffold(
        modifier = Modifier.systemBarsPadding(false),
        topBar = {
          TopBackBarSearch(
            stringResource(R.string.home_445__1_1_2_3_1_label),
            navController,
            text,
            loadText,
            TargetScreen.POINTS_DETAIL
          )
        },
        containerColor = tlv_colors_white,
        contentColor = tlv_colors_secondary_110
      ) { innerPadding ->
        if(shouldShowGuide){
          // The popup needs both the local flag and loaded guidance.
          guidance?.let {
            SimplePopUp(it.backgroundColor, it.fontWeight, it.text, it.textColor, PointShouldNeverShowGuideHandler(setShouldShowGuide, model), innerPadding)
          }
        }
        Column (
          modifier = Modifier
            .fillMaxWidth(),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          Column(
            modifier = Modifier
              .padding(innerPadding)
              .fillMaxWidth()
              .background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally,
          ) {
            // With month lists present, a swipeable header is shown. Without them, a single header
            // gets no totalValue, so its total text is blank.
            if(details.isNotEmpty()){
              val count = details.size
              // Every page passes the summaries of the currently selected month, so the in/out
              // text follows the selected page. totalValue sums that page's own amounts; for
              // example, amounts 500 and -200 give 300.
              HorizontalPager(
                count = count,
                state = pagerState,
                reverseLayout = true,
                itemSpacing = 20.dp,
                contentPadding = PaddingValues(horizontal = 40.dp, vertical = 15.dp)
              ) { page ->
                PointsHeader(
                  model,
                  financialSummariesByMonth.allSummaries,
                  account = accountDetail,
                  totalValue = details[page].allSummaries.sumOf { it.amount },
                  setDetailInOutTextValue = setDetailInOutTextValue
                )
              }
              Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
              ) {
                // The spacer's weight 1 balances the chart button's weight 1, which keeps the
                // weight-2 indicator centred.
                Spacer(
                  modifier = Modifier
                    .width(10.dp)
                    .weight(1f)
                )
                HorizontalPagerIndicator(
                  pagerState = pagerState,
                  modifier = Modifier
                    .padding(top = 5.dp, bottom = 14.dp)
                    .weight(2f)
                )
                // A tap flips shouldShowChart, and the new value is passed back in so the button
                // can show the current mode.
                ChartViewButton(
                  Modifier
                    .height(50.dp)
                    .width(110.dp)
                    .padding(10.dp)
                    .weight(1f)
                    .clickable { setShouldShowChart(!shouldShowChart) }
                    .border(1.dp, Color.DarkGray, RoundedCornerShape(20.dp))
                    .background(Color.White, RoundedCornerShape(20.dp)),
                  shouldShowChart
                )
              }
            } else {
              PointsHeader(
                model,
                financialSummariesByMonth.allSummaries,
                account = accountDetail,
                setDetailInOutTextValue = setDetailInOutTextValue
              )
            }
          }

          // グラフは12件ずつのページに分けて表示する
          val chunkedSummaries = details.chunked(12)
          // The chart pager has its own state, separate from the month pager. Both states, the
          // scroll position and the coroutine scope are handed to PointsDetailChartPager.
          val chartPagerState = rememberPagerState(0)
          // Animates the chart in and out when the toggle changes.
          AnimatedVisibility(visible = shouldShowChart) {
            PointsDetailChartPager(
              chunkedSummaries,
              chartPagerState,
              accountDetail,
              pagerState,
              shouldShowChart,
              handScrollPosition,
              coroutineScope,
              model
            )
          }

          Column(
            modifier = Modifier.padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.Start,
          ) {
            // Shown only when checkWarnings finds a stored refresh problem for this account.
            if (checkWarnings(refreshes, listOf(accountDetail))) {
              // On click, a PointsDetailMtLoginAction is built from the current scope, login
              // state, email and navigation controller. The trailing call then invokes it at once.
              WarningMessageCard(
                text = stringResource(R.string.home_138__1_1_2_0__2_message),
                onClick = {
                  PointsDetailMtLoginAction(
                    scope,
                    isLoggedIn,
                    mtLinkInteractor,
                    mtEmail,
                    parentNavController,
                    isLinkConnectionSuccess,
                    userState
                  )()
                }
              )
            }
          }

          Column(
            modifier =
            Modifier
              .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
          ){
            // Sets the title state during composition. This is skipped when startYear is 0, which
            // leaves the previous title, or the empty initial string, in place.
            if(financialSummariesByMonth.startYear != 0)
            setDetailTitleTextVal(getYearMonthLabel(financialSummariesByMonth.startYear, financialSummariesByMonth.startMonth))

            Row(
              modifier =
              Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp),
              horizontalArrangement = Arrangement.SpaceBetween,
              verticalAlignment = Alignment.Top
            ){
              Text(
                text = detailTitleTextVal,
                color = tlv_colors_secondary_110,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
              )
              Text(
                text = detailInOutTextValue,
                color = tlv_colors_secondary_110,
                fontSize = 12.sp
              )
            }
            Column(
              modifier = Modifier.padding(horizontal = 20.dp),
            ) {
              // Lists the selected month's summaries filtered by fieldText. Tapping an item marks
              // its transaction as read through the view model.
              SearchPointsDetailList(
                fieldText,
                financialSummariesByMonth.allSummaries,
                Modifier.fillMaxSize(),
                unreadSetting,
                { model.readTransaction(it.transactionId) },
                null,
                null
              )
              BankFooter()
            }
          }
        }
      }
    }
}

/**
 * Builds the header card for one pager page. Positive amounts are summed as income and negative
 * ones as outgoing, and zero amounts count toward neither. For example, 1200, -300 and -50 give
 * "入" plus the money text of 1200, two spaces, then "出" plus the money text of 350. The result is
 * pushed to the screen with setDetailInOutTextValue during composition.
 */
@Composable
fun PointsHeader(
    pointDetailsViewModel: PointDetailsViewModel,
    details: List<FinancialSummary>,
    account: Account,
    totalValue: Double? = null,
    setDetailInOutTextValue: (String) -> Unit
  ) {
    val details_list: MutableList<FinancialSummary> = mutableListOf()
    val filteredDetails: MutableList<FinancialSummary> = mutableListOf()
    val searchText = remember { mutableStateOf("") }

    if(searchText.value.isEmpty()){
      details_list.addAll(details)
    } else {
      filteredDetails.clear()
      details.forEach { item ->
        if (item.description.lowercase(Locale.getDefault()).contains(searchText.value.lowercase(Locale.getDefault()))) {
          filteredDetails.add(item)
        } else if(item.nameJa.lowercase(Locale.getDefault()).contains(searchText.value.lowercase(Locale.getDefault()))){
          filteredDetails.add(item)
        }
      }
      details_list.clear()
      details_list.addAll(filteredDetails)
    }
    // The flags track whether any positive or negative amount exists. This lets a part be left out
    // entirely instead of shown as zero.
    var incomeFlag = false
    var outcomeFlag = false
    var income = 0.0
    var outcome = 0.0
    var incomeText = ""
    var outcomeText = ""
    details_list.forEach {
      if (it.amount > 0) {
        incomeFlag = true
        income += it.amount
      }

      if (it.amount < 0) {
        outcomeFlag = true
        outcome += it.amount
      }
    }

    // An empty list leaves both parts out, so the in/out text becomes an empty string.
    if (incomeFlag) {
      incomeText = "入" + toStringMoney(income, null)
    }

    if (outcomeFlag) {
      var space = ""
      // The two-space separator is added only when an income part comes before the outgoing part.
      if (incomeText.isNotEmpty()) space = "  "
      // outcome is a sum of negative amounts, so its absolute value is formatted.
      outcomeText = space + "出" + toStringMoney(outcome.absoluteValue, null)
    }

    setDetailInOutTextValue(incomeText + outcomeText)

    Column(
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
      horizontalAlignment = Alignment.Start
    ) {
      CustomCard(
        contentColor = tlv_colors_secondary_110,
        contentPadding = PaddingValues(start = 20.dp, top = 16.dp, end = 20.dp)
      ) {
        val displayText = "${account.institutionName} ${account.institutionAccountName}"
        Text(
          text = displayText,
          color = tlv_colors_secondary_110,
          fontSize = 12.sp
        )
        // A null totalValue, as in the non-pager header, shows an empty string.
        val displayTotalText: String = if (totalValue != null) toStringMoney(totalValue, null) else ""
        AutoSizeText(
          text = displayTotalText,
          modifier = Modifier.heightMax(pointDetailsViewModel.totalMoneyHeightDp.dp, { pointDetailsViewModel.totalMoneyHeightDp = it.value }),
          fontSize = 40.sp,
          fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(16.dp))
      }
    }
}

@Composable
fun PointsFooter() {
  // Adds a fixed 48dp gap at the bottom.
  Spacer(modifier = Modifier.height(48.dp))
}

/**
 * The preview passes an empty Bundle. That leaves "listId" null, so no account matches and the
 * screen body is not drawn.
 */
@ExperimentalMaterial3Api
@Composable
@Preview
private fun PointsDetailScreenPreview() {
    val parentNavController = rememberNavController()
    val navController = rememberNavController()
    // Fills the preview area so the screen gets full width and height.
    Box(modifier = Modifier.Companion.fillMaxSize()) {
        PointsDetailScreen(parentNavController, navController, Bundle())
    }
}
