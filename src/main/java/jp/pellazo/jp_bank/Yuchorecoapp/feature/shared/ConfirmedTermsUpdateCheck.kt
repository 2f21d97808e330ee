/*
 * Applies ConfirmedTermsOutdatedState when the user's confirmed terms version is older than the
 * model's current terms. If the current terms are null, nothing happens.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UserTermsOfService

internal class ConfirmedTermsUpdateCheck(
    private val model: SessionViewModel
) {
    suspend operator fun invoke(success: UsecaseResult.Success<UserTermsOfService>) {
        this.model.getTermsOfService()?.let {
            // For example, confirmed version 2 against current version 3 sets the flag, while an
            // equal or newer version leaves the state as it is.
            if (success.data.version < it.version) {
                this.model.setState(ConfirmedTermsOutdatedState(it))
            }
        }
    }
}
