package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

import com.squareup.moshi.Json

/**
 * RemoteConfig メンテナンス通知一覧の電文用DTO
 */
data class MaintenanceMessageListDto(
    @Json(name = "notifications")
    val notifications: List<MaintenanceMessageDto>?,
)
