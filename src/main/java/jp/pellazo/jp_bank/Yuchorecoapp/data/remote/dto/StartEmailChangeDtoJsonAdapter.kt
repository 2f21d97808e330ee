/*
 * Maps StartEmailChangeDto to and from a JSON object with the keys email and reset_codes, using
 * String and Boolean adapters from the supplied Moshi. fromJson reads both fields in whatever
 * order they arrive and discards unrecognized keys. Only after closing the object does it require
 * that both were present. toJson writes email first, then reset_codes.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartEmailChangeDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StartEmailChangeDto>() {
    /**
     * Option indexes follow this order: 0 means email and 1 means reset_codes, matching the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "reset_codes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "email")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java,
            emptySet(), "resetCode")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("StartEmailChangeDto").append(')')
    }

    override fun fromJson(reader: JsonReader): StartEmailChangeDto {
        var email: String? = null
        var resetCode: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                // The JSON key reset_codes fills the property resetCode, and a null for it throws
                // at once.
                1 -> resetCode = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("resetCode", "reset_codes", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With input {"email":"a"} the email check passes and the resetCode check throws
        // missingProperty.
        return StartEmailChangeDto(
            email = email ?: throw
            Util.missingProperty("email", "email", reader),
            resetCode = resetCode ?: throw
            Util.missingProperty("resetCode", "reset_codes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StartEmailChangeDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("reset_codes")
        booleanAdapter.toJson(writer, value.resetCode)
        writer.endObject()
    }

}
