/*
 * Converts CategoryDto to and from JSON and hands the nested attributes object to the
 * CategoryAttributesDto adapter obtained from the same Moshi. fromJson collects id, type and
 * attributes in any order, skips unknown keys, and builds the record once the object closes.
 * toJson writes the three fields back in a fixed order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryDto>() {

    /**
     * Indices 0, 1 and 2 here are the branch numbers matched in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "type", "attributes")

    /**
     * Used for both id and type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val categoryAttributesDtoAdapter: JsonAdapter<CategoryAttributesDto> =
        moshi.adapter(CategoryAttributesDto::class.java, emptySet(), "attributes")

    override fun toString(): String = "GeneratedJsonAdapter(CategoryDto)"

    override fun fromJson(reader: JsonReader): CategoryDto {
        var id: String? = null
        var type: String? = null
        var attributes: CategoryAttributesDto? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                // Reads the whole nested object before the loop continues, so errors about its own
                // missing or null fields surface first.
                2 -> attributes = categoryAttributesDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attributes", "attributes", reader)

                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // All three fields are required: an absent one throws missingProperty, and a JSON null one
        // has already thrown unexpectedNull in the loop.
        return CategoryDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("attributes")
        categoryAttributesDtoAdapter.toJson(writer, value_.attributes)

        writer.endObject()
    }
}
