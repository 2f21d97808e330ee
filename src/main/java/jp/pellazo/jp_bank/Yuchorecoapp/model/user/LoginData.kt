/*
 * Marker interface with no members, implemented by RefreshTokenLoginData.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.user

interface LoginData
