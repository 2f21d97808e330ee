/*
 * Notification attributes with six required, non-null fields; the JSON keys match the property
 * names, and category is a NotificationCategoryDto enum.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NotificationAttributesDto(
  @Json(name = "id")
  public val id: String,
  @Json(name = "category")
  public val category: NotificationCategoryDto,
  @Json(name = "title")
  public val title: String,
  @Json(name = "date")
  public val date: String,
  @Json(name = "subtitle")
  public val subtitle: String,
  @Json(name = "body")
  public val body: String
)
