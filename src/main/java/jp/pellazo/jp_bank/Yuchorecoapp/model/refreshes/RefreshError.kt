/*
 * Reasons a whole refresh can fail, held in Refresh.errorInfo.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes

enum class RefreshError {
    InvalidMtToken, Failed, Aborted, Timeout
}
