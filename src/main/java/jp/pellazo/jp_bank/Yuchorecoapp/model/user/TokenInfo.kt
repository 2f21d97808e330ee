/*
 * Holds an access token with its expiry, scope, creation time and optional refresh token.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.user

import java.time.ZonedDateTime

/**
 * Token Information.
 */
data class TokenInfo(
    val accessToken: String,
    val expiresAt: ZonedDateTime,
    val refreshToken: String? = null,
    val scope: String,
    val createdAt: ZonedDateTime,
) {
    companion object {
        private object Scope {
            const val FULL = "data.all"
            const val OTP = "2fa.login"
        }
    }

    /**
     * True only when scope exactly matches Scope.FULL, case-sensitively; any other scope gives
     * false.
     */
    fun isScopeFull(): Boolean {
        return this.scope == Scope.FULL
    }
}
