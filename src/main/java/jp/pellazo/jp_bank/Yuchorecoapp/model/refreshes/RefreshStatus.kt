/*
 * Stages of a whole refresh; Refresh.isOngoing treats Success and Error as ending it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes

enum class RefreshStatus {
    Pending,
    StartingUp,
    Aggregating,
    Success,
    Error
}
