/*
 * Reads the first PinCode emitted by TokenStore's flow and maps errors to a fixed value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.PinCode

import kotlinx.coroutines.flow.firstOrNull

class GetPinCode @Inject constructor(
    private val repository: TokenStore
) {
    suspend operator fun invoke(): PinCode? {
        return try {
           // firstOrNull suspends until one value arrives or the flow ends; a flow that ends
           // without emitting gives null.
           repository.getPinCode().firstOrNull()
        } catch (e: Throwable) {
            // Failures give PinCode.Empty, which differs from the null given for an empty flow.
            PinCode.Empty
        }
    }
}
