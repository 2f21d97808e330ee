/*
 * Shows the asset-balance breakdown for one month in a white column: a tab row at the top and,
 * below it, the page for the selected tab. Both the tab row and the page follow
 * `pagerState.currentPage`. The month index read from the arguments goes to both the asset list
 * and the detail navigation. Refreshes and account financial data come from the view model state,
 * so the screen recomposes when either changes.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import android.os.Bundle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController

import com.airbnb.mvrx.compose.collectAsState
import com.google.accompanist.pager.PagerState

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.type.AssetResourceType
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.AssetList
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.AssetDetailsViewModel

@Composable
fun ByAssetBalanceScreen3(padding: PaddingValues, arguments: Bundle?, assetDetailsViewModel: AssetDetailsViewModel, pagerState: PagerState, navController: NavController) {
// Falls back to 1 when the screen was opened without arguments
val index = arguments?.getInt("transactionMonth") ?: 1
// A null state value is replaced by an empty list before `AssetList.from`, so the page still
// builds before any data has arrived.
val refreshesState = assetDetailsViewModel.collectAsState(AssetDetailsViewModel.State::refreshes)
val accountsFinancialDataState = assetDetailsViewModel.collectAsState(AssetDetailsViewModel.State::accountsFinancialData)
// The scope is remembered across recompositions and handed to `TabRowContent`.
val coroutineScope = rememberCoroutineScope()
// Whenever the current page changes, one page number drives three things: the selected tab, the
// current-month flag (page 0 only) and the `AssetResourceType`.
Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.padding(padding).fillMaxWidth().background(Color.White), content = {
TabRow(selectedTabIndex = pagerState.currentPage, indicator = { ByAssetBalanceTabIndicator(pagerState, it) }, tabs = { TabRowContent(pagerState, coroutineScope) }, modifier = Modifier)
val isCurrentMonth = pagerState.currentPage == 0
ByAssetBalanceScreenPage(assetDetailsViewModel, AssetList.from(index, null, isCurrentMonth, refreshesState.value ?: emptyList(), accountsFinancialDataState.value ?: emptyList()), AssetResourceType.fromIndex(pagerState.currentPage), pagerState, AssetDetailNavigation(navController, index, pagerState))
})
}
