/*
 * Moshi adapter for PasswordLoginRequestDto, whose grant_type has a Kotlin default value. While
 * reading, an int mask records whether grant_type appeared. If it did, the primary constructor
 * gets all three values. If not, Kotlin's synthetic default-arguments constructor is found by
 * reflection, cached, and fills in the default. Writing always emits username, password and
 * grant_type.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PasswordLoginRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PasswordLoginRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("username", "password", "grant_type")

    /**
     * One String adapter serves all three fields, since each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "username")

    @Volatile
    private var constructorRef: Constructor<PasswordLoginRequestDto>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PasswordLoginRequestDto").append(')')
    }

    override fun fromJson(reader: JsonReader): PasswordLoginRequestDto {
        var username: String? = null
        var password: String? = null
        var grantType: String? = null
        // Bit 2 is cleared once grant_type was read; while set, the default-arguments constructor supplies it
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                }
                1 -> {
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                }
                2 -> {
                    grantType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grantType", "grant_type", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // -1 masked with 0xfffffffb gives -5, so this holds exactly when grant_type was read. That
        // also guarantees grantType is non-null for the cast below.
        if (mask0 == 0xfffffffb.toInt()) {
            return PasswordLoginRequestDto(
                username = username ?: throw Util.missingProperty("username", "username", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                grantType = grantType as String
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter list mirrors the default-arguments constructor: the three fields,
                // the int bitmask, then the marker type that Moshi's Util supplies.
                constructorRef = PasswordLoginRequestDto::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            // Here grantType is null and mask bit 2 is still set, so the constructor substitutes
            // "password". The trailing null fills the marker parameter.
            return constructorRef.newInstance(
                username ?: throw Util.missingProperty("username", "username", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                grantType,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PasswordLoginRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)

        writer.name("password")
        stringAdapter.toJson(writer, value_.password)

        writer.name("grant_type")
        stringAdapter.toJson(writer, value_.grantType)

        writer.endObject()
    }
}
