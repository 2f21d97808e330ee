/*
 * Converts a sign-up request holding an email and a password between JSON and
 * UserSignUpRequestDto, using one String adapter for both fields. Reading matches each key against
 * a fixed name table, skips unknown keys and fails on a null or absent field. Writing emits both
 * fields in a fixed order and refuses a null value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserSignUpRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserSignUpRequestDto>() {
  /**
   * Index 0 is email and index 1 is password, matching the branches in fromJson; reordering the
   * names here swaps the two fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UserSignUpRequestDto").append(')')
    }

  public override fun fromJson(reader: JsonReader): UserSignUpRequestDto {
    // These stay null until their key is read, so a missing field can be reported once the object
    // has ended.
    var email: String? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserSignUpRequestDto(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserSignUpRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }
}
