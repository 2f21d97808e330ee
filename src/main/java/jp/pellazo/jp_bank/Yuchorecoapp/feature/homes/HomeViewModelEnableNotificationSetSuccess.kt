/*
 * Success handler for enabling notification settings; it takes the Success result and changes no
 * state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import kotlin.Unit

internal class HomeViewModelEnableNotificationSetSuccess {
    suspend operator fun invoke(success: UsecaseResult.Success<Unit>) {
    }
}
