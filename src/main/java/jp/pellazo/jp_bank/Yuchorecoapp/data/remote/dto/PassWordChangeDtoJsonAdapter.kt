/*
 * Moshi adapter that reads and writes PassWordChangeDto as an object with a single password
 * string. Reading skips any other keys and fails when password is absent or null. Writing emits
 * only that one key.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PassWordChangeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PassWordChangeDto>() {
    /**
     * Only index 0 can match, so every other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("password")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "password")

    /**
     * A capacity of 39 fits the label GeneratedJsonAdapter(PassWordChangeDto) exactly: 21 + 17 + 1
     * characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PassWordChangeDto").append(')')
    }

    override fun fromJson(reader: JsonReader): PassWordChangeDto {
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null raises unexpectedNull. A missing key instead raises
                    // missingProperty once the object ends.
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                }
            }
        }
        reader.endObject()
        return PassWordChangeDto(
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    /**
     * Null is not handled here: passing it throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PassWordChangeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)

        writer.endObject()
    }
}
