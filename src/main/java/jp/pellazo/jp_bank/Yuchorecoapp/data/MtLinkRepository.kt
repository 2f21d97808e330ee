/*
 * Links or unlinks an external connection, and each call returns a User. Linking needs both an
 * access token and a refresh token.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data

import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

interface MtLinkRepository {

    suspend fun linkMtConnection(accessToken: String, refreshToken: String): User

    suspend fun unlinkMtConnection(): User

}
