/*
 * Shows the detail screen for one asset category. It reads the navigation arguments and turns the
 * same display-type string into both a resource type and an account subcategory. It then collects
 * accounts, refresh warnings and positions from an activity-scoped view model, combines them into
 * an AssetList, and renders everything in a single list item under a back bar. The screen name is
 * recorded once when the screen enters composition.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.type.AssetDisplayResourceType
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.AssetList
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.TopBackBar
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.AssetDetailItem
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.AssetDetailsViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountSubType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Position

/**
 * Both view models default to activity scope, so this screen shares their state with other screens
 * of the same activity.
 */
@ExperimentalMaterial3Api
@Composable
fun ByAssetDetailScreen(
    navController: NavController,
    arguments: Bundle?,
    assetDetailsViewModel: AssetDetailsViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel(),
) {
    // Keying on Unit makes the effect run only when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        sessionViewModel.setScreenName("ByAssetBalanceDetail")
    }

    val assetDisplayType: String = arguments?.getString("assetDisplayType") ?: ""
    // Bundle.getBoolean returns false for a missing key, so the true default applies only when
    // arguments itself is null.
    val isAsset = arguments?.getBoolean("isAsset") ?: true
    // The same string drives both this lookup and the subcategory lookup below, so the two always
    // describe the same category.
    val type: AssetDisplayResourceType = AssetDisplayResourceType.get(assetDisplayType)
    val accountsState = assetDetailsViewModel.collectAsState(AssetDetailsViewModel.State::accountsFinancialData)
    val refreshesState = assetDetailsViewModel.collectAsState(AssetDetailsViewModel.State::refreshes)
    val positionsDetail = assetDetailsViewModel.collectAsState(
        AssetDetailsViewModel.State::positionsFinancialData,
    )
    // Bundle.getInt returns 0 for a missing key, so the default of 1 applies only when arguments
    // is null. A Bundle without this key yields month 0.
    val transactionMonth = arguments?.getInt("transactionMonth") ?: 1
    val subCategory = AccountSubType.AssetDetailType.get(assetDisplayType)
    // This is rebuilt on every recomposition. Null state values become empty lists, so
    // AssetList.from always receives non-null lists.
    val assetList = run {
        val refreshesListData = refreshesState.value ?: emptyList()
        // Only accounts whose subtype is shown as an asset
        val accountListData = accountsState.value?.filter { it.accountSubtype.isAssetShow } ?: emptyList()
        AssetList.from(
            monthValue = transactionMonth,
            assetDetailType = subCategory,
            isAsset = isAsset,
            warningList = refreshesListData,
            accounts = accountListData,
        )
    }
    Scaffold(
        modifier = Modifier
            .systemBarsPadding(false)
            .background(color = Color.White),
        topBar = {
            TopBackBar(title = stringResource(R.string.home_520__1_2_1_0_2_label), navController)
        },
        containerColor = Color.White,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .background(color = Color.White),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The whole detail is one item, so the column does not lazily split it into parts.
            item {
                AssetDetailItem(
                    assetList,
                    subCategory,
                    type,
                    positionsDetail.value ?: emptyList<Position>(),
                )
            }
        }
    }
}

@ExperimentalMaterial3Api
@Preview(name = "ByAssetDetailScreen JP")
@Composable
private fun ByAssetDetailScreenPreview() {
    // The preview passes an empty Bundle. The display type is read as missing, isAsset is false
    // and the month is 0.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) { ByAssetDetailScreen(rememberNavController(), Bundle()) }
}
