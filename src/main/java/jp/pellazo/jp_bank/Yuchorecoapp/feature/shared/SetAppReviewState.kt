/*
 * Reducer that stores the given app review setting; passing null clears it, which makes
 * ResetScreenPointsOnState skip its reset.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppReview

class SetAppReviewState(
    private val setting: AppReview?
) : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State): SessionViewModel.State =
        state.copy(appReviewSetting = setting)
}
