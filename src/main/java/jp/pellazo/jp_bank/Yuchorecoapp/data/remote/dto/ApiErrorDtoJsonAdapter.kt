/*
 * Converts ApiErrorDto to and from a JSON object with "code" and "title", using one String adapter
 * for both. fromJson collects the fields into nullable locals while it scans the keys. It builds
 * the DTO only after the object ends, so key order does not matter.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiErrorDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiErrorDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ApiErrorDto").append(')')
  }

  override fun fromJson(reader: JsonReader): ApiErrorDto {
    var code: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws through unexpectedNull. A repeated key overwrites the earlier
        // value.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws through missingProperty. For example, {"code":"E1"} fails on title.
    return ApiErrorDto(
      code = code ?: throw Util.missingProperty("code", "code", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiErrorDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
