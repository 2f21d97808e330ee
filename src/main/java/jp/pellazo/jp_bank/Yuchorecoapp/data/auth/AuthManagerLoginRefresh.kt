/*
 * Performs the same two-branch login as performLogin, except that the password branch calls
 * loginRefresh and sends the username in the DTO's email field. The refresh-token branch matches
 * performLogin. The Moshi-serialized response is always passed to the user session data store.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.auth

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.LoginRequestRefreshDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.RefreshTokenLoginRequestDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.TokenResponseDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.LoginData
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.PasswordLoginData
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.RefreshTokenLoginData

internal suspend fun AuthManager.performLoginRefresh(data: LoginData) {
    val tokenResponseDto =
        when (data) {
            is PasswordLoginData ->
                authApi.loginRefresh(
                    loginRequestDto = LoginRequestRefreshDto(
                        email = data.username,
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
    // Unlike performLogin, there is no emptiness check here, so whatever the adapter returns is
    // stored as is.
    json.let { userSessionDataStore.storeTokens(serializedToken = it) }
}
