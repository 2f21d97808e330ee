/*
 * Converts ChangeTransactionsCategoryRequestDto to and from a JSON object with the keys
 * category_entity_key and description, using Moshi. fromJson scans the keys in a single pass and
 * decodes both values with one shared String adapter. toJson writes the same two keys in a fixed
 * order. Both properties are required and must be non-null in both directions.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeTransactionsCategoryRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangeTransactionsCategoryRequestDto>() {

    /**
     * selectName returns a key's position in this list, so index 0 maps to entityKey and index 1
     * to description; reordering these strings would swap the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("category_entity_key", "description")

    /**
     * A single String adapter serves both properties because they share a type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "entityKey"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ChangeTransactionsCategoryRequestDto"})"
    }

    override fun fromJson(reader: JsonReader): ChangeTransactionsCategoryRequestDto {
        var entityKey: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, its value overwrites the earlier one, so the last occurrence
                // wins. An explicit JSON null fails here, not at the end.
                0 -> entityKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "entityKey", "category_entity_key", reader
                    )
                1 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "description", "description", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent key leaves its local null. For example, {"description":"x"} reaches this point
        // with entityKey null and throws missingProperty.
        return ChangeTransactionsCategoryRequestDto(
            entityKey = entityKey
                ?: throw Util.missingProperty(
                    "entityKey", "category_entity_key", reader
                ),
            description = description
                ?: throw Util.missingProperty(
                    "description", "description", reader
                )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ChangeTransactionsCategoryRequestDto?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("category_entity_key")
        stringAdapter.toJson(writer, value_.entityKey)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
