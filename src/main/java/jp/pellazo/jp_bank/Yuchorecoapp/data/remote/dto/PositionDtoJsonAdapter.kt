/*
 * Reads and writes PositionDto as a JSON object with the keys id, type and attributes, using
 * Moshi's streaming reader and writer. Both string fields go through one shared String adapter.
 * Attributes go through the adapter Moshi resolves for PositionAttributesDto.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PositionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PositionDto>() {
    /**
     * selectName returns the index of a matched key in this list (0 to 2), or -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "attributes")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val positionAttributesDtoAdapter: JsonAdapter<PositionAttributesDto> =
        moshi.adapter(PositionAttributesDto::class.java, emptySet(), "attributes")

    override fun toString(): String = "GeneratedJsonAdapter(PositionDto)"

    override fun fromJson(reader: JsonReader): PositionDto {
        var id: String? = null
        var type: String? = null
        var attributes: PositionAttributesDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value. An explicit JSON null for any of the
            // three keys throws at once rather than counting as missing.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> attributes = positionAttributesDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields from
                    // the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked only after the whole object has been read. An object lacking id, type or
        // attributes throws a JsonDataException naming the missing property.
        return PositionDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PositionDto?) {
        // Fields are always written in the order id, type, attributes.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("attributes")
        positionAttributesDtoAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }
}
