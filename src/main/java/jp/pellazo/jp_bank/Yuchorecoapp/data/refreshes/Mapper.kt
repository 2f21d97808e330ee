/*
 * Converts refresh data between three forms: the remote DTOs, the domain models and the Room
 * entities. DTO to model parses timestamp strings with ZonedDateTime.parse and maps each status or
 * error enum one to one, and model to DTO reverses this with toString. Model to entity flattens a
 * refresh into one row holding only its first account group. Entity to model gives back a
 * RefreshesLast, or null when any of several columns is null. The account-groups entity and model
 * only copy their accountGroups field across.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.refreshes

import java.time.ZonedDateTime
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.RefreshesAccountGroupsEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.RefreshesEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.AccountGroupErrorInfoDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.AccountGroupStatusDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.AccountGroupStatusStatusDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.RefreshAttributesDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.RefreshDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.RefreshErrorInfoDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.RefreshStatusDto
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.AccountError
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.AccountGroupStatus
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.AccountStatus
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.Refresh
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshError
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshStatus
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesLast

/**
 * Dto<->Model<->Entity変換マッパー
 */
fun RefreshDto.toModel(): Refresh {
    // createdAt is required, and a malformed timestamp makes ZonedDateTime.parse throw
    // DateTimeParseException. A null errorInfo or finishedAt stays null, and accountGroups is
    // passed through unchanged.
    return Refresh(
        id = this.id,
        status = this.attributes.status.toModel(),
        errorInfo = this.attributes.errorInfo?.toModel(),
        isFullRefresh = this.attributes.fullRefresh,
        isBackground = this.attributes.background,
        accountGroups = this.attributes.accountGroups,
        accountGroupsStatus = this.attributes.accountGroupsStatus.map { it.toModel() },
        createdAt = ZonedDateTime.parse(this.attributes.createdAt),
        finishedAt = this.attributes.finishedAt?.let { ZonedDateTime.parse(it) },
    )
}

/**
 * The when has no else branch, so it compiles only while every RefreshStatusDto constant is
 * mapped. A new constant therefore has to be added here before the build succeeds, and the same
 * holds for every enum mapping below.
 */
fun RefreshStatusDto.toModel(): RefreshStatus {
    return when (this) {
        RefreshStatusDto.Pending -> RefreshStatus.Pending
        RefreshStatusDto.StartingUp -> RefreshStatus.StartingUp
        RefreshStatusDto.Aggregating -> RefreshStatus.Aggregating
        RefreshStatusDto.Success -> RefreshStatus.Success
        RefreshStatusDto.Error -> RefreshStatus.Error
    }
}

/**
 * A null error is never passed in, because callers use ?.toModel() and so keep null as null.
 */
fun RefreshErrorInfoDto.toModel(): RefreshError {
    return when (this) {
        RefreshErrorInfoDto.Aborted -> RefreshError.Aborted
        RefreshErrorInfoDto.InvalidMtToken -> RefreshError.InvalidMtToken
        RefreshErrorInfoDto.Failed -> RefreshError.Failed
        RefreshErrorInfoDto.Timeout -> RefreshError.Timeout
    }
}

/**
 * A null deletedAccounts becomes an empty list, so the model list is never null. Refresh.toEntity
 * relies on this when it calls getOrNull(0) on that list.
 */
private fun AccountGroupStatusDto.toModel(): AccountGroupStatus {
    return AccountGroupStatus(
        mtAccountGroupId = this.mtAccountGroupId,
        status = this.status.toModel(),
        errorInfo = this.errorInfo?.toModel(),
        deletedAccounts = this.deletedAccounts ?: emptyList(),
        lastAggregatedSuccess = this.lastAggregatedSuccess?.let { ZonedDateTime.parse(it) },
    )
}

/**
 * Maps the per-group status one to one, with Deleted and PartialSuccess kept as their own values.
 */
