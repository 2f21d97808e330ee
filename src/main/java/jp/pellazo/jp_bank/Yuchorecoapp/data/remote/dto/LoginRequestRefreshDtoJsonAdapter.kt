/*
 * Converts LoginRequestRefreshDto to and from a JSON object whose keys are username, password and
 * grant_type, with the email property stored under the username key. fromJson reads the keys in
 * any order into nullable locals and records in a bit mask whether grant_type was present. If it
 * was, the constructor is called directly. If not, a cached synthetic constructor is called
 * reflectively so the class's default for grantType applies. toJson always writes all three keys.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
public class LoginRequestRefreshDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginRequestRefreshDto>() {
  /**
   * The order of these names fixes the indices 0, 1 and 2 that fromJson matches on, so changing
   * one means changing the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username", "password",
      "grant_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * Filled on first use and then reused; volatile so other threads see the stored constructor, and
   * at worst two threads look up the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<LoginRequestRefreshDto>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("LoginRequestRefreshDto").append(')')
    }

  override fun fromJson(reader: JsonReader): LoginRequestRefreshDto {
    var email: String? = null
    var password: String? = null
    var grantType: String? = null
    // All bits start set; a set bit means "use the default", and only bit 2 (value 4, grantType)
    // is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // email
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "username",
              reader)
        }
        1 -> {
          // password
          password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
              "password", reader)
        }
        2 -> {
          // grantType
          grantType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grantType",
              "grant_type", reader)
          // Example: -1 and 4.inv() gives 0xFFFFFFFB, the value checked after the loop.
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when grant_type was read, and it can only be read as non-null, so the grantType!!
    // below cannot fail.
    if (mask0 == 0xFFFFFFFB.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LoginRequestRefreshDto(
        email = email ?: throw Util.missingProperty("email", "username", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        grantType = grantType!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LoginRequestRefreshDto> = this.constructorRef ?:
          LoginRequestRefreshDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor to substitute the default for the null grantType,
      // while a missing email or password still throws missingProperty.
      return localConstructor.newInstance(
        /* email = */ email ?: throw Util.missingProperty("email", "username", reader),
        /* password = */ password ?: throw Util.missingProperty("password", "password", reader),
        /* grantType = */ grantType,
        /* mask0 = */ mask0,
        /* constructorMarker = */ null
      )
    }
  }

  /**
   * A null value throws here, so nullable fields must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: LoginRequestRefreshDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("grant_type")
    stringAdapter.toJson(writer, value_.grantType)
    writer.endObject()
  }
}
