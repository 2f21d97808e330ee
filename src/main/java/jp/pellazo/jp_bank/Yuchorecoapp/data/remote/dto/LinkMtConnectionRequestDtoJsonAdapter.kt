/*
 * Converts LinkMtConnectionRequestDto to and from a JSON object holding access_token and
 * refresh_token strings through Moshi. fromJson stores each value in a nullable local while it
 * scans the keys, then builds the object only after endObject, so the keys may appear in any
 * order. toJson writes them in a fixed order with the shared String adapter.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkMtConnectionRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LinkMtConnectionRequestDto>() {

    /**
     * The option indexes drive the when branches in fromJson: 0 is access_token and 1 is
     * refresh_token.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("access_token", "refresh_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "accessToken"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"LinkMtConnectionRequestDto"})"
    }

    override fun fromJson(reader: JsonReader): LinkMtConnectionRequestDto {
        var accessToken: String? = null
        var refreshToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null token value is rejected at its key, and the error names both the Kotlin
                // property and the JSON key.
                0 -> accessToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "accessToken", "access_token", reader
                    )
                1 -> refreshToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "refreshToken", "refresh_token", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After skipName, skipValue consumes the whole value, including any nested
                    // object or array, which keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return LinkMtConnectionRequestDto(
            accessToken = accessToken
                ?: throw Util.missingProperty(
                    "accessToken", "access_token", reader
                ),
            refreshToken = refreshToken
                ?: throw Util.missingProperty(
                    "refreshToken", "refresh_token", reader
                )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LinkMtConnectionRequestDto?
    ) {
        // Callers that may hold a null value must wrap this adapter with nullSafe(), which writes
        // JSON null before this check is reached.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }
}
