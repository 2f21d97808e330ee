/*
 * LoginData variant that holds only a refresh token.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.user

data class RefreshTokenLoginData(
    val refreshToken: String,
) : LoginData
