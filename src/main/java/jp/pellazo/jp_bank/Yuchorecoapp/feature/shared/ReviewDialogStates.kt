/*
 * Four reducers, each a (State) -> State object that changes only isShowReviewDialog on
 * SessionViewModel.State through copy. Three of them turn the dialog off for different reasons and
 * one turns it on, so a caller picks the reducer matching the outcome it found.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel.State

/**
 * No user is stored, so the review dialog is not shown.
 */
internal object NoUserState : (State) -> State {
    override fun invoke(state: State): State = state.copy(isShowReviewDialog = false)
}

/**
 * No review setting has been fetched, so the review dialog is not shown.
 */
internal object NoSettingState : (State) -> State {
    override fun invoke(state: State): State = state.copy(isShowReviewDialog = false)
}

/**
 * The review dialog conditions are met.
 */
internal object ReviewDialogShownState : (State) -> State {
    override fun invoke(state: State): State = state.copy(isShowReviewDialog = true)
}

/**
 * The review dialog conditions are not met.
 */
internal object ReviewDialogHiddenState : (State) -> State {
    override fun invoke(state: State): State = state.copy(isShowReviewDialog = false)
}
