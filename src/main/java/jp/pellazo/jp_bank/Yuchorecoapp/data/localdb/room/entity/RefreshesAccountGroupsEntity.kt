package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity

/**
 * Carries only the account group count, a non-null Int unlike the nullable accountGroups in
 * RefreshesEntity.
 */
data class RefreshesAccountGroupsEntity(
    val accountGroups: Int
)
