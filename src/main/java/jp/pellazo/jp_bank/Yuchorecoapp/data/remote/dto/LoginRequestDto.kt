/*
 * Common shape for login request bodies: each one exposes its grant type string.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

interface LoginRequestDto {
    val grantType: String
}
