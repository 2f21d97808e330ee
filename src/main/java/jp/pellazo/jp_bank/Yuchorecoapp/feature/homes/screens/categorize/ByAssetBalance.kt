/*
 * Shows account balances grouped by asset detail type as a pie chart with a ranked list below it,
 * with one page for assets and one for debts. ByAssetBalanceScreen builds the scaffold and passes
 * its pager state to ByAssetBalanceScreen3. ByAssetBalanceScreenPage reads accounts from
 * AssetDetailsViewModel and keeps the ones that belong on its page. It then runs them through
 * generatePieChartData to get totals and subtypes sorted by total. The chart and the list both
 * read that one pair, and a rank colour list is picked for each page.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.type.AssetDisplayResourceType
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.type.AssetResourceType
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toStringMoney
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.AssetList
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.TopBackBar
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.TransactionListHeader
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.AssetDetailsViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.view.CombinedPieChartView
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountSubType

/**
 * Ten slice colours for the asset page, given to the chart next to the sorted totals in the same
 * positional order.
 */
val ASSET_COLOR_RANK = listOf(
    Color(0xFF51D2A4),
    Color(0xFFFAD255),
    Color(0xFF3E77AA),
    Color(0xFFEFB083),
    Color(0xFF55B676),
    Color(0xFFDADD65),
    Color(0xFF63C3D8),
    Color(0xFFDCCE86),
    Color(0xFFC187AA),
    Color(0xFFDEB058),
)

/**
 * Ten slice colours used in place of ASSET_COLOR_RANK when the page shows debts.
 */
val DEPT_COLOR_RANK = listOf(
    Color(0xFF918CCA),
    Color(0xFFB3D28C),
    Color(0xFF7198A1),
    Color(0xFFC0B57D),
    Color(0xFF73AD86),
    Color(0xFFC8B8B2),
    Color(0xFF3990AC),
    Color(0xFFC4BB8A),
    Color(0xFF947D98),
    Color(0xFFB6BB71)
)

/**
 * The top bar title follows pagerState.currentPage: page 0 gets the first label and any other page
 * gets the second. The same pager state goes to the content, so the title and the content read one
 * page index.
 */
@ExperimentalMaterial3Api
@Composable
fun ByAssetBalanceScreen(
    navController: NavController,
    arguments: Bundle?,
    assetDetailsViewModel: AssetDetailsViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel()
) {
    val pagerState = rememberPagerState()
    // The effect is keyed on Unit, so the screen name is set once when the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        sessionViewModel.setScreenName("ByAssetBalance")
    }
    Scaffold(
        modifier = Modifier.systemBarsPadding(false).background(Color.White),
        topBar = {
            val title = stringResource(id = if (pagerState.currentPage == 0) R.string.home_516__1_2_0_0_2_1_label else R.string.home_516__1_2_0_0_2_2_label)
            TopBackBar(title, navController = navController)
        },
        containerColor = Color.White,
        content = {
            ByAssetBalanceScreen3(it, arguments, assetDetailsViewModel, pagerState, navController)
        }
    )
}

/**
 * assetResourceType sets which accounts this page keeps, the sort direction, the colours and the
 * sign prefix. assetList supplies the total used for the chart label.
 */
