/*
 * Serializes StartPassWordResetDto as a JSON object holding only email, using a String adapter
 * from the supplied Moshi. fromJson skips unknown keys and requires email once the object is
 * closed, failing on a JSON null or a missing key. toJson emits that single field.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartPassWordResetDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StartPassWordResetDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "email")

    /**
     * Capacity 43 is the exact length of the result: 21 prefix characters, 21 for the class name
     * and 1 parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("StartPassWordResetDto").append(')')
    }

    override fun fromJson(reader: JsonReader): StartPassWordResetDto {
        var email: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return StartPassWordResetDto(
            email = email ?: throw
            Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StartPassWordResetDto?) {
        // The adapter always writes an object, so a null DTO is refused, and callers wanting nulls
        // must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

}
