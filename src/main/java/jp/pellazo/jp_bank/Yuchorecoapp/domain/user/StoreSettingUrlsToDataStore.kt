/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

class StoreSettingUrlsToDataStore
