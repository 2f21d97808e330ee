/*
 * Reads and writes GuidanceListDto as a JSON object with one key, "guidance". The list adapter
 * comes from Moshi and in turn decodes each GuidanceDto. fromJson skips unknown keys and throws if
 * "guidance" is null or missing. toJson refuses a null value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GuidanceListDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GuidanceListDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("guidance")

    /**
     * Builds the List<GuidanceDto> type at runtime so that Moshi can supply an adapter for the
     * element type.
     */
    private val listOfGuidanceDtoAdapter: JsonAdapter<List<GuidanceDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GuidanceDto::class.java),
            emptySet(),
            "guidanceList"
        )

    /**
     * The capacity of 37 is 21 characters for the prefix, 15 for "GuidanceListDto" and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("GuidanceListDto")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): GuidanceListDto {
        reader.beginObject()
        var guidanceList: List<GuidanceDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws. The error names both the property, guidanceList,
                // and the JSON key, guidance.
                0 -> guidanceList = listOfGuidanceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guidanceList", "guidance", reader)
            }
        }
        reader.endObject()
        // Runs after endObject, so a missing "guidance" key is only reported once the whole object
        // has been read.
        return GuidanceListDto(
            guidanceList = guidanceList ?: throw Util.missingProperty("guidanceList", "guidance", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GuidanceListDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("guidance")
        listOfGuidanceDtoAdapter.toJson(writer, value_.guidanceList)
        writer.endObject()
    }
}
