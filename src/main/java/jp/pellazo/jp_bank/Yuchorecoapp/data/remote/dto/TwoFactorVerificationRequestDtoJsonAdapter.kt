/*
 * Reads and writes TwoFactorVerificationRequestDto as a JSON object whose only key, otp, must be a
 * non-null string. toJson writes that key; fromJson skips any other key and fails if otp is
 * missing or null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TwoFactorVerificationRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TwoFactorVerificationRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("otp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "otp")

  /**
   * The capacity of 53 is the label's exact length: 21 for the prefix, 31 for the type name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("TwoFactorVerificationRequestDto").append(')') }

  public override fun fromJson(reader: JsonReader): TwoFactorVerificationRequestDto {
    var otp: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          otp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otp", "otp", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TwoFactorVerificationRequestDto(
      otp = otp ?: throw Util.missingProperty("otp", "otp", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TwoFactorVerificationRequestDto?) {
    // A null value is rejected rather than written; callers who want a JSON null must wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("otp")
    stringAdapter.toJson(writer, value_.otp)
    writer.endObject()
  }
}
