/*
 * Wraps the optional "notifications" array; a missing or null array leaves the list null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaintenanceMessageList(
    @Json(name = "notifications")
    val notifications: List<MaintenanceMessage>?
)
