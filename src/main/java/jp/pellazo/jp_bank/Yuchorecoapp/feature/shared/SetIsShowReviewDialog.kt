package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import kotlin.jvm.functions.Function1

/**
 * Set IsShowReviewDialog Action
 *
 * @property isShow Boolean
 */
internal class SetIsShowReviewDialog(
    private val isShow: Boolean
) : Function1<SessionViewModel.State, SessionViewModel.State> {
    /**
     * Returns a copy with only the review dialog flag changed; the given state is untouched.
     */
    override fun invoke(state: SessionViewModel.State) = state.copy(isShowReviewDialog = isShow)
}
