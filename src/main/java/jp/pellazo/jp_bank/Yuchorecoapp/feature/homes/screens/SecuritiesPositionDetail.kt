/*
 * Renders the detail screen for one securities or investment account. The screen shows a header
 * with the account's title and balance, an optional warning card, and that account's positions, or
 * an empty message if it has none. All data comes from SecuritiesPositionsDetailsViewModel state,
 * selected by the "accountId" navigation argument. A LaunchedEffect watches MT Link refresh
 * results. It turns failed account groups into refresh records in the view model, and
 * checkWarnings reads those records back through the refreshes state to decide whether the warning
 * card shows.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtLinkInteractor
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.maskAccountNumber
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toStringMoney
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.TopBackBar
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.checkWarnings
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.PositionDetailListHeader
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.WarningMessageCard
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.LocalMtHandlerProvider
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountTypeGroup
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import timber.log.Timber

@ExperimentalMaterial3Api
@Composable
fun SecuritiesPositionDetailScreen(
    parentNavController: NavController,
    navController: NavController,
    arguments: Bundle?,
    securitiesPositionsDetailsViewModel: SecuritiesPositionsDetailsViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel()
) {

    // These calls sit directly in the composable body, not in an effect, so they run again on
    // every recomposition rather than once per screen visit.
    securitiesPositionsDetailsViewModel.getAccountsFinancialData()
    securitiesPositionsDetailsViewModel.getPositionsFinancialData()

    // This is null when no Bundle was passed or the key is absent; in that case the per-id
    // position lookup below is skipped.
    val accountId = arguments?.getString("accountId")

    val positionsDetails =
        securitiesPositionsDetailsViewModel.collectAsState(SecuritiesPositionsDetailsViewModel.State::positionsFinancialData)
    val accountDetails =
        securitiesPositionsDetailsViewModel.collectAsState(SecuritiesPositionsDetailsViewModel.State::accountsFinancialData)

    val userState = securitiesPositionsDetailsViewModel.collectAsState(SecuritiesPositionsDetailsViewModel.State::user)
    val user by userState
    // When no user is loaded yet, this placeholder address is what gets passed to
    // the warning card's click action.
    val mtEmail: String = user?.mtEmail ?: "example@example.com"
    val mtLinkInteractor: MtLinkInteractor = LocalMtHandlerProvider.current.mtLinkInteractor
    val isUserLoggedIn: Boolean = mtLinkInteractor.isLoggedIn()
    val isLinkConnectionSuccess = LocalMtHandlerProvider.current.isLinkConnectionSuccess
        .collectAsState()
    val scope = rememberCoroutineScope()
    val refreshes by securitiesPositionsDetailsViewModel.collectAsState(SecuritiesPositionsDetailsViewModel.State::refreshes)

    // While isSuccess is false, each recomposition clears the positions and requests them again
    // for this account id.
    if (!securitiesPositionsDetailsViewModel.collectAsState(SecuritiesPositionsDetailsViewModel.State::isSuccess).value) {
        securitiesPositionsDetailsViewModel.clearPositions()
        accountId?.let {
            securitiesPositionsDetailsViewModel.getPositionDataFromId(it)
        }
    }

    val pagerState = rememberPagerState(200)

    // MTLinkから更新情報を預かる眼
    val refreshState = LocalMtHandlerProvider.current.currentRefresh.collectAsStateWithLifecycle()
    // Keyed on the refresh value, so the effect restarts for each new refresh object but only does
    // work once finishedAt is set.
    LaunchedEffect(refreshState.value) {
        refreshState.value?.finishedAt?.let {
            Timber.d("Refreshes_account_home: ${refreshState.value}")
            val failedAccountGroups: MutableList<RefreshesAccountGroups> = mutableListOf()
            // Old refresh records are deleted only when group statuses are present, then replaced
            // by this refresh's failures. For example, three groups with one errorInfo give a
            // one-element list that is inserted; zero errors store null instead.
            refreshState.value?.accountGroupsStatus?.let { accountGroupsStatus ->
                securitiesPositionsDetailsViewModel.deleteRefreshesData()
                accountGroupsStatus.forEach { entry ->
                    when (entry.errorInfo) {
                        null -> {}
                        else -> {
                            failedAccountGroups.add(RefreshesAccountGroups(entry.mtAccountGroupId.toInt()))
                        }
                    }
                }
                if (failedAccountGroups.isNullOrEmpty()) {
                    securitiesPositionsDetailsViewModel.setRefreshesData(null)
                }else{
                    securitiesPositionsDetailsViewModel.insertRefreshesData(failedAccountGroups)
                }
            }
        }
    }

    // This is null until positions are loaded; otherwise it keeps only the positions whose
    // accountId matches the navigation argument.
    val securitiesPositionItems = positionsDetails.value?.filter { it.accountId == accountId }
    // If no loaded account has this id, nothing below is composed and the screen stays blank.
    accountDetails.value?.find { it.id == accountId }?.let { account ->
        val totalValue = account.currentBalance

        // The Unit key runs this once while this branch stays in composition, recording the screen
        // name in the shared session.
        LaunchedEffect(Unit) {
            sessionViewModel.setScreenName("SecuritiesPosition")
        }
        // The top bar uses the institution name for Investment accounts and a fixed label for
        // every other type group.
        Scaffold(
            modifier = Modifier.systemBarsPadding(false),
            topBar = {
                TopBackBar(
                    if (account.typeGroup == AccountTypeGroup.Investment) account.institutionName
                    else stringResource(id = R.string.home_444__1_1_2_2_1_label),
                    navController
                )
            },
            containerColor = tlv_colors_white,
            contentColor = tlv_colors_secondary_110,
        ) { paddingValues ->
            Column(
                modifier = Modifier.fillMaxSize()
                    .padding(paddingValues = paddingValues)
                    .padding(horizontal = 20.dp)
                    .background(Color.White),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This single-page pager holds only the balance header.
                HorizontalPager(
                    count = 1,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    state = pagerState,
                    itemSpacing = 5.dp,
                ) {
                    SecuritiesPositionHeader(account, totalValue)
                }
                // Only this account is passed to checkWarnings, so refresh failures for other
                // accounts do not show the card here.
                if (checkWarnings(refreshesAccountGroups = refreshes, accounts = listOf(account))){
                    WarningMessageCard(
                        text = stringResource(R.string.home_138__1_1_2_0__2_message),
                        onClick = {
                            SecuritiesCashDetailMtLinkClick(
                                scope,
                                isUserLoggedIn,
                                mtLinkInteractor,
                                mtEmail,
                                parentNavController,
                                isLinkConnectionSuccess,
                                userState
                            )()
                        }
                    )
                }
                // Investment and non-Investment accounts get different section labels above the
                // position list.
                PositionDetailListHeader(stringResource(
                    when(account.typeGroup){
                        AccountTypeGroup.Investment -> R.string.home_146__1_1_7__2_label
                        else-> R.string.home_148__1_1_3_0__2_label
                    }
                ))
                if (!securitiesPositionItems.isNullOrEmpty()) {
                    LazyColumn {
                        // PositionsListContent returns a LazyListScope function, which is applied
                        // to this LazyColumn's scope to emit the rows.
                        PositionsListContent(securitiesPositionItems)(this)
                    }
                } else {
                    EmptyItem()
                }
                SecuritiesPositionFooter()
            }

        }
    }
}

/**
 * Builds the title line and the large balance for one account. The masked "｜" account-number
 * suffix is only added for Bank accounts with a non-blank number. Because the suffix requires
 * Bank, an Investment account's title is always just institutionAccountName, and other types go
 * through generateCardViewTitle.
 */
@Composable
fun SecuritiesPositionHeader(detail: Account, totalValue: Double) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.Start
    ) {
        var subname = "";
        if (detail.institutionAccountNumber.isNullOrBlank().not() && detail.typeGroup == AccountTypeGroup.Bank)
            subname = "｜" + maskAccountNumber(detail.institutionAccountNumber)
        val title: String = if (detail.typeGroup == AccountTypeGroup.Investment) {
            detail.institutionAccountName + subname
        } else {
            detail.generateCardViewTitle(subname)
        }
        Text(
            title,
            fontSize = 15.sp
        )
        // The balance is formatted in the account's own currency, not a fixed one.
        Text(
            toStringMoney(totalValue, detail.currency),
            fontSize = 40.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
fun SecuritiesPositionFooter() {
    Spacer(Modifier.height(48.dp))
}

@Composable
fun EmptyItem() {
    Text(
        text = stringResource(id = R.string.home_392__1_1_2_0__5_label),
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
}
