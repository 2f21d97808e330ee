/*
 * Reads and writes UpdateOtpCodeEmailChangeDto as a JSON object whose only string field is otp.
 * fromJson loops over the names, keeps the otp value and skips everything else, then checks that
 * otp was present. toJson emits that single field.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateOtpCodeEmailChangeDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateOtpCodeEmailChangeDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("otp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "otp")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UpdateOtpCodeEmailChangeDto").append(')')
      }

  public override fun fromJson(reader: JsonReader): UpdateOtpCodeEmailChangeDto {
    var otp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated otp key overwrites the earlier value, so the last one wins; an explicit null
        // throws.
        0 -> otp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otp", "otp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateOtpCodeEmailChangeDto(
        otp = otp ?: throw Util.missingProperty("otp", "otp", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateOtpCodeEmailChangeDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("otp")
    stringAdapter.toJson(writer, value_.otp)
    writer.endObject()
  }
}
