/*
 * Converts NotificationResponseDataDto to and from a JSON object with the keys id, type and
 * attributes. fromJson reads the keys in any order into nullable locals and hands each value to a
 * child adapter taken once from the Moshi instance at construction. It builds the object only
 * after the closing brace, so a missing or null key fails instead of producing a partial object.
 * toJson writes the three keys in a fixed order through the same child adapters.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationResponseDataDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationResponseDataDto>() {
    /**
     * selectName returns an index into this list, so the when branches in fromJson depend on this
     * order: id is 0, type is 1 and attributes is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "attributes")

    /**
     * A single String adapter serves both id and type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val notificationResponseDataAttributesDtoAdapter:
            JsonAdapter<NotificationResponseDataAttributesDto> =
        moshi.adapter(NotificationResponseDataAttributesDto::class.java, emptySet(),
            "attributes")

    /**
     * The capacity 49 is the exact output length: 21 + 27 + 1 characters.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("NotificationResponseDataDto").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationResponseDataDto {
        var id: String? = null
        var type: String? = null
        var attributes: NotificationResponseDataAttributesDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins, and an
            // explicit JSON null fails at once rather than counting as absent.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                2 -> attributes =
                    notificationResponseDataAttributesDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("attributes", "attributes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationResponseDataDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationResponseDataDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("attributes")
        notificationResponseDataAttributesDtoAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }
}
