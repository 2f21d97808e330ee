/*
 * Reads and writes NotificationAttributesDto as a JSON object whose six keys match its properties.
 * Every field is required and has no default, so fromJson always calls the constructor directly. A
 * key given as JSON null fails at once in the loop, and a key that is absent fails after the
 * object closes. toJson writes every key in a fixed order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
public class NotificationAttributesDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationAttributesDto>() {
  /**
   * Positions in this list are the indices 0 to 5 matched in fromJson, so the list and the when
   * branches must stay aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "category", "title",
      "date", "subtitle", "body")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val notificationCategoryDtoAdapter: JsonAdapter<NotificationCategoryDto> =
      moshi.adapter(NotificationCategoryDto::class.java, emptySet(), "category")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("NotificationAttributesDto").append(')')
    }

  override fun fromJson(reader: JsonReader): NotificationAttributesDto {
    var id: String? = null
    var category: NotificationCategoryDto? = null
    var title: String? = null
    var date: String? = null
    var subtitle: String? = null
    var body: String? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // category
          category = notificationCategoryDtoAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("category", "category", reader)
        }
        2 -> {
          // title
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        3 -> {
          // date
          date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
              reader)
        }
        4 -> {
          // subtitle
          subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
              "subtitle", reader)
        }
        5 -> {
          // body
          body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming both the name and the value keeps the reader in step, so unknown keys are
          // ignored instead of breaking the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is still null here and throws missingProperty, unlike an explicit
    // null, which already threw unexpectedNull.
    return NotificationAttributesDto(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      category = category ?: throw Util.missingProperty("category", "category", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      date = date ?: throw Util.missingProperty("date", "date", reader),
      subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
      body = body ?: throw Util.missingProperty("body", "body", reader)
    )
  }

  /**
   * A null value throws, so nullable uses need nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: NotificationAttributesDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("category")
    notificationCategoryDtoAdapter.toJson(writer, value_.category)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.endObject()
  }
}
