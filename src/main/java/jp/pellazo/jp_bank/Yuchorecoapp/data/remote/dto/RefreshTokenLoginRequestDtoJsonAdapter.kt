/*
 * Converts RefreshTokenLoginRequestDto to and from JSON using the same mask scheme as
 * RefreshDtoJsonAdapter. fromJson reads refresh_token and grant_type, requires the token, and
 * records in a mask whether grant_type arrived. If it did, the data class is built directly. If
 * not, a cached Kotlin defaults constructor fills grantType with "refresh_token". toJson always
 * writes both keys.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefreshTokenLoginRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshTokenLoginRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "refresh_token",
        "grant_type"
    )
    /**
     * A single String adapter reads and writes both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "refreshToken")

    override fun toString(): String = "GeneratedJsonAdapter(${"RefreshTokenLoginRequestDto"})"
    override fun fromJson(reader: JsonReader): RefreshTokenLoginRequestDto {
        var refreshToken: String? = null
        var grantType: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
                        "refresh_token", reader)
                1 -> {
                    grantType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grantType",
                            "grant_type", reader)
                    // Clearing bit 1 (grantType, the second parameter) turns the mask from -1 into
                    // -3, marking that no default is needed.
                    mask = mask and 0b10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Without grant_type the mask stays -1 and grantType stays null; the defaults constructor
        // ignores that null because bit 1 is set and uses "refresh_token".
        return if (mask == -3) {
            RefreshTokenLoginRequestDto(
                refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
                        "refresh_token", reader),
                grantType = grantType!!
            )
        } else {
            val localConstructor = this.constructorRef ?:
            RefreshTokenLoginRequestDto::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(
            refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader),
            grantType,
            mask,
            null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RefreshTokenLoginRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("grant_type")
        // Even a defaulted grantType is written out explicitly.
        stringAdapter.toJson(writer, value.grantType)
        writer.endObject()
    }

    /**
     * Holds the reflective constructor after its first lookup, so later objects that lack
     * grant_type skip the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<RefreshTokenLoginRequestDto>? = null
}
