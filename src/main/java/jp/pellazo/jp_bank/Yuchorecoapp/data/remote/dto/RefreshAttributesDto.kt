/*
 * Holds one refresh record read from JSON: its status, optional error details, full and background
 * flags, account group ids with their per-group statuses, and creation and finish times kept as
 * raw strings.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With this annotation, Moshi uses RefreshAttributesDtoJsonAdapter for this type; only errorInfo
 * and finishedAt may be null.
 */
@JsonClass(generateAdapter = true)
data class RefreshAttributesDto(
    @Json(name = "status") val status: RefreshStatusDto,
    @Json(name = "error_info") val errorInfo: RefreshErrorInfoDto? = null,
    @Json(name = "full_refresh") val fullRefresh: Boolean,
    @Json(name = "background") val background: Boolean,
    @Json(name = "account_groups") val accountGroups: List<Long>,
    @Json(name = "account_groups_status") val accountGroupsStatus: List<AccountGroupStatusDto>,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "finished_at") val finishedAt: String?,
)
