/*
 * Converts TokenResponseDto to and from JSON with Moshi's streaming reader and writer. fromJson
 * reads keys in any order into nullable locals and skips unknown keys. It then checks that the
 * five required fields arrived and builds the object. A bit mask records whether refresh_token was
 * present, so an absent key takes the class default through Kotlin's default-argument constructor.
 * toJson writes all six keys in a fixed order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TokenResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TokenResponseDto>() {
  /**
   * Positions here are the case numbers in fromJson's when, so reordering these names would send
   * values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "token_type",
      "expires_in", "refresh_token", "scope", "created_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "expiresIn")

  /**
   * Only refreshToken uses this adapter, so a JSON null there is accepted instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "refreshToken")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TokenResponseDto").append(')') }

  /**
   * Caches the reflective defaults constructor after its first lookup; a race between threads at
   * worst looks it up twice.
   */
  @Volatile
  private var constructorRef: Constructor<TokenResponseDto>? = null

  /**
   * Throws if a required key holds null, or if a required key is still missing once the object
   * ends.
   */
  public override fun fromJson(reader: JsonReader): TokenResponseDto {
    var accessToken: String? = null
    var tokenType: String? = null
    var expiresIn: Long? = null
    var refreshToken: String? = null
    var scope: String? = null
    var createdAt: Long? = null
    // With all bits set, every defaulted parameter still needs its default; bit 3 stands for
    // refreshToken, the fourth constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accessToken = stringAdapter.fromJson(reader)
          if (accessToken == null) {
              // An explicit null is rejected here as unexpected, unlike an absent key, which is
              // reported after the loop as missing.
              throw Util.unexpectedNull("accessToken", "access_token", reader) }
        }
        1 -> {
          tokenType = stringAdapter.fromJson(reader)
          if (tokenType == null) {
              throw Util.unexpectedNull("tokenType", "token_type", reader) }
        }
        2 -> {
          expiresIn = longAdapter.fromJson(reader)
          if (expiresIn == null) {
              throw Util.unexpectedNull("expiresIn", "expires_in", reader) }
        }
        3 -> {
          refreshToken = nullableStringAdapter.fromJson(reader)
          // Clears bit 3 even when the value is JSON null, so {"refresh_token": null} counts as
          // supplied and mask0 becomes -9.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          scope = stringAdapter.fromJson(reader)
          if (scope == null) {
              throw Util.unexpectedNull("scope", "scope", reader) }
        }
        5 -> {
          createdAt = longAdapter.fromJson(reader)
          if (createdAt == null) {
              throw Util.unexpectedNull("createdAt", "created_at", reader) }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with refresh_token leaves mask0 at -9 and takes the direct call. A body
    // without it leaves -1 and takes the reflective path, where refreshToken gets its default
    // null.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TokenResponseDto(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
            reader),
        tokenType = tokenType ?: throw Util.missingProperty("tokenType", "token_type", reader),
        expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
        refreshToken = refreshToken,
        scope = scope ?: throw Util.missingProperty("scope", "scope", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor: Constructor<TokenResponseDto> = this.constructorRef ?:
          TokenResponseDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // After the six values come the mask, whose set bits pick the defaulted parameters, and a
      // trailing marker argument passed as null.
      return localConstructor.newInstance(
          accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
          tokenType ?: throw Util.missingProperty("tokenType", "token_type", reader),
          expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
          refreshToken,
          scope ?: throw Util.missingProperty("scope", "scope", reader),
          createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property in the same key order as options; the nullable adapter handles a null
   * refreshToken.
   */
  public override fun toJson(writer: JsonWriter, value_: TokenResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("token_type")
    stringAdapter.toJson(writer, value_.tokenType)
    writer.name("expires_in")
    longAdapter.toJson(writer, value_.expiresIn)
    writer.name("refresh_token")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.name("scope")
    stringAdapter.toJson(writer, value_.scope)
    writer.name("created_at")
    longAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }
}
