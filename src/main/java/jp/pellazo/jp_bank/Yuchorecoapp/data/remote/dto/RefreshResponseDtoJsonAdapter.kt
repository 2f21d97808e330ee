/*
 * Converts RefreshResponseDto to and from JSON and hands the nested "data" object to a RefreshDto
 * adapter obtained from Moshi. Parsing skips unknown keys and requires a non-null data value.
 * Writing emits only that one key.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data"
    )
    private val refreshDtoAdapter: JsonAdapter<RefreshDto> = moshi.adapter(RefreshDto::class.java,
        emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(${"RefreshResponseDto"})"
    override fun fromJson(reader: JsonReader): RefreshResponseDto {
        var dto: RefreshDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for data fails at once, while a missing key fails only after the
                // object is closed at endObject.
                0 -> dto = refreshDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefreshResponseDto(
            dto ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RefreshResponseDto?) {
        // Null values are refused rather than written as JSON null; wrap the adapter with
        // nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        refreshDtoAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
