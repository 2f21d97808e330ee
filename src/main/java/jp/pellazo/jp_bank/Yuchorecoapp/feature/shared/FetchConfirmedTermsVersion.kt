/*
 * Suspending wrapper that returns the model's confirmed-terms result unchanged, a UsecaseResult
 * that may be a success or a failure, and does not change any state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UserTermsOfService

// Fetches the confirmed terms of service version
internal class FetchConfirmedTermsVersion(private val model: SessionViewModel) {
    suspend operator fun invoke(): UsecaseResult<UserTermsOfService> =
            model.getConfirmedTermsOfVersion()
}
