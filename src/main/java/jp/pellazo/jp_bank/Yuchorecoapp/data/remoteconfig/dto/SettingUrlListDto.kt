/*
 * Groups an optional FAQ link, a required list of terms links, and an optional chat URL read from
 * the lowercase key chatboturl.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingUrlListDto(
        @Json(name = "faq")
        val faq: SettingUrlDto?,
        @Json(name = "tos")
        val tos: List<SettingUrlDto>,
        @Json(name = "chatboturl")
        val chatBotUrl: String?
)
