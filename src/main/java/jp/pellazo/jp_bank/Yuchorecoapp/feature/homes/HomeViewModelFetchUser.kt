/*
 * Runs the view model's syncUser use case and returns its UsecaseResult to the caller as is.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import kotlin.Unit

internal class HomeViewModelFetchUser(private val model: HomeViewModel) {
    suspend operator fun invoke(): UsecaseResult<Unit> {
        return model.syncUser.invoke()
    }
}
