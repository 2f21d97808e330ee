/*
 * Coroutine body that resets the current user's stored review with the given setting through the
 * review dialog delegate, then stores it back under the same user id.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppReview
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

import kotlinx.coroutines.CoroutineScope

class ResetScreenPointsTask(
    private val setting: AppReview,
    private val viewModel: SessionViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a user, nothing is read or stored.
        val user: User = viewModel.getUserForPreference() ?: return
        val review = viewModel.reviewDialogDelegate.resetScreenPoints(viewModel.getReview(user.id), setting)
        viewModel.storeReview(userId = user.id, review = review)
    }
}
