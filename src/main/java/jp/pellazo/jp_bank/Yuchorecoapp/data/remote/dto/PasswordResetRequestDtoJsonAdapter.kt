/*
 * Converts PasswordResetRequestDto to and from a JSON object with a single "password" string key
 * through Moshi. fromJson scans the keys, reads the password with the string adapter and builds
 * the DTO after endObject. toJson writes that one key back.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PasswordResetRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordResetRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "password")

  /**
   * The capacity 45 is the exact length of the text: 21 characters for "GeneratedJsonAdapter(", 23
   * for the class name and 1 for ')'.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PasswordResetRequestDto").append(')') }

  override fun fromJson(reader: JsonReader): PasswordResetRequestDto {
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "password" and -1 for any other key, which is skipped along with
      // its value; a repeated "password" keeps the last value.
      when (reader.selectName(options)) {
        0 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null throws above and an absent key throws here, so a DTO is never built without a
    // password.
    return PasswordResetRequestDto(
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PasswordResetRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.endObject()
  }
}
