/*
 * Parses and writes the error response envelope, a JSON object whose "errors" array goes to a
 * List<ApiErrorDto> adapter built from a parameterized type. Each element therefore goes through
 * the ApiErrorDto rules. Other keys are skipped, and the list is required.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiErrorResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiErrorResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  /**
   * The parameterized List type lets Moshi pick its collection adapter with ApiErrorDto elements.
   */
  private val listOfApiErrorDtoAdapter: JsonAdapter<List<ApiErrorDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiErrorDto::class.java), emptySet(), "errors")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ApiErrorResponseDto").append(')')
  }

  override fun fromJson(reader: JsonReader): ApiErrorResponseDto {
    var errors: List<ApiErrorDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted, but "errors": null throws.
        0 -> errors = listOfApiErrorDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors", "errors", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "errors" key throws only after the whole object has been consumed.
    return ApiErrorResponseDto(
      errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiErrorResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    listOfApiErrorDtoAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
