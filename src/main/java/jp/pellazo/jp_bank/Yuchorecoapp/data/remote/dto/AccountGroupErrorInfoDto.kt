/*
 * Lists the error kinds an account group can report, each bound by @Json to its snake_case JSON
 * string.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json

enum class AccountGroupErrorInfoDto {
    @Json(name = "user_vault_action_required")
    UserVaultActionRequired,

    @Json(name = "mt_aggregation_failed")
    MtAggregationFailed,

    @Json(name = "importing_failed")
    ImportingFailed,
}
