/*
 * Builds the click handler that opens the per-asset detail screen and records an analytics event
 * first.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.navigation.NavController
import com.google.accompanist.pager.PagerState
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics

/**
 * Implements (String) -> Unit so an instance can be passed wherever a callback taking the asset
 * display type is expected.
 */
internal class AssetDetailNavigation(
    private val navController: NavController,
    private val transactionKey: Int,
    private val pagerState: PagerState
) : (String) -> Unit{
    /**
     * The third navigation argument is true only while the pager shows page 0, so the detail
     * screen receives which tab was active.
     */
    override fun invoke(assetDisplayType: String) {
        sendAnalytics(FireBaseEvent.AssetBalancesDetail)
        navController.navigate(
            HomeRoute.ByAssetDetail,
            HomeRoute.ByAssetDetail.Arg(
                assetDisplayType,
                transactionKey,
                (pagerState.currentPage == 0)
            )
        )
    }
}
