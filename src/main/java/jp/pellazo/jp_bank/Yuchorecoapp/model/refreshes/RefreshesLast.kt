/*
 * Immutable record of one refresh: id, status and creation time are required, while error,
 * account-group and finish details may be null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes

/**
 * Only isFullRefresh and isBackground default to false, so every other argument must be passed.
 */
data class RefreshesLast(
    val id: String,
    val status: String,
    val errorInfo: String?,
    val isFullRefresh: Boolean = false,
    val isBackground: Boolean = false,
    val accountGroups: Int?,
    val mtAccountGroupId: Int?,
    val mtAccountStatus: String?,
    val mtAccountErrorInfo: String?,
    val deletedAccount: String?,
    val lastAggregatedSuccess: String?,
    val createdAt: String,
    val finishedAt: String?
)
