/*
 * Converts between a JSON object holding one "data" array and NotificationDto. fromJson hands the
 * array to a list adapter for NotificationDataDto elements and skips all other keys. toJson writes
 * the single "data" key back. A null or absent "data" fails, while an empty array gives an empty
 * list.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NotificationDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationDto>() {
  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("NotificationDto").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The type is built with Types.newParameterizedType because List::class.java alone loses the
   * element type Moshi needs to choose the per-item adapter.
   */
  private val listOfNotificationDataDtoAdapter: JsonAdapter<List<NotificationDataDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NotificationDataDto::class.java),
      emptySet(), "data")

  public override fun fromJson(reader: JsonReader): NotificationDto {
    var data: List<NotificationDataDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once. A repeated "data" key replaces the earlier list.
        0 -> {
          // data
          data = listOfNotificationDataDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationDto(
      data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NotificationDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfNotificationDataDtoAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
