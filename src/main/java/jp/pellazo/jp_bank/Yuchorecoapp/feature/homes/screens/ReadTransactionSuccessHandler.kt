/*
 * Accepts a success result from the transaction-read use case and returns without acting on it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import kotlin.Unit

internal class ReadTransactionSuccessHandler {
    suspend operator fun invoke(result : UsecaseResult.Success<Unit>) {
    }
}
