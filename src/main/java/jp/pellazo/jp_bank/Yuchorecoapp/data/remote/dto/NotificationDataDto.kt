/*
 * A notification with a required type and optional attributes, which default to null when absent.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NotificationDataDto(
  @Json(name = "type")
  public val type: NotificationTypeDto,
  @Json(name = "attributes")
  public val attributesDto: NotificationAttributesDto? = null
)
