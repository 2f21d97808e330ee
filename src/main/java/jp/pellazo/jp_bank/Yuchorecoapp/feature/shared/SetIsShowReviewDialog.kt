/*
 * Reducer that sets isShowReviewDialog in a copy of the session state; the state passed in is not
 * modified.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

/**
 * Set IsShowReviewDialog Action
 *
 * @property isShow Boolean
 */
internal class SetIsShowReviewDialog(
    private val isShow: Boolean
) : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State) = state.copy(isShowReviewDialog = isShow)
}
