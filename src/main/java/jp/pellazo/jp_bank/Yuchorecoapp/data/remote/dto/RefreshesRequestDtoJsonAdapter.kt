/*
 * Converts RefreshesRequestDto to and from a JSON object whose only recognized key is
 * full_refresh. It hands the boolean itself to an adapter taken from the supplied Moshi. Reading
 * collects the value while walking every key, then builds the DTO once the object is closed.
 * Writing always emits exactly that one key.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshesRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshesRequestDto>() {
    /**
     * selectName returns 0 for full_refresh and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("full_refresh")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(),
        "fullRefresh")
    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("RefreshesRequestDto").append(')') }

    public override fun fromJson(reader: JsonReader): RefreshesRequestDto {
        var fullRefresh: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here instead of counting as absent, and a repeated
                // key overwrites the earlier value.
                0 -> fullRefresh = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("fullRefresh", "full_refresh", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {} the loop never assigns a value, so missingProperty is thrown here.
        return RefreshesRequestDto(
            fullRefresh = fullRefresh ?: throw
                    Util.missingProperty("fullRefresh", "full_refresh", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: RefreshesRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("full_refresh")
        booleanAdapter.toJson(writer, value.fullRefresh)
        writer.endObject()
    }
}
