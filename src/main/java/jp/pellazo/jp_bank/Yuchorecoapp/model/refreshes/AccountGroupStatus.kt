/*
 * Holds one account group's outcome within a Refresh: its status, an optional error, its deleted
 * accounts and its last successful aggregation time.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes

import java.time.ZonedDateTime

data class AccountGroupStatus(
    val mtAccountGroupId: Long,
    val status: AccountStatus,
    val errorInfo: AccountError?,
    val deletedAccounts: List<String>,
    val lastAggregatedSuccess: ZonedDateTime?,
)
