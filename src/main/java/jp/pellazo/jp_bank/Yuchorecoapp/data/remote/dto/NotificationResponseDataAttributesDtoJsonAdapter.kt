/*
 * Converts between JSON objects keyed "notification_type", "display_name_ja" and "enabled" and
 * NotificationResponseDataAttributesDto. fromJson reads the keys in any order into nullable locals
 * and delegates each value to the adapter for its type. It skips unknown keys and builds the
 * object only after endObject. All three fields are required: a JSON null fails where it is read,
 * and a missing key fails at construction. toJson writes the three keys in a fixed order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationResponseDataAttributesDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationResponseDataAttributesDto>() {
  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("NotificationResponseDataAttributesDto").append(')')
  }

  /**
   * The index order here (0, 1, 2) must match the when branches in fromJson. Reordering these
   * names would send values to the wrong adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("notification_type",
      "display_name_ja",
      "enabled")

  private val notificationSettingTypeDtoAdapter: JsonAdapter<NotificationSettingTypeDto> =
      moshi.adapter(NotificationSettingTypeDto::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayNameJa")

  /**
   * This adapter is looked up by the primitive boolean type, yet the null check in fromJson still
   * stops a JSON null from reaching the non-null field.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  public override fun fromJson(reader: JsonReader): NotificationResponseDataAttributesDto {
    var type: NotificationSettingTypeDto? = null
    var displayNameJa: String? = null
    // A null local means the key has not been seen yet. A key that appears twice keeps its last
    // value.
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // type
          type = notificationSettingTypeDtoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "notification_type", reader)
        }
        1 -> {
          // displayNameJa
          displayNameJa = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("displayNameJa", "display_name_ja", reader)
        }
        2 -> {
          // enabled
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
              "enabled", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each ?: throw reports both the Kotlin property name and the JSON key. For example, a body
    // lacking "enabled" fails naming "enabled" twice.
    return NotificationResponseDataAttributesDto(
      type = type ?: throw Util.missingProperty("type", "notification_type", reader),
      displayNameJa = displayNameJa ?: throw Util.missingProperty("displayNameJa",
          "display_name_ja", reader),
      enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NotificationResponseDataAttributesDto?) {
    // Refuses null rather than writing a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notification_type")
    notificationSettingTypeDtoAdapter.toJson(writer, value_.type)
    writer.name("display_name_ja")
    stringAdapter.toJson(writer, value_.displayNameJa)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }
}
