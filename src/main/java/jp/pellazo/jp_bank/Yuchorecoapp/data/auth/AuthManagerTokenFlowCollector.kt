/*
 * Parses each upstream string as JSON into a TokenResponseDto with the shared Moshi adapter and
 * emits its TokenInfo model downstream, or null when there is nothing usable.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.auth

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.TokenResponseDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.TokenInfo

import kotlinx.coroutines.flow.FlowCollector

class AuthManagerTokenFlowCollector(
    private val downstream: FlowCollector<TokenInfo?>,
    private val manager: AuthManager
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // A token string that fails to parse is treated as no token
        val tokenResponseDto =
            runCatching {
                // A null value skips parsing, and runCatching also catches any exception thrown by
                // fromJson.
                value?.let {
                    moshi.adapter(TokenResponseDto::class.java).fromJson(value)
                }
            }.getOrNull()
        // Null reaches the downstream when the input is null or malformed, or when fromJson
        // returns null, as Moshi does for the JSON literal null. Collectors must handle a missing
        // token.
        downstream.emit(value = tokenResponseDto?.toModel())
    }
}
