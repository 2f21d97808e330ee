/*
 * Reads and writes PinCodeDto as a JSON object that holds one "code" string, using Moshi's string
 * adapter. Other keys are skipped while reading, and toJson emits only "code".
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PinCodeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PinCodeDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PinCodeDto").append(')') }

  /**
   * Key order does not matter. A null code fails at once with unexpectedNull, a missing "code"
   * fails after endObject with missingProperty, and a repeated key keeps the last value.
   */
  override fun fromJson(reader: JsonReader): PinCodeDto {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PinCodeDto(
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  /**
   * A null DTO throws NullPointerException instead of writing JSON null; wrapping the adapter in
   * nullSafe() writes null instead.
   */
  override fun toJson(writer: JsonWriter, value: PinCodeDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
