/*
 * Converts UpdateOtpCodeDto to and from a JSON object with a single string field, otp. fromJson
 * walks the object's names, matches each against a prebuilt options table and keeps only the otp
 * value. toJson writes that one field back.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateOtpCodeDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateOtpCodeDto>() {
  /**
   * selectName returns index 0 for the otp key and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("otp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "otp_code")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UpdateOtpCodeDto").append(')') }

  public override fun fromJson(reader: JsonReader): UpdateOtpCodeDto {
    var otpCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for otp fails here rather than when the DTO is built.
        0 -> otpCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otp_code",
            "otp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without otp, such as {}, throws missingProperty.
    return UpdateOtpCodeDto(
        otp_code = otpCode ?: throw Util.missingProperty("otp_code", "otp", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateOtpCodeDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("otp")
    stringAdapter.toJson(writer, value_.otp_code)
    writer.endObject()
  }
}