fun AccountGroupStatusStatusDto.toModel(): AccountStatus {
    return when (this) {
        AccountGroupStatusStatusDto.Success -> AccountStatus.Success
        AccountGroupStatusStatusDto.Polling -> AccountStatus.Polling
        AccountGroupStatusStatusDto.Importing -> AccountStatus.Importing
        AccountGroupStatusStatusDto.Error -> AccountStatus.Error
        AccountGroupStatusStatusDto.PartialSuccess -> AccountStatus.PartialSuccess
        AccountGroupStatusStatusDto.Deleted -> AccountStatus.Deleted
    }
}

/**
 * Each of the three group error kinds maps to the AccountError of the same name.
 */
fun AccountGroupErrorInfoDto.toModel(): AccountError {
    return when (this) {
        AccountGroupErrorInfoDto.MtAggregationFailed -> AccountError.MtAggregationFailed
        AccountGroupErrorInfoDto.UserVaultActionRequired -> AccountError.UserVaultActionRequired
        AccountGroupErrorInfoDto.ImportingFailed -> AccountError.ImportingFailed
    }
}

/**
 * Writes timestamps with ZonedDateTime.toString, which gives ISO-8601 text that
 * ZonedDateTime.parse reads back. A DTO to model to DTO round trip therefore keeps each instant
 * and its zone.
 */
fun Refresh.toDto(): RefreshDto {
    return RefreshDto(
        id = this.id,
        attributes = RefreshAttributesDto(
            status = this.status.toDto(),
            errorInfo = this.errorInfo?.toDto(),
            fullRefresh = this.isFullRefresh,
            background = this.isBackground,
            accountGroups = this.accountGroups,
            accountGroupsStatus = this.accountGroupsStatus.map { it.toDto() },
            createdAt = this.createdAt.toString(),
            finishedAt = this.finishedAt?.toString()
        )
    )
}

/**
 * deletedAccounts is always sent as a list. A DTO that arrived with null therefore comes back with
 * an empty list after a round trip.
 */
fun AccountGroupStatus.toDto(): AccountGroupStatusDto {
    return AccountGroupStatusDto(
        mtAccountGroupId = this.mtAccountGroupId,
        status = this.status.toDto(),
        errorInfo = this.errorInfo?.toDto(),
        deletedAccounts = this.deletedAccounts,
        lastAggregatedSuccess = this.lastAggregatedSuccess?.toString()
    )
}

/**
 * Inverse of AccountGroupStatusStatusDto.toModel.
 */
fun AccountStatus.toDto(): AccountGroupStatusStatusDto {
    return when (this) {
        AccountStatus.Success -> AccountGroupStatusStatusDto.Success
        AccountStatus.Polling -> AccountGroupStatusStatusDto.Polling
        AccountStatus.Importing -> AccountGroupStatusStatusDto.Importing
        AccountStatus.Error -> AccountGroupStatusStatusDto.Error
        AccountStatus.PartialSuccess -> AccountGroupStatusStatusDto.PartialSuccess
        AccountStatus.Deleted -> AccountGroupStatusStatusDto.Deleted
    }
}

/**
 * Inverse of AccountGroupErrorInfoDto.toModel.
 */
fun AccountError.toDto(): AccountGroupErrorInfoDto {
    return when (this) {
        AccountError.MtAggregationFailed -> AccountGroupErrorInfoDto.MtAggregationFailed
        AccountError.UserVaultActionRequired -> AccountGroupErrorInfoDto.UserVaultActionRequired
        AccountError.ImportingFailed -> AccountGroupErrorInfoDto.ImportingFailed
    }
}

/**
 * Inverse of RefreshErrorInfoDto.toModel.
 */
fun RefreshError.toDto(): RefreshErrorInfoDto {
    return when (this) {
        RefreshError.Aborted -> RefreshErrorInfoDto.Aborted
        RefreshError.InvalidMtToken -> RefreshErrorInfoDto.InvalidMtToken
        RefreshError.Failed -> RefreshErrorInfoDto.Failed
        RefreshError.Timeout -> RefreshErrorInfoDto.Timeout
    }
}

