/*
 * Logs in against the auth API with either a username and password or a refresh token, then turns
 * the returned TokenResponseDto into a JSON string with the shared Moshi adapter. If that string
 * is not empty, it is handed to the user session data store.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.auth

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.PasswordLoginRequestDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.RefreshTokenLoginRequestDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.TokenResponseDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.LoginData
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.PasswordLoginData
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.RefreshTokenLoginData

internal suspend fun AuthManager.performLogin(data: LoginData) {
    // The runtime subtype of LoginData picks the endpoint. Any other subtype throws before a
    // request is sent, so new login kinds need a branch here.
    val tokenResponseDto =
        when (data) {
            is PasswordLoginData ->
                authApi.login(
                    loginRequestDto = PasswordLoginRequestDto(
                        username = data.username,
                        password = data.password
                    )
                )

            is RefreshTokenLoginData ->
                authApi.refreshToken(
                    loginRequestDto = RefreshTokenLoginRequestDto(
                        refreshToken = data.refreshToken
                    )
                )

            else -> throw Exception("LoginData provided cannot be handled")
        }
    val json: String = moshi.adapter(TokenResponseDto::class.java).toJson(tokenResponseDto)
    // An empty JSON string is dropped, so storeTokens is only called with non-empty text.
    json.takeIf { it.isNotEmpty() }
        ?.let { userSessionDataStore.storeTokens(serializedToken = it) }
}
