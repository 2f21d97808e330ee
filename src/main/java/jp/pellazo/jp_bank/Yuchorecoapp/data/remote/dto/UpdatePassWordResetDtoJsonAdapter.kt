/*
 * Serializes UpdatePassWordResetDto to and from a JSON object with the single string field
 * password. Parsing checks each name against a one-entry options table and skips unknown keys. The
 * DTO is built only after endObject. Writing outputs just the password field.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdatePassWordResetDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdatePassWordResetDto>() {
  /**
   * selectName returns 0 for password and -1 for every other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "password")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UpdatePassWordResetDto").append(')') }

  public override fun fromJson(reader: JsonReader): UpdatePassWordResetDto {
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"password": null} this throws unexpectedNull instead of storing null.
        0 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"token": "x"} the loop skips token, password stays null, and missingProperty is thrown.
    return UpdatePassWordResetDto(
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdatePassWordResetDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }
}
