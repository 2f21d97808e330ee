/*
 * Handles a refresh failure in two ordered steps: the home view model processes the failure first,
 * then the MtHandler's stored refresh error is cleared.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.MtHandler
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

internal fun handleRefreshFailure(
        failure: UsecaseResult.Failure,
        homeViewModel: HomeViewModel,
        mtHandler: MtHandler
) {
    homeViewModel.handleRefreshError(failure)
    mtHandler.clearRefreshError()
}
