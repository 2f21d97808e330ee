/*
 * Copies the review setting from the given session state into a shared holder, then decides in a
 * coroutine whether the review dialog should show. The decision needs a user, the stored setting
 * and that user's review history, in that order, and ends by passing one of four state objects to
 * the model's setState.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppReview

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

// Checks whether the review dialog should be shown for the given state
internal class CheckDialogConditionReducer(
    val setting: Ref.ObjectRef<AppReview?>,
    val model: SessionViewModel
) : (SessionViewModel.State) -> Unit {

    override fun invoke(state: SessionViewModel.State) {
        // This is written synchronously, before launch, so the holder is already set when the
        // coroutine reads it.
        this.setting.element = state.appReviewSetting
        this.model.viewModelScope.launch {
            evaluateReviewDialog(state)
        }
    }

    private suspend fun evaluateReviewDialog(state: SessionViewModel.State) {
        val user = this.model.getUserForPreference() ?: return this.model.setState(NoUserState)
        this.setting.element ?: return this.model.setState(NoSettingState)
        
        val reviewHistory = this.model.getReview(user.id)
        this.setting.element?.let {
            if (this.model.reviewDialogDelegate.checkDialogCondition(
                    reviewHistory,
                    it,
                    state.hasErrorRefresh,
                    user.createdAt
                )
            ) {
                this.model.setState(ReviewDialogShownState)
            } else {
                this.model.setState(ReviewDialogHiddenState)
            }
        }
    }
}
