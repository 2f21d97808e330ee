/*
 * Holds one account group's status as read from JSON through snake_case keys. errorInfo and
 * deletedAccounts default to null when absent, while lastAggregatedSuccess is nullable but has no
 * default.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountGroupStatusDto(
    @Json(name = "mt_account_group_id")
    val mtAccountGroupId: Long,
    @Json(name = "status")
    val status: AccountGroupStatusStatusDto,
    @Json(name = "error_info")
    val errorInfo: AccountGroupErrorInfoDto? = null,
    @Json(name = "deleted_accounts")
    val deletedAccounts: List<String>? = null,
    @Json(name = "last_aggregated_success")
    val lastAggregatedSuccess: String?,
)
