/*
 * Holds the attributes of one account as decoded from a JSON payload by Moshi, with each property
 * bound to its snake_case key through @Json; timestamps and dates stay raw strings, and the two
 * nested types are decoded by their own adapters.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter rejects input where any non-nullable property, such as currency or
 * created_at, is missing or null; only the nullable ones may be absent.
 */
@JsonClass(generateAdapter = true)
data class AccountAttributesDto(
    @Json(name = "mt_account_group_id") val mtAccountGroupId: Long?,
    @Json(name = "type_group") val typeGroup: AccountTypeGroupDto,
    @Json(name = "type_group_order") val typeGroupOrder: Long,
    @Json(name = "account_subtype") val accountSubtype: String,
    @Json(name = "account_detail_type") val accountDetailType: AccountDetailTypeDto,
    @Json(name = "last_aggregated_success") val lastAggregatedSuccess: String?,
    @Json(name = "currency") val currency: String,
    @Json(name = "current_balance") val currentBalance: Double?,
    @Json(name = "current_balance_in_base") val currentBalanceInBase: Double?,
    @Json(name = "due_balance_amount") val dueBalanceAmount: Double?,
    @Json(name = "due_balance_date") val dueBalanceDate: String?,
    @Json(name = "institution_entity_key") val institutionEntityKey: String,
    @Json(name = "institution_name") val institutionName: String,
    @Json(name = "institution_account_name") val institutionAccountName: String,
    @Json(name = "institution_account_number") val institutionAccountNumber: String?,
    @Json(name = "branch_name") val branchName: String?,
    @Json(name = "created_at") val createdAt: String
)
