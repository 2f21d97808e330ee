/*
 * Starts a screen-point reset in the view model's scope when the state holds an app review
 * setting; with none, it does nothing.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppReview

import kotlinx.coroutines.launch

class ResetScreenPointsOnState(private val viewModel: SessionViewModel) : (SessionViewModel.State) -> Unit {
    override fun invoke(state: SessionViewModel.State) {
        val setting: AppReview = state.appReviewSetting ?: return
        viewModel.viewModelScope.launch(block = ResetScreenPointsTask(setting = setting, viewModel = viewModel))
    }
}
