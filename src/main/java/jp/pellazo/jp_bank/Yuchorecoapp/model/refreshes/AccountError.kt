/*
 * Failure reasons an account group can report, stored in AccountGroupStatus.errorInfo.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes

enum class AccountError {
    UserVaultActionRequired, MtAggregationFailed, ImportingFailed
}