/**
 * Inverse of RefreshStatusDto.toModel.
 */
fun RefreshStatus.toDto(): RefreshStatusDto {
    return when (this) {
        RefreshStatus.Pending -> RefreshStatusDto.Pending
        RefreshStatus.StartingUp -> RefreshStatusDto.StartingUp
        RefreshStatus.Aggregating -> RefreshStatusDto.Aggregating
        RefreshStatus.Success -> RefreshStatusDto.Success
        RefreshStatus.Error -> RefreshStatusDto.Error
    }
}

/**
 * Flattens a refresh into one row using only the first account group and the first group status,
 * and from that status only its first deleted account, or null when that list is empty. Throws
 * IndexOutOfBoundsException if accountGroups or accountGroupsStatus is empty, and toInt() throws
 * NumberFormatException for a non-numeric id. A null finishedAt or lastAggregatedSuccess is stored
 * as a database null.
 */
fun Refresh.toEntity(): RefreshesEntity {
    // Enums are stored as their constant names, for example RefreshStatus.Success becomes
    // "Success". Timestamps are stored as ZonedDateTime.toString text and are not converted to
    // another type.
    return RefreshesEntity(
        id = this.id,
        status = this.status.name,
        errorInfo = this.errorInfo?.name,
        accountGroups = this.accountGroups[0].toInt(),
        mtAccountGroupId = this.accountGroupsStatus[0].mtAccountGroupId.toInt(),
        mtAccountStatus = this.accountGroupsStatus[0].status.name,
        mtAccountErrorInfo = this.accountGroupsStatus[0].errorInfo?.name,
        deletedAccount = this.accountGroupsStatus[0].deletedAccounts.getOrNull(0),
        lastAggregatedSuccess = this.accountGroupsStatus[0].lastAggregatedSuccess?.toString(),
        createdAt = this.createdAt.toString(),
        finishedAt = this.finishedAt?.toString(),
    )
}

fun RefreshesEntity.toModel(): RefreshesLast? {
    // Any of the eight checked columns being null gives null. For example, a refresh with a null
    // errorInfo is written by toEntity with a null errorInfo column, so reading that row back here
    // returns null. The id, status and createdAt columns are not checked.
    if (this.errorInfo == null || this.accountGroups == null || this.mtAccountGroupId == null || this.mtAccountStatus == null || this.mtAccountErrorInfo == null || this.deletedAccount == null || this.lastAggregatedSuccess == null || this.finishedAt == null) {
        return null
    } else {
        // Statuses, errors and timestamps stay as the stored strings and are not parsed back into
        // enums or ZonedDateTime.
        return RefreshesLast(
            id = this.id,
            status = this.status,
            errorInfo = this.errorInfo,
            accountGroups = this.accountGroups.toInt(),
            mtAccountGroupId = this.mtAccountGroupId.toInt(),
            mtAccountStatus = this.mtAccountStatus,
            mtAccountErrorInfo = this.mtAccountErrorInfo,
            deletedAccount = this.deletedAccount,
            lastAggregatedSuccess = this.lastAggregatedSuccess,
            createdAt = this.createdAt,
            finishedAt = this.finishedAt
        )
    }
}

/**
 * Copies the stored accountGroups value into the model unchanged.
 */
fun RefreshesAccountGroupsEntity.toModel(): RefreshesAccountGroups {
    return RefreshesAccountGroups(
        accountGroups = this.accountGroups,
    )
}

/**
 * Inverse of RefreshesAccountGroupsEntity.toModel, copying accountGroups unchanged.
 */
fun RefreshesAccountGroups.toEntity(): RefreshesAccountGroupsEntity {
    return RefreshesAccountGroupsEntity(
        accountGroups = this.accountGroups,
    )
}
