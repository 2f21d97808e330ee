/*
 * Carries one maintenance message. Every property is typed as a nullable String, so the type
 * allows each of them to be null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

import com.squareup.moshi.Json

data class MaintenanceMessageDto(
    @param:Json(name = "id") val id: String?,
    @param:Json(name = "title") val title: String?,
    @param:Json(name = "subtitle") val subtitle: String?,
    @param:Json(name = "body") val body: String?,
    @param:Json(name = "icon") val icon: String?,
    @param:Json(name = "from") val from: String?,
    @param:Json(name = "to") val to: String?
)