@Composable
fun ByAssetBalanceScreenPage(
    assetDetailsViewModel: AssetDetailsViewModel = mavericksActivityViewModel(),
    assetList: AssetList,
    assetResourceType: AssetResourceType,
    pagerState: PagerState,
    onItemClick: (id: String) -> Unit,
) {
    // This value is null until the view model has data. Below it is treated as an empty list,
    // which gives an empty chart and a list that holds only the footer.
    val accountList by assetDetailsViewModel.collectAsState(AssetDetailsViewModel.State::accountsFinancialData)

    val validAccounts = (accountList ?: emptyList()).filter { it.accountSubtype.isAssetShow }
        .filter { account ->
            val assetType = account.accountSubtype.assetDetailType.assetType
            // Sorts accounts by sign so each one lands on exactly one page. A zero-balance
            // asset-type account counts as an asset, and a zero-balance debt-type account counts
            // as a debt. For example, a debt-type account at +1000 appears on the asset page, and
            // an asset-type account at -500 appears on the debt page.
            when(assetResourceType) {
                AssetResourceType.Asset -> {
                    when(assetType) {
                        AccountSubType.AssetType.Asset -> account.currentBalanceInBase >= 0
                        AccountSubType.AssetType.Debt -> account.currentBalanceInBase > 0
                    }
                }

                AssetResourceType.Debt -> {
                    when(assetType) {
                        AccountSubType.AssetType.Asset -> account.currentBalanceInBase < 0
                        AccountSubType.AssetType.Debt -> account.currentBalanceInBase <= 0
                    }
                }
            }
        }

    // first holds the total for each detail type and second holds the matching subtypes, in the
    // same order.
    val totalDataPair = validAccounts.generatePieChartData(assetResourceType == AssetResourceType.Asset)

    // get Pie Chart size
    val localDensity = LocalDensity.current
    // Height of the chart area in dp. It is 0.dp until the first onSizeChanged callback measures
    // the column, and each change recomposes the chart at the measured size.
    var pieChartSize by remember { mutableStateOf(0.dp) }

    // total balance need format with 'minus' symbol for Debt
    val totalBal = assetList.currentBalance

    val colorRank = when(assetResourceType) {
        AssetResourceType.Asset -> ASSET_COLOR_RANK
        AssetResourceType.Debt -> DEPT_COLOR_RANK
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.55f)
                .onSizeChanged {
                    // Converting px to dp needs the density. For example, 660 px at density 3
                    // gives 220.dp.
                    with(localDensity) { pieChartSize = it.height.toDp() }
                }
        ) {
            // The page count equals the number of AssetResourceType values.
            HorizontalPager(count = AssetResourceType.values().size, state = pagerState) {
                // isAddPrefix is true only on the debt page and only when the total is not 0.0.
                CombinedPieChartView(
                    pieChartSize = pieChartSize,
                    entries = Pair(totalDataPair.first, colorRank),
                    assetResourceType = assetResourceType,
                    label = toStringMoney(totalBal, isAddPrefix = assetResourceType == AssetResourceType.Debt && totalBal != 0.0)
                )
            }
        }
        Column(modifier = Modifier
            .fillMaxWidth()
            .weight(0.45f), horizontalAlignment = Alignment.Start) {
            TransactionListHeader(modifier = Modifier
                .padding(start = 20.dp), titleText = stringResource(id = R.string.home_518__1_2_0_0_4_label))
            LazyColumn() {
                // Each sorted slice maps to one display type, so a row's index lines up with
                // totalDataPair and colorRank. Each row gets the whole lists plus its own index.
                val items = totalDataPair.second.map {
                    AssetDisplayResourceType.get(it.assetDetailType.name)}
                itemsIndexed(items){ index, item ->
                    ByAssetBalanceScreenPageItemContent(items, totalDataPair, colorRank, onItemClick, index)
                }
                // footer
                item {
                    // The footer is always added after the rows, even when no account passes the
                    // filter.
                    ByMonthCategoryFooter()
                }
            }
        }

    }
}

/**
 * Sums balances for each asset detail type and returns the totals and one subtype per type as two
 * parallel lists. Assets come largest first and debts come most negative first. An empty receiver
 * gives two empty lists.
 */
fun List<Account>.generatePieChartData(isAsset: Boolean): Pair<List<Double>, List<AccountSubType>> {
    // groupBy keeps the order of the earlier sort, and each group takes its subtype from its first
    // account. If several subtypes share one detail type, only that first subtype is returned. The
    // final sortedBy on subtype fixes the order of equal totals, because the stable sort below
    // keeps it.
    val dataList = this.sortedBy { acc -> acc.accountSubtype.assetDetailType }
        .groupBy { acc -> acc.accountSubtype.assetDetailType }
        .map { acc -> Pair(acc.value.first().accountSubtype, acc.value.fold(0.0) { s, a -> s + a.currentBalanceInBase }) }
        .map { pair -> Pair(pair.second, pair.first) }
        .sortedBy { pair -> pair.second }
    // Example: asset totals 300, 500, 100 become 500, 300, 100, and debt totals -50, -200 become
    // -200, -50.
    val sortedList = when(isAsset) {
        // descending sort: Asset
        true -> dataList.sortedByDescending { pair -> pair.first }
        // ascending sort: Debt
        false -> dataList.sortedBy { pair -> pair.first }
    }
    // Splits the pairs into a totals list and a subtypes list whose indices match.
    return Pair(sortedList.map { pair -> pair.first }, sortedList.map { pair -> pair.second })
}

@ExperimentalMaterial3Api
@Preview(showBackground = true)
@Composable
private fun ByAssetBalanceScreenPreview() {
    // The view models come from the parameter defaults, along with a locally remembered
    // NavController and an empty Bundle.
    Box(modifier = Modifier.fillMaxSize()) {
        val navController = rememberNavController()
        ByAssetBalanceScreen(navController = navController, arguments = Bundle())
    }
}
